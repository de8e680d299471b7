package com.netflix.mediaclient.ui.auth

import android.content.Context
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.SelectProfileResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import kotlinx.coroutines.flow.Flow

/**
 * The repository for handling authentication tasks:
 *  - loading login config
 *  - handling login
 *  - retrieving profile data
 */
interface AuthRepository {
    /**
     * Emits whether the user is logged in.
     */
    fun loggedInsStatusFlow(): Flow<Boolean>

    /**
     * The entry point to the authentication stage.
     */
    suspend fun fetchLoginConfig(): FetchLoginConfigResult

    data class FetchLoginConfigResult(
        val status: Status,
        val config: NgpLoginConfigurationQuery.Data?
    )

    /** The configuration of the sign-up flow, fetched as the flow starts. */
    suspend fun fetchRegistrationConfig(): FetchRegistrationConfigResult

    data class FetchRegistrationConfigResult(
        val status: Status,
        val config: NgpRegistrationConfigurationMutation.Data?
    )

    /** Performs a login with the provided credentials; a login that needs sign-up steps carries their flow state. */
    suspend fun login(loginParams: LoginParams): StatusWithFlowState

    /** Submits the registration form; the result hands back the fields that were sent. */
    suspend fun signupRegistrationSubmit(
        email: String,
        fields: NGPSignupRegistrationInputFields
    ): RegistrationResult

    /** Submits the registration form for a guest, who becomes a registered guest. */
    suspend fun signupGuest2RegisteredGuest(
        email: String,
        fields: NGPSignupRegistrationInputFields
    ): RegistrationResult

    data class RegistrationResult(
        val status: Status,
        val fields: NGPSignupRegistrationInputFields,
        val flowState: SignupFlowState?
    )

    suspend fun signupAccountConfirm(
        email: String,
        fields: NGPSignupAccountConfirmInputFields
    ): StatusWithFlowState

    /** Continues the sign-up flow with the given flow key as a returning account. */
    suspend fun signupReturningAccountContinue(flowKey: String): StatusWithFlowState

    /** The last sign-up flow state this process saw, or null. */
    fun fetchLastSignupFlowState(): SignupFlowState?

    /** Whether the game trial ended and the user has not acknowledged it yet. */
    fun isEndOfTrial(context: Context): Boolean

    fun endOfTrialAccepted(context: Context)

    suspend fun logout(): Status

    /** Whether this device holds guest progress that could move to an account. */
    fun shouldShowAccountTransfer(): Boolean

    /** The signed-in user's type, or null when no user is known. */
    suspend fun getUserType(): UserType?

    /**
     * Returns a list of profiles for the account.
     */
    suspend fun getProfilesList(): ProfilesResult

    /**
     * Tries to select a profile for the current session.
     */
    suspend fun selectProfile(
        profileId: String,
        profileToken: String
    ): SelectProfileResult

    /**
     * Refreshes profiles data.
     */
    suspend fun refreshProfiles(): Status
}
