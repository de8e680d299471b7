/*
 * The selections of the NgpFriendshipFriends query, as its document names them: the current
 * player's friendships, each friend with the playerFields and presenceFields fragments.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

internal object NgpFriendshipFriendsSelections {
    private fun field(name: String, type: com.apollographql.apollo.api.CompiledType, selections: List<CompiledSelection> = emptyList()) =
        CompiledField.Builder(name, type).selections(selections).build()

    private fun type(name: String) = ObjectType.Builder(name).build()

    /** The playerFields fragment on NGPPlayer. */
    internal val playerFields: List<CompiledSelection> = listOf(
        field("id", GraphQLID.type.notNull()),
        field("publicIdentity", type("NGPPlayer_PublicIdentity"), listOf(
            field("handle", type("NGPPlayer_Handle"), listOf(field("fullHandle", GraphQLString.type))),
        )),
        field("profileIcon", type("NGPPlayer_ProfileIconResult"), listOf(
            field("__typename", GraphQLString.type.notNull()),
            CompiledFragment.Builder("NGPPlayer_ProfileIcon", listOf("NGPPlayer_ProfileIcon"))
                .selections(listOf(field("url", GraphQLString.type.notNull()))).build(),
            CompiledFragment.Builder("NGPPlayer_ProfileIconUnavailableError", listOf("NGPPlayer_ProfileIconUnavailableError"))
                .selections(listOf(field("message", GraphQLString.type.notNull()))).build(),
        )),
    )

    /** The presenceFields fragment on NGPPlayer. */
    internal val presenceFields: List<CompiledSelection> = listOf(
        field("presence", type("NGPPresence"), listOf(
            field("status", GraphQLString.type),
            field("app", type("NGPPresence_App"), listOf(
                field("game", type("NGPPresence_Game"), listOf(field("gameId", GraphQLID.type.notNull()), field("title", GraphQLString.type))),
            )),
            field("activeAt", DateTime.type),
        )),
    )

    private val player: List<CompiledSelection> = listOf(
        field("__typename", GraphQLString.type.notNull()),
        CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(playerFields).build(),
        CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(presenceFields).build(),
    )

    private val root: List<CompiledSelection> = listOf(
        field("ngpCurrentPlayer", type("NGPCurrentPlayerResult"), listOf(
            field("__typename", GraphQLString.type.notNull()),
            CompiledFragment.Builder("NGPCurrentPlayer", listOf("NGPCurrentPlayer")).selections(listOf(
                field("id", GraphQLID.type.notNull()),
                field("friendships", type("NGPFriendship").notNull().list().notNull(), listOf(
                    field("createdAt", DateTime.type.notNull()),
                    field("readAt", DateTime.type),
                    field("player", type("NGPPlayer").notNull(), player),
                )),
            )).build(),
        )),
    )

    fun rootSelections(): List<CompiledSelection> = root
}
