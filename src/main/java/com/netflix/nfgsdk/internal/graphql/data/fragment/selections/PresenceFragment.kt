/*
 * Describes the selection set for a presence record: its status, its activeAt time, and its app,
 * narrowed to the game with a required integer id and an optional title. Each level is a separate
 * list nested through selections, declared innermost first because object properties initialize in
 * order. No level selects __typename or uses a fragment, so the shape is fixed whatever the
 * concrete types are.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GameFieldDefinitions as Game
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError as Presence
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPresenceAppType
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected as PresenceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.Timestamp

public object PresenceFragment {
  /**
   * gameId is typed GraphQLInt here, unlike the GraphQLID gameId in SectionListPageFragment, so
   * the two arrive as different scalar types.
   */
  private val gameFieldsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "gameId",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).build()
  )

  private val gameSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "game",
          type = Game.type
      ).selections(gameFieldsSelections)
      .build()
  )

  private val appSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "status",
          type = PresenceStatus.type
      ).build(),
      CompiledField.Builder(
          name = "app",
          type = NGPPresenceAppType.typeDefinition()
      ).selections(gameSelections).build(),
      CompiledField.Builder(
          name = "activeAt",
          type = Timestamp.type
      ).build()
  )

  private val presenceSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "presence",
          type = Presence.type
      ).selections(appSelections).build()
  )

  public fun selections(): List<CompiledSelection> = presenceSelections
}
