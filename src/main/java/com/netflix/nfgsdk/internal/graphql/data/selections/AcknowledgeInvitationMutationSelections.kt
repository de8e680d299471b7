/*
 * Describes, as Apollo compiled selections, the response shape of the
 * ngpSocial_acknowledgeInvitation mutation, which takes the single input variable. The result is a
 * union-like type that is resolved by __typename. On success it yields the acknowledged
 * notifications' readAt values and the current player's id. On the error types it yields a
 * developerMessage. Small field lists sit at the top and are composed upward into the root list
 * that selections() returns. Kotlin initializes object properties top to bottom, so each list must
 * be declared before the list that embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessageSent
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.MobileConnection
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewDebug

/** Compiled selections for the ngpSocial_acknowledgeInvitation mutation. */
object AcknowledgeInvitationMutationSelections {
    /**
     * Only readAt is selected for each acknowledged notification, so callers get no other
     * notification data back from this mutation.
     */
    private val __notifications1Fields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "readAt",
                type =
                    DateTimeType.type()
            ).build()
        )

    /**
     * Selecting only the non-null id of the current player is enough to identify which player the
     * acknowledgement applied to.
     */
    private val __ngpCurrentPlayer1Fields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "id",
                type =
                    IdType.type().notNull()
            ).build()
        )

    /**
     * notifications is typed as a nullable list of non-null Notification objects: the list itself
     * may be absent, but no element inside it may be null. ngpCurrentPlayer is nullable as a
     * whole.
     */
    private val __acknowledgeNotificationSuccessFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "notifications",
                type =
                    WebViewDebug.type.notNull().list()
            ).selections(__notifications1Fields).build(),
            CompiledField.Builder(
                name = "ngpCurrentPlayer",
                type =
                    MobileConnection.type
            ).selections(__ngpCurrentPlayer1Fields).build()
        )

    /**
     * This list has the same content as the error-outcome list below, but it is a separate list
     * used by the fragment specific to AcknowledgeNotificationError.
     */
    private val __acknowledgeNotificationErrorFields1Fields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "developerMessage",
                type =
                    StringType.type()
            ).build()
        )

    /**
     * This list is applied through the broad NGPSocial_ErrorOutcome fragment, so every error type
     * listed there shares this single developerMessage selection.
     */
    private val __errorOutcomeFields1Fields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "developerMessage",
                type =
                    StringType.type()
            ).build()
        )

    /**
     * Each fragment applies when the response __typename appears in its possible-types list.
     * Example: a __typename of NGPSocial_RemoveFriendError matches only the ErrorOutcome fragment,
     * so only developerMessage is read. NGPSocial_AcknowledgeNotificationError matches both error
     * fragments, and both select developerMessage. NGPSocial_AcknowledgeNotificationSuccess
     * matches only the success fragment. Adding a new error type to the schema requires adding it
     * to the ErrorOutcome list, or only __typename is read for it.
     */
    private val __acknowledgeResultFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "__typename",
                type =
                    StringType.type().notNull()
            ).build(),
            CompiledFragment.Builder(
                "NGPSocial_AcknowledgeNotificationSuccess",
                listOf("NGPSocial_AcknowledgeNotificationSuccess")
            ).selections(
                selections =
                    __acknowledgeNotificationSuccessFields
            ).build(),
            CompiledFragment.Builder(
                "NGPSocial_AcknowledgeNotificationError",
                listOf("NGPSocial_AcknowledgeNotificationError")
            ).selections(
                selections =
                    __acknowledgeNotificationErrorFields1Fields
            ).build(),
            CompiledFragment.Builder(
                "NGPSocial_ErrorOutcome",
                listOf(
                    "NGPSocial_AcceptInvitationError",
                    "NGPSocial_AcknowledgeNotificationError",
                    "NGPSocial_AddPlayerBlockError",
                    "NGPSocial_AssociatedPlayerFriendshipLimitError",
                    "NGPSocial_CurrentPlayerFriendshipLimitError",
                    "NGPSocial_RejectInvitationError",
                    "NGPSocial_RemoveFriendError",
                    "NGPSocial_RemovePlayerBlockError",
                    "NGPSocial_SendInvitationError",
                    "NGPSocial_UpdatePrivacySettingsError",
                    "NGPSocial_WithdrawInvitationError"
                )
            ).selections(
                selections =
                    __errorOutcomeFields1Fields
            ).build()
        )

    /**
     * The root result is non-null, so every successful response carries one of the typed outcomes
     * above rather than null. The whole input object is passed through the input variable at
     * execution time.
     */
    private val __acknowledgeInvitationFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "ngpSocial_acknowledgeInvitation",
                type =
                    BridgeMessageSent.type().notNull()
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        MutationType.acknowledgeInvitationInput()
                    ).value(
                        CompiledVariable("input")
                    ).build()
                )
            ).selections(__acknowledgeResultFields).build()
        )

    /**
     * Returns the shared root list built when the object initializes.
     */
    @JvmStatic
    fun selections(): List<CompiledSelection> = __acknowledgeInvitationFields
}
