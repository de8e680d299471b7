/*
 * Describes, as Apollo compiled selections, the current player and the friendship invitations it
 * has received, each with its full sender player. Selections nest from the sender's fragments,
 * through the invitation fields and the current player, up to the nullable root field. Kotlin
 * initializes object properties top to bottom, so every list must stay declared before the list
 * that references it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerAvatarSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFieldsSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerProfileSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerRelationshipSelections
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlayerResult
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipInvitation
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer

// Compiled selection set of ngpCurrentPlayer with its received friendship invitations.
object CurrentPlayerInvitationsSelections {
    /**
     * Four inline fragments share the NGPPlayer type condition, and each brings the selections of
     * one shared fragment: fields, profile, avatar and relationship. When __typename is NGPPlayer,
     * all four apply and their fields merge into one sender object.
     */
    private val playerFragments: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        )
        .selections(PlayerFieldsSelections.root)
        .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        )
        .selections(PlayerProfileSelections.root)
        .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        )
        .selections(PlayerAvatarSelections.root)
        .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer",
            possibleTypes = listOf("NGPPlayer")
        )
        .selections(PlayerRelationshipSelections.root)
        .build()
    )

    /**
     * In each invitation, createdAt is non-null, readAt may be null, and sender is a non-null
     * player whose fields come from the fragments above.
     */
    private val messageFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "createdAt",
            type = DateTime.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "readAt",
            type = DateTime.type
        )
        .build(),
        CompiledField.Builder(
            name = "sender",
            type = NGPPlayer.type.notNull()
        )
        .selections(playerFragments)
        .build()
    )

    /**
     * friendshipReceivedInvitations is typed [FriendshipInvitation!]!, so both the list and each
     * item are non-null. Having no invitations therefore shows up as an empty list, not as null.
     */
    private val inviteFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "friendshipReceivedInvitations",
            type = FriendshipInvitation.type.notNull().list().notNull()
        )
        .selections(messageFields)
        .build()
    )

    /**
     * The invitation fields apply only when __typename is NGPCurrentPlayer; any other result type
     * yields just __typename.
     */
    private val currentPlayerFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPCurrentPlayer",
            possibleTypes = listOf("NGPCurrentPlayer")
        )
        .selections(inviteFields)
        .build()
    )

    @JvmStatic
    val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpCurrentPlayer",
            type = CurrentPlayerResult.type
        )
        .selections(currentPlayerFields)
        .build()
    )
}
