/*
 * Declares the account contract an Agent provides: profile and user-type queries, signup and
 * registration steps, session checks, token fetches, login, logout and config fetches. Most of
 * these suspend and return status or result objects rather than throwing. UserStateListener
 * declares the login, profile-change and logout callbacks that addListener registers.
 * UserStateAdapter gives those callbacks empty bodies.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.AccountUpgradeConfigResult
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.mediaclient.ui.api.RegistrationConfigResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

interface GameUserManager : Agent {
    fun profiles(): Array<UserProfile>

    /**
     * Nullable, so callers must handle the case where no profile is current.
     */
    fun currentProfile(): UserProfile?

    fun currentUserType(): UserType?

    suspend fun startSignup(emailAddress: String): StatusWithFlowState

    /**
     * Each signup step takes the email address and returns a StatusWithFlowState, which pairs the
     * status with flow state for the caller.
     */
    suspend fun registerAccount(
        emailAddress: String,
        userData: NGPSignupRegistrationInputFields,
    ): StatusWithFlowState

    /**
     * The token comes back wrapped in a NetflixResult, so callers check the result instead of
     * catching an exception.
     */
    suspend fun fetchToken(tokenType: String, forceRefresh: Boolean): NetflixResult<String>

    suspend fun confirmAccount(
        emailAddress: String,
        userData: NGPSignupAccountConfirmInputFields,
    ): StatusWithFlowState

    suspend fun updateRegistration(
        emailAddress: String,
        userData: NGPSignupRegistrationInputFields,
    ): StatusWithFlowState

    suspend fun validateSession(): StatusWithFlowState

    suspend fun refreshSession(): StatusWithFlowState

    /**
     * Listeners added here stay registered until they are passed to removeListener.
     */
    fun addListener(listener: UserStateListener)

    fun removeListener(listener: UserStateListener)

    suspend fun logout(): Status

    suspend fun fetchLoginConfig(): LoginConfigResult

    suspend fun fetchRegistrationConfig(): RegistrationConfigResult

    suspend fun fetchAccountUpgradeConfig(): AccountUpgradeConfigResult

    suspend fun loginWithCredentials(emailAddress: String, password: String): UserAgent.AccountResult

    suspend fun loginWithParams(loginParams: LoginParams): UserAgent.LoginResult

    /**
     * Nullable: callers must handle the case where there is no guest data.
     */
    fun guestAccountData(): GuestAccountData?

    suspend fun deactivate(): Status

    interface UserStateListener {
        fun onLoginComplete(
            status: Status,
            profileId: String?,
            name: String?,
            flowState: SignupFlowState?,
        )

        fun onProfileChangeComplete(
            status: Status,
            userId: String?,
            name: String?,
            localizedMessage: String?,
        )

        fun onLogoutComplete(status: Status, message: String?)
    }

    /**
     * Every UserStateListener method is empty here, so a subclass overrides only the callbacks it
     * needs. The class is abstract, so it must still be subclassed even when nothing is
     * overridden.
     */
    abstract class UserStateAdapter : UserStateListener {
        override fun onLoginComplete(
            status: Status,
            profileId: String?,
            name: String?,
            flowState: SignupFlowState?,
        ) {
        }

        override fun onLogoutComplete(
            status: Status,
            message: String?,
        ) {
        }

        override fun onProfileChangeComplete(
            status: Status,
            userId: String?,
            name: String?,
            localizedMessage: String?,
        ) {
        }

        /**
         * These two callbacks are not part of UserStateListener, so code holding only a
         * UserStateListener reference cannot call them.
         */
        open fun onLoginConfigResponse(
            status: Status,
            response: NgpLoginConfigurationQuery.Data?,
        ) {
        }

        open fun onRefreshProfilesComplete(status: Status) {}
    }
}
