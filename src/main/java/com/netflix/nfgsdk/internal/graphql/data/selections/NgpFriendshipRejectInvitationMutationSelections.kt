/*
 * Describes the response of the ngpFriendship_rejectInvitation mutation field for Apollo, with the
 * request passed as the input variable. The non-null result is resolved by __typename: the success
 * reads the nullable senderId, and the two errors an optional description.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.IdTypes
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.Operation
import com.netflix.nfgsdk.internal.graphql.data.type.ScalarTypes

object NgpFriendshipRejectInvitationMutationSelections {
    /**
     * `senderId` has no `notNull`, so a success may carry a null sender.
     */
    private val senderIdSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "senderId",
            type = IdTypes.id()
        ).build(),
    )

    /**
     * Shared by both error fragments. Each fragment lists exactly one possible type, so a given
     * `__typename` matches at most one branch.
     */
    private val descriptionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "description",
            type = ScalarTypes.string()
        ).build(),
    )

    /**
     * `__typename` is required and comes first, because the reader picks the branch from it. For
     * example, with `__typename` NGPFriendship_InvitationNotFoundError only `description` is read.
     * A type name not listed here yields just the `__typename`.
     */
    private val rejectInvitationResult: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ScalarTypes.string().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPFriendship_RejectInvitationSuccess",
            possibleTypes = listOf("NGPFriendship_RejectInvitationSuccess")
        ).selections(senderIdSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPFriendship_InvitationNotFoundError",
            possibleTypes = listOf("NGPFriendship_InvitationNotFoundError")
        ).selections(descriptionSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPFriendship_RejectInvitationError",
            possibleTypes = listOf("NGPFriendship_RejectInvitationError")
        ).selections(descriptionSelections).build(),
    )

    /**
     * The field's type is `Operation.type` made non-null, so a missing result fails the response.
     * The argument definition comes from `MutationType.rejectInvitationInput()`, and its value is
     * bound to `$input`, which the mutation must declare.
     */
    private val rejectInvitation: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpFriendship_rejectInvitation",
            type = Operation.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(MutationType.rejectInvitationInput())
                    .value(CompiledVariable("input")).build(),
            )
        ).selections(rejectInvitationResult).build(),
    )

    @JvmStatic
    fun root(): List<CompiledSelection> = rejectInvitation
}
