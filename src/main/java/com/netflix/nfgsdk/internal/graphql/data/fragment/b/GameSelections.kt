/*
 * Sets out, as Apollo compiled selections, the fields read for a Game object: identifiers, an
 * optional title, and optional tags with display names, plus two inline fragments on Game that
 * pull in GameInfoSelections and SignupGateInfo. Both fragments have Game as their only possible
 * type, so they apply whenever __typename is Game, and their fields are read alongside the direct
 * ones.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GameTag
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LegacyInteger

object GameSelections {
  /**
   * Declared before selections, which nests it under tags.
   */
  private val tagSelections: List<CompiledSelection> = run {
    listOf(
        CompiledField.Builder(
            name = "displayName",
            type = GraphQLString.type
        ).build()
    )
  }

  val selections: List<CompiledSelection> = run {
    // gameId and unifiedEntityId are non-null while title may be null. tags is a nullable list
    // whose elements may also be null, and each tag selects only displayName.
    listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "gameId",
            type = LegacyInteger.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "unifiedEntityId",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "tags",
            type = GameTag.type.list()
        ).selections(
            selections = tagSelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Game",
            possibleTypes = listOf("Game")
        ).selections(
            selections = GameInfoSelections.selections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Game",
            possibleTypes = listOf("Game")
        ).selections(
            selections = SignupGateInfo.selections
        ).build()
    )
  }
}
