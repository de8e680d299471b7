/*
 * Describes, as a tree of Apollo compiled selections, what the friendship invitation mutation
 * sends and what it reads back. One field takes the operation's input variable, and its result is
 * split by __typename into a success branch and five error branches. The leaf lists near the top
 * feed the fragment list, which feeds the root field, and selections() hands out that root. Every
 * list is built once, when the object is first touched, and the same instances are returned on
 * every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteAction as SendInvitationResult

/**
 * Compiled selection set for the ngpFriendship_sendInvitation mutation field.
 */
object SendInvitationSelections {
    /**
     * Kotlin runs the object's initializers top to bottom, so each leaf list must stay above the
     * list that uses it; moved below, it would still be null when passed to selections().
     */
    private val invitationSuccessFields = listOf(
        CompiledField.Builder(
            "receiverId", GraphQLID.Companion.type()
        ).build()
    )

    /**
     * Each error branch asks only for a nullable description string, so a caller learns the kind
     * of error from __typename and its text from this field.
     */
    private val duplicateInvitationFields = listOf(
        CompiledField.Builder(
            "description", GraphQLString.Companion.type()
        ).build()
    )

    private val alreadyExistsFields = listOf(
        CompiledField.Builder(
            "description", GraphQLString.Companion.type()
        ).build()
    )

    private val sendInvitationErrorFields = listOf(
        CompiledField.Builder(
            "description", GraphQLString.Companion.type()
        ).build()
    )

    private val currentLimitFields = listOf(
        CompiledField.Builder(
            "description", GraphQLString.Companion.type()
        ).build()
    )

    private val associatedLimitFields = listOf(
        CompiledField.Builder(
            "description", GraphQLString.Companion.type()
        ).build()
    )

    /**
     * __typename is non-null and comes first because it decides which fragment applies. Each
     * fragment lists a single possible type, so a result typed
     * NGPFriendship_DuplicateInvitationError matches only the second fragment and reads just
     * description beside __typename.
     */
    private val sendInvitationTypeFields = listOf<CompiledSelection>(
        CompiledField.Builder(
            "__typename", GraphQLString.Companion.type().notNull()
        ).build(),
        CompiledFragment.Builder(
            "NGPFriendship_SendInvitationSuccess",
            listOf("NGPFriendship_SendInvitationSuccess")
        )
            .selections(invitationSuccessFields).build(),
        CompiledFragment.Builder(
            "NGPFriendship_DuplicateInvitationError",
            listOf("NGPFriendship_DuplicateInvitationError")
        )
            .selections(duplicateInvitationFields).build(),
        CompiledFragment.Builder(
            "NGPFriendship_FriendshipAlreadyExistsError",
            listOf("NGPFriendship_FriendshipAlreadyExistsError")
        )
            .selections(alreadyExistsFields).build(),
        CompiledFragment.Builder(
            "NGPFriendship_SendInvitationError",
            listOf("NGPFriendship_SendInvitationError")
        )
            .selections(sendInvitationErrorFields).build(),
        CompiledFragment.Builder(
            "NGPFriendship_CurrentPlayerFriendshipLimitError",
            listOf("NGPFriendship_CurrentPlayerFriendshipLimitError")
        )
            .selections(currentLimitFields).build(),
        CompiledFragment.Builder(
            "NGPFriendship_AssociatedPlayerFriendshipLimitError",
            listOf("NGPFriendship_AssociatedPlayerFriendshipLimitError")
        )
            .selections(associatedLimitFields).build()
    )

    /**
     * The argument's value is not a literal but the operation variable named input, resolved from
     * the variables supplied when the mutation runs; the result field itself is declared non-null.
     */
    private val sendInvitationField = listOf<CompiledSelection>(
        CompiledField.Builder(
            "ngpFriendship_sendInvitation",
            SendInvitationResult.Companion.type().notNull()
        )
            .arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder(
                        Mutation.Companion.sendInvitationInput()
                    )
                        .value(CompiledVariable("input")).build()
                )
            )
            .selections(sendInvitationTypeFields)
            .build()
    )

    @JvmStatic
    fun selections(): List<CompiledSelection> {
        return sendInvitationField
    }
}
