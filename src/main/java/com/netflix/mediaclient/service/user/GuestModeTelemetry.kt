/*
 * Groups two concerns in one companion object: automation switches read from string preferences,
 * and client-logging events for guest mode setup and guest transfers. A switch counts as on only
 * when its preference string is exactly "true", and a missing key reads as off. The transfer
 * events share gameTelemetryActionId: logTransferStart creates it, and logTransferEnd and
 * logTransferError reuse it, falling back to a fresh random UUID when no start was logged. It also
 * answers guest-session and member-played-before queries through GuestAccountRepository and
 * detects account-confirm mode in a SignupFlowState.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.GuestModeSetupEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransfer
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransferEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessGuestTransferError
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.TransferType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import java.util.UUID

class GuestModeTelemetry {
    /**
     * gameTelemetryActionId is a single mutable value for the whole process, so every end or error
     * event uses whichever id the most recent logTransferStart set.
     */
    companion object {
        // action id shared by the events of one guest transfer
        var gameTelemetryActionId: String? = null

        /**
         * Each flag below is a thin wrapper over getAutomationFlag with its own preference key.
         * None of them caches its value, so a preference change takes effect on the next call.
         */
        fun shouldFailCreate(context: Context): Boolean {
            return getAutomationFlag(context, "automation_guest_mode_fail_create")
        }

        fun shouldFailProfileSelection(context: Context): Boolean {
            return getAutomationFlag(context, "automation_guest_mode_fail_profile_selection")
        }

        fun shouldFailHandleSelection(context: Context): Boolean {
            return getAutomationFlag(context, "automation_guest_mode_fail_handle_selection")
        }

        fun shouldFailTransferCall(context: Context): Boolean {
            return getAutomationFlag(context, "automation_guest_mode_fail_transfer_call")
        }

        fun isTransferTypeMerge(context: Context): Boolean {
            return getAutomationFlag(context, "automation_guest_mode_transfer_type_merge")
        }

        fun shouldFailTransferCallGuestNotFound(context: Context): Boolean {
            return getAutomationFlag(context, "automation_guest_mode_fail_transfer_call_guest_not_found")
        }

        fun shouldFailTransferCallGuestIsRegistered(context: Context): Boolean {
            return getAutomationFlag(context, "automation_guest_mode_fail_transfer_call_guest_is_registered")
        }

        fun shouldFailTransferCallCurrentPlayerIsGuest(context: Context): Boolean {
            return getAutomationFlag(context, "automation_guest_mode_fail_transfer_call_current_player_is_guest")
        }

        fun shouldFailTransferCallServerClaimError(context: Context): Boolean {
            return getAutomationFlag(context, "automation_guest_mode_fail_transfer_call_server_claim_error")
        }

        fun shouldFailRegistration(context: Context): Boolean {
            return getAutomationFlag(context, "automation_guest_mode_fail_registration")
        }

        fun isKrakenGuestModeEnabled(context: Context): Boolean {
            return getAutomationFlag(context, "automation_kraken_guest_mode_enable")
        }

        fun isPuzzledGuestModeEnabled(context: Context): Boolean {
            return getAutomationFlag(context, "automation_puzzled_guest_mode_enable")
        }

        /**
         * Unlike the other flags, this one has three states: null when the key is absent, true for
         * "true", and false for any other string. Callers can therefore tell "no override" apart
         * from an explicit false.
         */
        fun memberPlayedBeforeOverride(context: Context): Boolean? {
            return PreferenceUtils.getStringPref(
                context,
                "automation_guest_mode_member_played_before",
                null
            )?.let { it == "true" }
        }

        /**
         * The default "false" makes an absent key read as off, and the comparison is
         * case-sensitive, so "TRUE" also reads as off.
         */
        private fun getAutomationFlag(context: Context, key: String): Boolean {
            return PreferenceUtils.getStringPref(context, key, "false") == "true"
        }

        /**
         * The event receives transferSucceeded and signupSucceeded before replacedLegacyGuest,
         * which differs from this method's parameter order. The status code's numeric value and
         * enum name are both sent as strings. Each call uses a new random UUID, so setup-end
         * events are not linked to the transfer action id.
         */
        fun logGuestModeSetupEnd(
            replacedLegacyGuest: Boolean,
            transferSucceeded: Boolean,
            signupSucceeded: Boolean,
            status: Status
        ) {
            val gameSessionId = NetflixPlatformProvider.getGamePlaySessionId()
            Logger.logEvent(
                GuestModeSetupEnd(
                    transferSucceeded,
                    signupSucceeded,
                    replacedLegacyGuest,
                    null,
                    false,
                    1L,
                    status.getStatusCode().getValue().toString(),
                    status.getStatusCode().name,
                    0L,
                    UUID.randomUUID().toString(),
                    gameSessionId,
                    NetflixPlatformProvider.getGameSdkType(),
                    null
                )
            )
        }

        /**
         * The caller's actionId goes into the first slot, separate from the shared
         * gameTelemetryActionId, which fills a later slot and is replaced by a fresh UUID when
         * null.
         */
        fun logTransferEnd(
            actionId: String, transferGuestProfileId: String,
            transferType: TransferType,
            status: Status
        ) {
            Logger.logEvent(
                PlayerAccessGuestTransferEnd(
                    actionId,
                    transferGuestProfileId,
                    transferType,
                    null,
                    false,
                    1L,
                    status.getStatusCode().getValue().toString(),
                    status.getStatusCode().name,
                    0L,
                    gameTelemetryActionId ?: UUID.randomUUID().toString(),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    NetflixPlatformProvider.getGameSdkType(),
                    null
                )
            )
        }

        /**
         * Starting a transfer replaces the shared id, so end and error events logged afterward
         * carry this id until the next start.
         */
        fun logTransferStart(transferType: TransferType) {
            gameTelemetryActionId = UUID.randomUUID().toString()
            Logger.logEvent(
                PlayerAccessGuestTransfer(
                    transferType,
                    gameTelemetryActionId,
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    NetflixPlatformProvider.getGameSdkType(),
                    null
                )
            )
        }

        /**
         * errorCode is sent as a string inside ErrorDetails, together with the message and a fixed
         * description, and the error type is always identity.
         */
        fun logTransferError(transferType: TransferType, errorCode: Int, message: String) {
            Logger.logEvent(
                PlayerAccessGuestTransferError(
                    transferType,
                    1L,
                    null,
                    null,
                    ErrorType.identity,
                    gameTelemetryActionId ?: UUID.randomUUID().toString(),
                    ErrorDetails(
                        message,
                        errorCode.toString(),
                        true,
                        null,
                        arrayOf("An error occurred during guest mode transfer")
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    NetflixPlatformProvider.getGameSdkType(),
                    null
                )
            )
        }

        /**
         * true maps to guest and false maps to member.
         */
        fun transferTypeFor(isGuest: Boolean): TransferType {
            return if (isGuest) TransferType.guest else TransferType.member
        }

        fun hasMemberPlayedBefore(): Boolean {
            // Missing guest account data is treated as the member not having played before; a
            // player who kept the member's progress over the guest's had played as a member.
            return GuestAccountDataManager.getInstance().getData()?.let { !it.userChoseGuestProgress } ?: false
        }

        fun isAccountConfirmMode(signupFlowState: SignupFlowState?): Boolean {
            // True only when the mode fragment carries the account-confirm variant; a null state,
            // mode or modeFields at any step gives false.
            return signupFlowState?.mode?.modeFields?.onNGPSignupAccountConfirmMode != null
        }

        fun isGuestSession(): Boolean {
            return GuestAccountDataManager.getInstance().hasGuestAccount()
        }
    }
}
