/*
 * Declares the contract of the user service agent. It covers suspend calls for login, logout, SSO,
 * profile refresh and selection, guest claiming and handle changes, and callback-driven signup
 * steps and configuration fetches. Callers read account and profile state through the properties
 * and receive change events by registering a UserStatusListener. Nested data classes carry each
 * call's status together with the optional data it yields, and the enums name the sign-in states
 * and logout causes. The signup methods pass a flowKey from step to step and report each step's
 * SignupFlowState through NgpSignupStepCallback.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.games.player.access.PlayerAccessResult
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

interface UserAgent : Agent {
    /** The agent's GraphQL client, in the call form that the user requests use. */
    fun graphQLClient(): GraphQLClient = graphQLClient

    suspend fun requestSharedLogout(): Status

    suspend fun performSharedLogoutCheck(accountGuid: String): Boolean

    /** Logout the user. */
    suspend fun logoutUser(): Status

    suspend fun requestNgpAccessLogout(reason: LogoutReason): Status

    suspend fun startSsoFlow(): PlayerAccessResult

    /**
     * shouldAcquireGamerAccessToken defaults to false, so callers that omit it pass false. The
     * result pairs a StatusCode with AccountData that may be null.
     */
    suspend fun refreshProfiles(shouldAcquireGamerAccessToken: Boolean = false): RefreshAccountResult

    fun storeGuestAuthCode(guestAuthCode: String)

    fun getAccountGuid(): String

    suspend fun loginUser(loginParams: LoginParams): LoginResult

    /** Set the user preferred language. */
    fun setPreferredLanguage(preferredLanguage: String)

    val currentAppLanguage: String?

    val userType: UserType?

    fun getMSLUserCredentialRegistry(profileGuid: String?): MSLUserCredentialRegistry?

    val mSLUserCredentialRegistry: MSLUserCredentialRegistry?

    /** Get the current user state. */
    val userState: UserState?

    fun oneTimeDeleteUserData(): Boolean

    val guestAccountData: GuestAccountData?

    fun signupCreateGuestAccount(
        callback: NgpSignupStepCallback,
    )

    /**
     * Takes the flowKey from an earlier signup step and returns nothing; success or failure
     * arrives only on the callback.
     */
    fun signupRegistrationSubmit(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields,
        callback: NgpSignupStepCallback,
    )

    fun signupReturningAccountContinue(flowKey: String, callback: NgpSignupStepCallback)

    fun signupAccountConfirm(
        flowKey: String,
        ngpSignupConfirmInputFields: NGPSignupAccountConfirmInputFields,
        callback: NgpSignupStepCallback,
    )

    fun getNgpRegistrationConfiguration(callback: NgpRegistrationConfigCallback)

    interface NgpRegistrationConfigCallback {
        fun onRegistrationConfigSuccess(data: NgpRegistrationConfigurationMutation.Data)
        fun onRegistrationConfigFail(status: Status)
    }

    fun getNgpAccountUpgradeConfiguration(callback: NgpAccountUpgradeConfigCallback)

    fun getNgpLoginConfiguration(callback: NgpLoginConfigCallback)

    interface NgpAccountUpgradeConfigCallback {
        fun onAccountUpgradeConfigSuccess(data: NgpAccountUpgradeMutation.Data)
        fun onAccountUpgradeConfigFail(status: Status)
    }

    interface NgpLoginConfigCallback {
        fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data)
        fun onLoginConfigFail(res: Status)
    }

    /**
     * Result of selectProfile. The profile may be null, and localizedMessage defaults to null when
     * it is not given.
     */
    data class SelectProfileResult(
        val status: Status,
        val profile: UserProfile?,
        val localizedMessage: String? = null,
    )

    suspend fun selectProfile(
        profileId: String?,
        pin: String?,
    ): SelectProfileResult

    suspend fun claimGuestAccount(
        guestPlayerId: String,
        userChoseGuestForTransfer: Boolean,
    ): NetflixResult<String>

    suspend fun acknowledgeModerationWarningForCurrentProfile(enforcementId: String): NetflixResult<String>

    fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?)

    val isCurrentProfileActivated: Boolean

    val currentProfile: UserProfile?

    val allProfiles: Array<UserProfile>?

    val currentProfileGuid: String?

    /** Get the current user's playerId, or null if not available. */
    val currentPlayerId: String?

    val isUserLoggedIn: Boolean

    val isNonMember: Boolean

    val isProfileReadyToUse: Boolean

    fun shouldShowProfileGateOrMenu(): Boolean

    /** Set this user's handle. */
    suspend fun setHandle(handle: String): SetHandleRequest.Result

    fun addListener(listener: UserStatusListener)

    fun removeListener(listener: UserStatusListener)

    fun requestMslLogout()

    /**
     * Result of loginUser. Every field except status is nullable, so callers must handle each one
     * being absent.
     */
    data class LoginResult(
        val status: Status,
        val userGuid: String?,
        val userFirstName: String?,
        val flowState: SignupFlowState?,
    )

    enum class UserState {
        NotSignedIn,
        SignedIn,
        SignedInForceSelectProfile,
        SignedInAwaitTos,
        SignedInAwaitFinishSignup,
    }

    /**
     * Each label equals its constant's name, so label and name() give the same string; a new
     * reason needs a matching label.
     */
    enum class LogoutReason(val label: String) {
        UserInitiated("UserInitiated"),
        NgpAccessDeniedLogout("NgpAccessDeniedLogout"),
        NgpAccessDeniedLogoutSuggested("NgpAccessDeniedLogoutSuggested"),
        MSL("MSL"),
        SharedLogout("SharedLogout"),
    }

    fun signupGuest2RegisteredGuest(
        flowKey: String,
        inputFields: NGPSignupRegistrationInputFields,
        callback: NgpSignupStepCallback,
    )

    fun signupRegisteredGuest2Member(callback: NgpSignupStepCallback)

    fun signupNavigateBack(flowKey: String, locale: String, callback: NgpSignupStepCallback)

    /**
     * onFail also receives a nullable SignupFlowState, so a failed step can still report the flow
     * state that came with it.
     */
    interface NgpSignupStepCallback {
        fun onSuccess(state: SignupFlowState?)

        fun onFail(
            status: Status,
            state: SignupFlowState?,
        )
    }

    companion object {
        const val NAME = "UserAgent"

        const val TEMP_PROFILE_ID = "TEMP_PROFILE_ID"
    }

    /**
     * Unlike the other results, which carry a Status, this pairs a StatusCode with AccountData
     * that may be null.
     */
    data class RefreshAccountResult(
        val statusCode: StatusCode,
        val accountData: AccountData?,
    )
}
