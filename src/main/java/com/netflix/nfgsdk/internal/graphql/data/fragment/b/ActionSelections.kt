/*
 * Declares, as Apollo compiled selections, the fields to read from an action object whose concrete
 * GraphQL type is one of six action kinds. The exposed selections list requests __typename first
 * and then one inline fragment per kind, each limited to exactly that type, so only the fragment
 * matching the returned typename contributes fields. Every kind reads a non-null id, and the
 * app-store kind also reads an optional packageName. The private per-kind lists are declared above
 * selections so they are already initialized when it is built.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object ActionSelections {
  /**
   * This list and the resume, achievements, Netflix-app and display-page lists each hold the same
   * single id field but are separate objects, so editing one changes only that kind's fragment.
   */
  private val startGameSelections: List<CompiledSelection> = run {
    listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build()
    )
  }

  private val resumeGameSelections: List<CompiledSelection> = run {
    listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build()
    )
  }

  private val achievementsSelections: List<CompiledSelection> = run {
    listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build()
    )
  }

  /**
   * packageName has no notNull, so an app-store action may arrive without it and its reader has to
   * accept null there.
   */
  private val appStoreSelections: List<CompiledSelection> = run {
    listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "packageName",
            type = GraphQLString.type
        ).build()
    )
  }

  private val netflixAppSelections: List<CompiledSelection> = run {
    listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build()
    )
  }

  private val displayPageSelections: List<CompiledSelection> = run {
    listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build()
    )
  }

  /**
   * Each fragment's possibleTypes is just its own typeCondition, so a response typename outside
   * these six kinds yields only __typename and no id.
   */
  val selections: List<CompiledSelection> = run {
    listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotStartGameAction",
            possibleTypes = listOf("PinotStartGameAction")
        ).selections(
            selections = startGameSelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotResumeGameAction",
            possibleTypes = listOf("PinotResumeGameAction")
        ).selections(
            selections = resumeGameSelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotNavigateToAchievementsAction",
            possibleTypes = listOf("PinotNavigateToAchievementsAction")
        ).selections(
            selections = achievementsSelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotNavigateToAppStoreAction",
            possibleTypes = listOf("PinotNavigateToAppStoreAction")
        ).selections(
            selections = appStoreSelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotNavigateToNetflixAppAction",
            possibleTypes = listOf("PinotNavigateToNetflixAppAction")
        ).selections(
            selections = netflixAppSelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PinotNavigateToDisplayPageAction",
            possibleTypes = listOf("PinotNavigateToDisplayPageAction")
        ).selections(
            selections = displayPageSelections
        ).build()
    )
  }
}
