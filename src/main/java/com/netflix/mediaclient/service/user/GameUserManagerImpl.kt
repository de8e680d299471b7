/*
 * Adapts a UserAgent to the GameUserManager interface, turning its listener events and
 * callback-based account calls into the shapes game code consumes. Each UserStateListener
 * is wrapped in a UserStatusListenerAdapter, and the pair is kept in a map so the same adapter can
 * later be unregistered. Login, profile and logout calls suspend directly on UserAgent.
 * Configuration and signup calls bridge a UserAgent callback into a coroutine with
 * suspendCancellableCoroutine and one of the callback classes, which resume it with a
 * status-carrying result. Every suspending call catches TimeoutCancellationException and returns a
 * timeout result instead of throwing, and configuration results always carry the game trial status
 * read from SdkConfigAgent.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.BasicStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.LifecycleManager
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.AccountUpgradeConfigResult
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.mediaclient.ui.api.RegistrationConfigResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The first three constructor arguments go only to LifecycleManager; userAgent does all account
 * work and sdkConfigAgent only supplies the game trial status.
 */
class GameUserManagerImpl(
    platformClientContext: PlatformClientContext,
    banners: List<String>,
    logger: ClLogger,
    private val userAgent: UserAgent,
    private val sdkConfigAgent: SdkConfigAgent
) : LifecycleManager(platformClientContext, banners, logger), GameUserManager {

    override fun managerName(): String {
        return TAG
    }

    /**
     * Keyed by the caller's listener so removeListener can find the exact adapter object that was
     * registered with userAgent, since the caller never sees that adapter.
     */
    private val listeners: MutableMap<GameUserManager.UserStateListener, UserStatusListener> = HashMap()

    override fun addListener(listener: GameUserManager.UserStateListener) {
        // Translates UserAgent events into Listener calls, always reporting SUCCESS. Login and
        // profile events pass the current profile GUID and name, where the name is null when no
        // profile is current, and always pass null as the last argument.
        val userAgentListener = object : UserStatusListenerAdapter() {
            override fun onLogin() {
                val profile = userAgent.currentProfile
                listener.onLoginComplete(
                    StatusConstants.SUCCESS,
                    userAgent.currentProfileGuid,
                    profile?.profileName,
                    null
                )
            }

            // The logout reason reaches the listener as the enum constant's name string, for
            // example a reason constant FOO arrives as "FOO".
            override fun onLogout(reasonCode: UserAgent.LogoutReason) {
                listener.onLogoutComplete(StatusConstants.SUCCESS, reasonCode.name)
            }

            override fun onProfileChange(changed: Boolean) {
                // When changed is false nothing is reported, so listeners only hear about profile
                // changes the UserAgent flags as real changes.
                if (changed) {
                    val profile = userAgent.currentProfile
                    listener.onProfileChangeComplete(
                        StatusConstants.SUCCESS,
                        userAgent.currentProfileGuid,
                        profile?.profileName,
                        null
                    )
                }
            }
        }

        listeners[listener] = userAgentListener
        userAgent.addListener(userAgentListener)
    }

    override fun removeListener(listener: GameUserManager.UserStateListener) {
        // remove returns null for a listener that was never added, so removing an unknown listener
        // does nothing and userAgent is not called.
        listeners.remove(listener)?.let { userAgentListener ->
            userAgent.removeListener(userAgentListener)
        }
    }

    companion object {
        private const val TAG: String = "GameUserManager"
    }

    /**
     * These properties read through to userAgent on every access; nothing is cached here, so
     * values reflect userAgent's state at call time.
     */
    override val userType: UserType?
        get() = userAgent.userType

    override val guestAccountData: GuestAccountData?
        get() = userAgent.guestAccountData

    override val allProfiles: Array<UserProfile>?
        get() = userAgent.allProfiles

    override val currentProfile: UserProfile?
        get() = userAgent.currentProfile

    /**
     * A timeout while waiting becomes a LoginResult with LOGIN_TIMEOUT and all other fields null,
     * so callers get a result instead of an exception; any other exception still propagates.
     */
    override suspend fun login(loginParams: LoginParams): UserAgent.LoginResult {
        return try {
            userAgent.loginUser(loginParams)
        } catch (e: TimeoutCancellationException) {
            UserAgent.LoginResult(StatusConstants.LOGIN_TIMEOUT, null, null, null)
        }
    }

    /**
     * On timeout the result has SELECT_PROFILE_TIMEOUT and both other fields null; other
     * exceptions propagate.
     */
    override suspend fun selectProfile(profileGuid: String?, pin: String?): UserAgent.SelectProfileResult {
        return try {
            userAgent.selectProfile(profileGuid, pin)
        } catch (e: TimeoutCancellationException) {
            UserAgent.SelectProfileResult(StatusConstants.SELECT_PROFILE_TIMEOUT, null, null)
        }
    }

    override suspend fun refreshProfiles(): Status {
        return try {
            // Only the status code of userAgent's refresh result is kept, rewrapped as a
            // BasicStatus.
            BasicStatus(userAgent.refreshProfiles().statusCode)
        } catch (e: TimeoutCancellationException) {
            StatusConstants.NGP_SERVICE_TIMEOUT
        }
    }

    override suspend fun logout(): Status {
        return try {
            userAgent.logoutUser()
        } catch (e: TimeoutCancellationException) {
            StatusConstants.NGP_SERVICE_TIMEOUT
        }
    }

    /**
     * The callback is given this manager so it can read the game trial status at the moment it
     * resumes. On timeout the result still carries that status, but the config data is null.
     */
    override suspend fun fetchLoginConfig(): LoginConfigResult {
        return try {
            // Convert to suspendable function
            suspendCancellableCoroutine { continuation ->
                userAgent.getNgpLoginConfiguration(LoginConfigCallback(continuation, this))
            }
        } catch (e: TimeoutCancellationException) {
            LoginConfigResult(StatusConstants.NGP_SERVICE_TIMEOUT, gameTrialStatus(), null)
        }
    }

    /**
     * Delegates to sdkConfigAgent on every call, so each config result reflects the trial status
     * at the time it is built.
     */
    fun gameTrialStatus(): NGP_GameTrialStatus = sdkConfigAgent.gameTrialStatus()

    /**
     * Same bridge as fetchLoginConfig, resumed by RegistrationConfigCallback with the registration data
     * or null.
     */
    override suspend fun fetchRegistrationConfig(): RegistrationConfigResult {
        return try {
            // Convert to suspendable function
            suspendCancellableCoroutine { continuation ->
                userAgent.getNgpRegistrationConfiguration(RegistrationConfigCallback(continuation, this))
            }
        } catch (e: TimeoutCancellationException) {
            RegistrationConfigResult(StatusConstants.NGP_SERVICE_TIMEOUT, gameTrialStatus(), null)
        }
    }

    /**
     * Same bridge as fetchLoginConfig, resumed by AccountUpgradeConfigCallback with the upgrade data or
     * null.
     */
    override suspend fun fetchAccountUpgradeConfig(): AccountUpgradeConfigResult {
        return try {
            // Convert to suspendable function
            suspendCancellableCoroutine { continuation ->
                userAgent.getNgpAccountUpgradeConfiguration(
                    AccountUpgradeConfigCallback(
                        continuation,
                        this
                    )
                )
            }
        } catch (e: TimeoutCancellationException) {
            AccountUpgradeConfigResult(StatusConstants.NGP_SERVICE_TIMEOUT, gameTrialStatus(), null)
        }
    }

    /**
     * The step callback's status and flow state are returned as given. Only a timeout yields
     * NGP_SERVICE_TIMEOUT with a null flow state.
     */
    override suspend fun signupRegistrationSubmit(
        flowKey: String,
        signupRegistrationInputFields: NGPSignupRegistrationInputFields
    ): StatusWithFlowState {
        Log.d("nf_agent", "signupRegistrationSubmit flowkey $flowKey")
        return try {
            suspendCancellableCoroutine { continuation ->
                userAgent.signupRegistrationSubmit(
                    flowKey,
                    signupRegistrationInputFields,
                    SignupRegistrationCallback(continuation)
                )
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(StatusConstants.NGP_SERVICE_TIMEOUT, null)
        }
    }

    /**
     * Same bridge and timeout handling as signupRegistrationSubmit, resumed by
     * ReturningAccountCallback.
     */
    override suspend fun signupReturningAccountContinue(flowKey: String): StatusWithFlowState {
        return try {
            suspendCancellableCoroutine { continuation ->
                userAgent.signupReturningAccountContinue(
                    flowKey,
                    ReturningAccountCallback(continuation)
                )
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(StatusConstants.NGP_SERVICE_TIMEOUT, null)
        }
    }

    /**
     * Same bridge and timeout handling, resumed by SignupAccountConfirmCallback.
     */
    override suspend fun signupAccountConfirm(
        flowKey: String,
        signupAccountConfirmInputFields: NGPSignupAccountConfirmInputFields
    ): StatusWithFlowState {
        return try {
            suspendCancellableCoroutine { continuation ->
                userAgent.signupAccountConfirm(
                    flowKey,
                    signupAccountConfirmInputFields,
                    SignupAccountConfirmCallback(continuation)
                )
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(StatusConstants.NGP_SERVICE_TIMEOUT, null)
        }
    }

    /**
     * Takes no flow key; resumed by CreateGuestCallback, with the same timeout result as the other
     * signup steps.
     */
    override suspend fun signupCreateGuestAccount(): StatusWithFlowState {
        return try {
            suspendCancellableCoroutine { continuation ->
                userAgent.signupCreateGuestAccount(CreateGuestCallback(continuation))
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(StatusConstants.NGP_SERVICE_TIMEOUT, null)
        }
    }

    /**
     * Takes no flow key; resumed by Guest2MemberCallback.
     */
    override suspend fun signupRegisteredGuest2Member(): StatusWithFlowState {
        return try {
            suspendCancellableCoroutine { continuation ->
                userAgent.signupRegisteredGuest2Member(Guest2MemberCallback(continuation))
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(StatusConstants.NGP_SERVICE_TIMEOUT, null)
        }
    }

    /**
     * Same inputs as signupRegistrationSubmit, but routed to userAgent's guest-to-registered step
     * and resumed by GuestToRegisteredCallback.
     */
    override suspend fun signupGuest2RegisteredGuest(
        flowKey: String,
        signupRegistrationInputFields: NGPSignupRegistrationInputFields
    ): StatusWithFlowState {
        Log.d("nf_agent", "signupGuest2RegisteredGuest flowkey $flowKey")
        return try {
            suspendCancellableCoroutine { continuation ->
                userAgent.signupGuest2RegisteredGuest(
                    flowKey,
                    signupRegistrationInputFields,
                    GuestToRegisteredCallback(continuation)
                )
            }
        } catch (e: TimeoutCancellationException) {
            StatusWithFlowState(StatusConstants.NGP_SERVICE_TIMEOUT, null)
        }
    }

    /**
     * Unlike the other calls, a timeout here becomes an error NetflixResult with code -1 and a
     * message, not a Status constant.
     */
    override suspend fun claimGuestAccount(
        flowKey: String,
        v2Enabled: Boolean
    ): NetflixResult<String> {
        return try {
            userAgent.claimGuestAccount(flowKey, v2Enabled)
        } catch (e: TimeoutCancellationException) {
            NetflixResult.withError(-1, "claimGuestAccount Timeout occurred")
        }
    }

    /**
     * Only reports SUCCESS through LifecycleManager's notifyStatus. The listeners map and any
     * registrations with userAgent are left as they are.
     */
    override fun clear() {
        this.notifyStatus(StatusConstants.SUCCESS)
    }
}
