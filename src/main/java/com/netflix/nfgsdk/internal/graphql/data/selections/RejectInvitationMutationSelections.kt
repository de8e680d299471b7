/*
 * Describes, as Apollo compiled selections, the response shape of the
 * ngpFriendship_rejectInvitation mutation, which receives its input variable whole. The non-null
 * result is resolved by __typename into one of three outcomes. Success yields the sender's id, and
 * each of the two error types yields a description. Field lists are declared leaf-first because
 * object properties initialize in order and the root list embeds the others.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.Operation
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/** Compiled selections for the ngpFriendship_rejectInvitation mutation. */
object RejectInvitationMutationSelections {
    /**
     * senderId is nullable, so a success outcome may still lack the id of the player whose
     * invitation was rejected.
     */
    private val __rejectInvitationSuccessFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "senderId",
                type =
                    IdType.type()
            ).build()
        )

    /**
     * This list is selected only when the invitation could not be found, and it reads a single
     * nullable description.
     */
    private val __invitationNotFoundErrorFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "description",
                type =
                    StringType.type()
            ).build()
        )

    /**
     * This list has the same content as the not-found list, but it is kept separate and bound to
     * its own fragment.
     */
    private val __rejectInvitationErrorFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "description",
                type =
                    StringType.type()
            ).build()
        )

    /**
     * Each fragment lists exactly one possible type, so at most one of them matches a given
     * response. Example: a __typename of NGPFriendship_InvitationNotFoundError applies only the
     * second fragment and reads description. Any typename outside these three reads only
     * __typename, so a new outcome type needs its own fragment here to expose any fields.
     */
    private val __rejectInvitationFragments =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "__typename",
                type =
                    StringType.type().notNull()
            ).build(),
            CompiledFragment.Builder(
                "NGPFriendship_RejectInvitationSuccess",
                listOf("NGPFriendship_RejectInvitationSuccess")
            ).selections(
                selections =
                    __rejectInvitationSuccessFields
            ).build(),
            CompiledFragment.Builder(
                "NGPFriendship_InvitationNotFoundError",
                listOf("NGPFriendship_InvitationNotFoundError")
            ).selections(
                selections =
                    __invitationNotFoundErrorFields
            ).build(),
            CompiledFragment.Builder(
                "NGPFriendship_RejectInvitationError",
                listOf("NGPFriendship_RejectInvitationError")
            ).selections(
                selections =
                    __rejectInvitationErrorFields
            ).build()
        )

    /**
     * The mutation result is non-null, so a completed response always carries one of the outcomes
     * above. The input object is bound through the input variable at execution time.
     */
    private val __rejectInvitationFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "ngpFriendship_rejectInvitation",
                type =
                    Operation.type.notNull()
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        MutationType.rejectInvitationInput()
                    ).value(
                        CompiledVariable("input")
                    ).build()
                )
            ).selections(__rejectInvitationFragments).build()
        )

    @JvmStatic
    fun selections(): List<CompiledSelection> = __rejectInvitationFields
}
