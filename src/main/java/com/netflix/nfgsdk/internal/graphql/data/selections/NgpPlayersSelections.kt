/*
 * Describes, as Apollo compiled selections, the shape of a query that reads the `ngpPlayers` field
 * for the ids given in the `userIds` variable. Each private list is one nesting level, built from
 * the leaves up: app fields feed presence, presence feeds the player fragment, and three fragments
 * form the union that `__typename` picks per item. Object properties initialize in source order,
 * so each list must be declared above the list that nests it, or it would still be null when read.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerResult
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerPresence
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceApp
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceAppType
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerDisconnected as PresenceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/** Compiled selections for the `ngpPlayers` field looked up by `userIds`. */
object NgpPlayersSelections {
  /**
   * Leaf fields of the presence app; both are nullable, so a missing value reads as null instead
   * of failing the parse.
   */
  private val appSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = PresenceAppType.typeDefinition()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build()
  )

  private val presenceSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = PresenceStatus.type
    ).build(),
    CompiledField.Builder(
      name = "activeAt",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "app",
      type = PresenceApp.typeDefinition()
    ).selections(appSelections).build(),
    CompiledField.Builder(
      name = "isPlayingSameGame",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Fields read only when an item resolves to `NGPPlayer`; `id` is non-null, so a response without
   * it fails parsing, while a null `presence` is allowed.
   */
  private val ngpPlayerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "presence",
      type = PlayerPresence.type
    ).selections(presenceSelections).build()
  )

  private val valueField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Fields for the not-found case; `playerId` is non-null, so every such error must carry an id,
   * and the description is read through its nested `value`.
   */
  private val notFoundErrorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "playerId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = LocalizedString.type
    ).selections(valueField).build()
  )

  private val valueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Has the same fields as `notFoundErrorSelections` but nests `valueSelections`, so editing one
   * error shape leaves the other unchanged.
   */
  private val lookupErrorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "playerId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = LocalizedString.type
    ).selections(valueSelections).build()
  )

  /**
   * Items are a union: the parser reads `__typename` and applies only the fragment whose possible
   * types contain it, so an item typed `NGPPlayerLookupError` gets `playerId` and
   * `localizedDescription` but no `presence`.
   */
  private val playerUnionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf("NGPPlayer")
    ).selections(ngpPlayerSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayerNotFoundError",
      possibleTypes = listOf("NGPPlayerNotFoundError")
    ).selections(notFoundErrorSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayerLookupError",
      possibleTypes = listOf("NGPPlayerLookupError")
    ).selections(lookupErrorSelections).build()
  )

  /**
   * `notNull().list()` makes the list nullable but its items non-null, so a null entry fails
   * parsing; `userIds` is taken from the operation's variables at execution time.
   */
  private val ngpPlayersSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpPlayers",
      type = NGPPlayerResult.type.notNull().list()
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(Query.ngpPlayersArgument)
            .value(CompiledVariable("userIds"))
            .build()
        )
      )
      .selections(playerUnionSelections)
      .build()
  )

  @JvmStatic
  val selections: List<CompiledSelection>
    get() = ngpPlayersSelections
}
