/*
 * The selections of the NgpFriendshipInvitationsSent query, as its document names them: the
 * current player's sent invitations, each with its time and the receiver's playerFields fragment.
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

internal object NgpFriendshipInvitationsSentQuerySelections {
    private fun field(name: String, type: com.apollographql.apollo.api.CompiledType, selections: List<CompiledSelection> = emptyList()) =
        CompiledField.Builder(name, type).selections(selections).build()

    private fun type(name: String) = ObjectType.Builder(name).build()

    private val receiver: List<CompiledSelection> = listOf(
        field("__typename", GraphQLString.type.notNull()),
        CompiledFragment.Builder("NGPPlayer", listOf("NGPPlayer")).selections(NgpFriendshipFriendsSelections.playerFields).build(),
    )

    val __root: List<CompiledSelection> = listOf(
        field("ngpCurrentPlayer", type("NGPCurrentPlayerResult"), listOf(
            field("__typename", GraphQLString.type.notNull()),
            CompiledFragment.Builder("NGPCurrentPlayer", listOf("NGPCurrentPlayer")).selections(listOf(
                field("id", GraphQLID.type.notNull()),
                field("friendshipSentInvitations", type("NGPFriendship_SentInvitation").notNull().list().notNull(), listOf(
                    field("createdAt", DateTime.type.notNull()),
                    field("receiver", type("NGPPlayer").notNull(), receiver),
                )),
            )).build(),
        )),
    )
}
