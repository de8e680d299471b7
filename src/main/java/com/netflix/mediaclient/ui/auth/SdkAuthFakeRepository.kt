/*
 * Implements AuthRepository with canned answers: every call returns at once and never touches the
 * network, storage or its arguments. No state is shared between calls, so the methods can run in
 * any order and any number of times. Suspending calls report StatusProvider.success and use null
 * for flow state or payloads wherever the result type allows it. Queries describe a logged-in user
 * with a ready profile, no trial in progress, no user type and no guest data. Submission calls
 * hand their input back, so callers that read the input field still see what they sent.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusProvider
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SdkAuthFakeRepository : AuthRepository {
    override suspend fun login(loginParams: LoginParams): StatusWithFlowState {
        // A null flow state gives callers that follow signup flow state no next step after login.
        return StatusWithFlowState(StatusProvider.success, null)
    }

    override suspend fun logout() {}

    override suspend fun getProfilesList(): ProfilesResult {
        // The status is success but the profile list is empty, so callers that pick a profile from
        // it find nothing to choose.
        return ProfilesResult(StatusProvider.success, listOf(), null)
    }

    override suspend fun refreshProfiles(): Status {
        return StatusProvider.success
    }

    override suspend fun selectProfile(
        profileGuid: String,
        pin: String,
    ): UserAgent.SelectProfileResult {
        // profileGuid and pin are ignored, so any pin is accepted.
        return UserAgent.SelectProfileResult(StatusProvider.success, null)
    }

    override suspend fun fetchLoginConfig(): AuthRepository.FetchLoginConfigResult {
        // Both query data fields are null and the trial status is NONE, so config-driven screens
        // see no trial and no configuration content.
        return AuthRepository.FetchLoginConfigResult(
            StatusProvider.success,
            gameTrialStatus = NGP_GameTrialStatus.NONE,
            data = NgpLoginConfigurationQuery.Data(
                null,
                null,
            ),
        )
    }

    override suspend fun fetchRegistrationConfig(): AuthRepository.FetchRegistrationConfigResult {
        return AuthRepository.FetchRegistrationConfigResult(
            StatusProvider.success,
            gameTrialStatus = NGP_GameTrialStatus.NONE,
            data = NgpRegistrationConfigurationMutation.Data(null),
        )
    }

    override suspend fun signupRegistrationSubmit(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields,
    ): AuthRepository.FetchRegistrationSubmitResult {
        // Returns inputFields as input and leaves data null, so submitting fields F yields
        // (success, F, null).
        return AuthRepository.FetchRegistrationSubmitResult(
            StatusProvider.success,
            input = inputFields,
            data = null,
        )
    }

    override suspend fun signupReturningAccountContinue(flowKey: String): StatusWithFlowState {
        return StatusWithFlowState(StatusProvider.success, null)
    }

    override suspend fun signupAccountConfirm(
        flowKey: String,
        ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields,
    ): StatusWithFlowState {
        return StatusWithFlowState(StatusProvider.success, null)
    }

    override suspend fun signupCreateGuestAccount(): StatusWithFlowState {
        return StatusWithFlowState(StatusProvider.success, null)
    }

    override suspend fun claimGuestAccount(
        guestPlayerId: String,
        userChoseGuestForTransfer: Boolean,
    ): NetflixResult<String> {
        // Returns the same literal for every guestPlayerId and for either value of
        // userChoseGuestForTransfer.
        return NetflixResult("some string", null)
    }

    override fun fetchLastSignupFlowState(): SignupFlowState? {
        // No signup flow state is ever stored, so this stays null even after the signup calls
        // above.
        return null
    }

    override suspend fun isProfileReadyToUse(): Boolean {
        return true
    }

    override suspend fun getCurrentClientId(context: Context): String? {
        return null
    }

    override fun isEndOfTrial(context: Context): Boolean {
        // Always false, so callers never take the end-of-trial path, and endOfTrialAccepted below
        // has nothing to record.
        return false
    }

    override fun endOfTrialAccepted(context: Context) {
        return
    }

    override fun getUserType(): UserType? {
        return null
    }

    override fun shouldShowAccountTransfer(): Boolean {
        return false
    }

    override fun fetchGuestTransferType(): TransferType {
        // Stays GUEST_TO_MEMBER even though shouldShowAccountTransfer is false and
        // getGuestAccountData is null.
        return TransferType.GUEST_TO_MEMBER
    }

    override fun getGuestAccountData(): GuestAccountData? {
        return null
    }

    override suspend fun signupGuest2RegisteredGuest(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields,
    ): AuthRepository.FetchRegistrationSubmitResult {
        return AuthRepository.FetchRegistrationSubmitResult(
            StatusProvider.success,
            input = inputFields,
            data = null,
        )
    }

    override fun loggedInsStatusFlow(): Flow<Boolean> {
        // A cold flow: each collector gets one true and the flow then completes. Because logout
        // does nothing, collectors never see false.
        return flow {
            emit(true)
        }
    }

    override fun hasPlayedGame(): Boolean {
        // Constant true, independent of any game activity.
        return true
    }

    override suspend fun getLocalizedNetflixGamesLogo(): String? = null

    override suspend fun signupRegisteredGuest2Member(): StatusWithFlowState {
        return StatusWithFlowState(StatusProvider.success, null)
    }
}
