/*
 * Builds, once when the object initializes, a fixed tree of Apollo compiled selections that
 * describes the shape of the games response: the games list, each game's type name and id, and the
 * fields drawn from six shared fragment selections. The lists nest from the bottom up:
 * gameFragments sits inside gameDetails, which sits inside gamesQuery, and games() hands out that
 * root. Object properties initialize in declaration order, so each list must stay declared above
 * the list that embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CompositeMetricsFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DiffFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DiffMetricsFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.MetricFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.MetricSetFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PutMetricFragment
import com.netflix.nfgsdk.internal.graphql.data.type.GameFieldDefinitions as Game
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/**
 * Selections for the games field
 */
public object GameSelections {
  /**
   * All six fragments are conditioned on Game, with Game as their only possible type, so every one
   * of them applies to each game object. The non-null __typename field is selected so that each
   * element's type can be matched against those conditions.
   */
  private val gameFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(
      selections = DiffFragment.selections()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(
      selections = MetricFragment.selections()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(
      selections = DiffMetricsFragment.selections()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(
      selections = CompositeMetricsFragment.selections()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(
      selections = PutMetricFragment.selections()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(
      selections = MetricSetFragment.selections()
    ).build()
  )

  /**
   * These are the per-element selections for the games list. unifiedEntityId is non-null, so an
   * element without it breaks that contract instead of reading as null. The inline Game fragment
   * then layers all of gameFragments onto the same object.
   */
  private val gameDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.type().notNull()
    ).build(),
    CompiledField.Builder(
      name = "unifiedEntityId",
      type = GraphQLID.Companion.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Game",
      possibleTypes = listOf("Game")
    ).selections(
      selections = gameFragments
    ).build()
  )

  /**
   * The games field is a nullable list of nullable Game values, and its alias equals the field
   * name, so the response key stays games. The gameId argument's value is a one-element list that
   * holds the variable reference. When variables are resolved, a single gameId value therefore
   * fills a list-valued argument.
   */
  private val gamesQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "games",
      type = Game.Companion.type().list()
    ).alias(
      alias = "games"
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(Query.Companion.gameIdArgument()).value(
          listOf(
            CompiledVariable(
              name = "gameId"
            )
          )
        ).build()
      )
    ).selections(
      selections = gameDetails
    ).build()
  )

  @JvmStatic
  public fun games(): List<CompiledSelection> = gamesQuery
}
