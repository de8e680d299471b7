/*
 * Declares the account contract an Agent provides: profile and user-type queries, profile
 * selection, signup and registration steps, guest claims, login, logout and config fetches. Most of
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
    fun profiles(): Array<UserProfile> = allProfiles ?: emptyArray()

    /**
     * Nullable, so callers must handle the case where no profile is current.
     */
    fun currentProfile(): UserProfile? = currentProfile

    fun currentUserType(): UserType? = userType

    val userType: UserType?

    val allProfiles: Array<UserProfile>?

    val currentProfile: UserProfile?

    suspend fun selectProfile(profileGuid: String?, pin: String?): UserAgent.SelectProfileResult

    suspend fun refreshProfiles(): Status

    /**
     * Each signup step takes the flow key of the step before and returns a StatusWithFlowState,
     * which pairs the status with flow state for the caller.
     */
    suspend fun signupRegistrationSubmit(
        flowKey: String,
        signupRegistrationInputFields: NGPSignupRegistrationInputFields,
    ): StatusWithFlowState

    suspend fun signupReturningAccountContinue(flowKey: String): StatusWithFlowState

    suspend fun signupAccountConfirm(
        flowKey: String,
        signupAccountConfirmInputFields: NGPSignupAccountConfirmInputFields,
    ): StatusWithFlowState

    suspend fun signupCreateGuestAccount(): StatusWithFlowState

    suspend fun signupRegisteredGuest2Member(): StatusWithFlowState

    suspend fun signupGuest2RegisteredGuest(
        flowKey: String,
        signupRegistrationInputFields: NGPSignupRegistrationInputFields,
    ): StatusWithFlowState

    /**
     * The result comes back wrapped in a NetflixResult, so callers check the result instead of
     * catching an exception.
     */
    suspend fun claimGuestAccount(flowKey: String, v2Enabled: Boolean): NetflixResult<String>

    /**
     * Listeners added here stay registered until they are passed to removeListener.
     */
    fun addListener(listener: UserStateListener)

    fun removeListener(listener: UserStateListener)

    suspend fun logout(): Status

    suspend fun fetchLoginConfig(): LoginConfigResult

    suspend fun fetchRegistrationConfig(): RegistrationConfigResult

    /** The registration configuration of the signed-in user, as fetchRegistrationConfig gives it. */
    suspend fun getCurrentUserRegistrationConfig(): RegistrationConfigResult = fetchRegistrationConfig()

    suspend fun fetchAccountUpgradeConfig(): AccountUpgradeConfigResult

    suspend fun login(loginParams: LoginParams): UserAgent.LoginResult

    /**
     * Nullable: callers must handle the case where there is no guest data.
     */
    val guestAccountData: GuestAccountData?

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
