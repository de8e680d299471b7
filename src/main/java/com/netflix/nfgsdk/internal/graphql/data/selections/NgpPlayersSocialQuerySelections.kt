/*
 * Apollo compiled selections of NgpPlayersSocialQuery: ngpPlayers(playerIds: $userIds), with the
 * player, presence, friendship, social evidence and block fragments on NGPPlayer, and the player id
 * and localized description of the not-found and lookup errors.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.BlockFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FriendshipSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object NgpPlayersSocialQuerySelections {
  private fun fragment(type: String, selections: List<CompiledSelection>): CompiledSelection =
    CompiledFragment.Builder(type, listOf(type)).selections(selections).build()

  private val typename = CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()

  private val errorFields: List<CompiledSelection> = listOf(
    typename,
    CompiledField.Builder("playerId", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("localizedDescription", ObjectType.Builder("NGPLocalizedString").build())
      .selections(listOf(CompiledField.Builder("value", GraphQLString.type).build())).build(),
  )

  /** An NGPPlayerResult: the five NGPPlayer fragments or the not-found and lookup errors. */
  internal val player: List<CompiledSelection> = listOf(
    typename,
    fragment("NGPPlayer", listOf(typename) + NgpFriendshipFriendsSelections.playerFields +
        NgpFriendshipFriendsSelections.presenceFields + FriendshipSelections.selections() +
        SocialEvidenceSelections.socialEvidenceSelections + BlockFragment.fields),
    fragment("NGPPlayerNotFoundError", errorFields),
    fragment("NGPPlayerLookupError", errorFields),
  )

  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpPlayers", ObjectType.Builder("NGPPlayerResult").build().notNull().list())
      .arguments(listOf(CompiledArgument.Builder(CompiledArgumentDefinition.Builder("playerIds").build())
        .value(CompiledVariable("userIds")).build()))
      .selections(player).build(),
  )

  @JvmStatic
  fun fields(): List<CompiledSelection> = root
}
