/*
 * Manages the signed-in user: it picks a startup initializer from the stored profile and MSL
 * credentials, runs signup, SSO and password login, profile selection, handle setting, guest
 * claims and several logout paths, and tells registered UserStatusListeners the outcomes. setup
 * must run before doInit and the other methods, since they rely on holder and userAgentRequests
 * built there. Init finishes only when the chosen initializer calls onInitialized. User and
 * profile state lives in UserAgentHolder. Logouts are serialized by logoutMutex and the
 * logoutInProgress flag, which most login and signup entry points clear after storing a
 * logout-serviced time.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import android.os.Looper
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.SignedOut
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.TimeSource
import com.netflix.games.player.access.PlayerAccessAction
import com.netflix.games.player.access.PlayerAccessResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.b.EsnManager
import com.netflix.mediaclient.service.CompositeAgent
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.Holder
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.UserEventTracker
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.requests.AcknowledgeModerationWarningRequest
import com.netflix.mediaclient.service.user.requests.PlayerTransferRequest
import com.netflix.mediaclient.service.user.requests.LogoutRequest
import com.netflix.mediaclient.service.user.requests.RegisteredGuestToMemberRequest
import com.netflix.mediaclient.service.user.signup.SignupNavigateBack
import com.netflix.mediaclient.service.user.init.LastKnownUserIsValidHandler
import com.netflix.mediaclient.service.user.init.LastKnownUserIsNotValidHandler
import com.netflix.mediaclient.service.user.init.UserNotSignedInHandler
import com.netflix.mediaclient.service.user.init.UserAgentInitListener
import com.netflix.mediaclient.service.user.init.UserInitHandler
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.ThreadUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.offline.OfflineAgent
import com.netflix.nfgsdk.internal.playeridentity.SetHandleStatus
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Composite agent that also implements the UserAgent interface and serves as the listener the
 * startup initializers report back to.
 */
class UserAgentImpl(
    nfgClientContext: PlatformClientContext,
    agentModules: List<String>,
    clLogger: ClLogger
) : CompositeAgent(nfgClientContext, agentModules, clLogger), UserAgent, UserAgentInitListener {

    /**
     * One-shot flag: setUserDataDeleted sets it and oneTimeDeleteUserData reads and clears it, so
     * only the first read after a set returns true.
     */
    private var userDataDeleted = false

    /**
     * Handler on the main looper. It is passed to UserAgentHolder and to UserStatusNotifier so
     * login and logout callbacks are posted to the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * A concurrent key set, so listeners can be added or removed while another thread iterates it
     * during notification; adding the same listener twice keeps one entry.
     */
    val userStatusListeners: MutableSet<UserStatusListener> = ConcurrentHashMap.newKeySet<UserStatusListener>()

    /**
     * Assigned in setup. Reading it earlier throws UninitializedPropertyAccessException, so setup
     * must precede doInit and every getter that reads the holder.
     */
    lateinit var holder: UserManager
        private set

    /**
     * Built in setup. The configuration fetch methods dereference it with !!, so calling them
     * before setup throws.
     */
    private var userAgentRequests: UserConfigCache? = null

    /**
     * Created in doInit, so the logout paths that delete the SSO token need doInit to have run.
     */
    lateinit var ssoTokenStore: SsoTokenManager
        private set

    /** The SSO token store the start handlers refresh. */
    fun ssoManager(): SsoTokenManager = ssoTokenStore

    override fun getAgentName(): String = UserAgent.NAME

    /**
     * Read from SdkConfigAgent in setup. Once a profile is ready to use, it alone decides
     * shouldShowProfileGateOrMenu.
     */
    private lateinit var profileMenuConfig: ProfileMenuConfig

    /**
     * checkLogoutState sets this when a logout starts, so a concurrent second request returns
     * early. It is cleared after the backend logout call and by the login and signup entry points,
     * so the next session can be logged out again.
     */
    private val logoutInProgress = AtomicBoolean(false)

    /**
     * Serializes performClientLogout, so two suspended logouts never run the backend request and
     * the data wipe at the same time.
     */
    private val logoutMutex = Mutex()

    /** Set by a login when the account's owner differs from the one that signed in last. */
    var accountSwitched = false

    /**
     * Resolved from the collector on first use; the !! throws if no LoggingAgent is registered.
     */
    private val loggingAgent: Lazy<LoggingAgent> = lazy {
        collector.getAgent(LoggingAgent::class.java)!!
    }

    /**
     * Resolved lazily like loggingAgent. It is first touched by doInit's check for stored
     * credentials.
     */
    val mslAgent: Lazy<MslAgent> = lazy {
        collector.getAgent(MslAgent::class.java)!!
    }

    /**
     * First resolved in doInit, which hands its ESN holder to EsnManager.
     */
    val deviceAuthAgent: Lazy<DeviceAuthAgent> = lazy {
        collector.getAgent(DeviceAuthAgent::class.java)!!
    }

    override val collector: Holder
        get() = super<CompositeAgent>.collector

    /**
     * Order matters: super.setup runs first, then holder is built from the handler and builder,
     * and only then UserConfigCache, which takes that holder. requireNotNull throws
     * IllegalArgumentException when SdkConfigAgent is absent.
     */
    override fun setup(builder: Holder) {
        super.setup(builder)
        profileMenuConfig = requireNotNull(builder.getAgent(SdkConfigAgent::class.java)).getProfileMenuConfig()
        holder = UserManager(clientContext, handler, builder)
        userAgentRequests = UserConfigCache(appContext, this, holder)
    }

    /**
     * Callback from the chosen UserAgentInitializer. Passing the status to initCompleted finishes
     * this agent's init whether the status is a success or a failure.
     */
    override fun onInitialized(cause: Status) {
        Log.d("nf_userAgent", "Initialization was success: ${cause.isSuccess()}")
        initCompleted(cause)
    }

    /**
     * Loads persisted state and chooses the startup path. SsoTokenStore and EsnManager are
     * prepared before holder.load. An empty last-known profile ID selects SignedOutInitializer.
     * Otherwise, stored MSL credentials for that ID choose MslKnownInitializer, and their absence
     * chooses MslUnknownInitializer. For example, profile ID "p1" with credentials known to MSL
     * tracks "knownToMsl" and takes the known path.
     */
    @Throws(JSONException::class)
    override fun doInit() {
        ssoTokenStore = SsoTokenManager(appContext, collector)
        EsnManager.INSTANCE.init(
            appContext,
            deviceAuthAgent.value.getEsnProvider()
        )
        holder.restoreUserState()

        val agentHolder = collector
        val profileId = holder.currentProfileId
        val isUserLoggedOut = StringUtils.isEmpty(profileId)
        Log.infoFormat(
            "nf_userAgent_init_factory", "Last know user: %s, user was signed in: %b",
            profileId, !isUserLoggedOut
        )
        val initializer: UserInitHandler =
            if (isUserLoggedOut) { // User is not logged in
                Log.d("nf_userAgent_init_factory", "No profile ID, user is not logged in.")
                UserEventTracker.trackInitState("nonMember")
                UserNotSignedInHandler(agentHolder)
            } else { // User is logged in
                Log.d("nf_userAgent_init_factory", "User is most likely logged in.")
                Log.infoFormat(
                    "nf_userAgent_init_factory",
                    "Current profile ID: %s, user is logged in if it is not null.", profileId
                )
                // Credentials stored for this profile select MslKnownInitializer; without them
                // MslUnknownInitializer is created and also given the profile ID.
                if (agentHolder.getAgent(MslAgent::class.java)!!.hasUserCredentials(profileId)) {
                    UserEventTracker.trackInitState("knownToMsl")
                    LastKnownUserIsValidHandler(agentHolder)
                } else {
                    UserEventTracker.trackInitState("notKnownToMsl")
                    LastKnownUserIsNotValidHandler(agentHolder, profileId!!)
                }
            }
        // Passes this as the UserAgentInitListener; init completes only when the initializer calls
        // onInitialized.
        initializer.initialize(this)
    }

    /**
     * An empty token is ignored, and nothing happens when no profile is current. Otherwise the
     * token is stored on the profile, and holder.updateProfile writes the profile back.
     */
    override fun onGamerAccessTokenRenewed(gamerAccessToken: String?) {
        if (StringUtils.isNotEmpty(gamerAccessToken)) {
            currentProfile?.let { userProfile ->
                Log.i("nf_userAgent", "onGamerAccessTokenRenewed updating gamerAccessToken")
                userProfile.gamerAccessToken = gamerAccessToken
                holder.saveUserProfile(userProfile)
            }
        }
    }

    override fun signupRegistrationSubmit(
        signupFlowStateToken: String,
        inputFields: NGPSignupRegistrationInputFields,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        // Records and flushes a logout-serviced timestamp before signup starts. The same steps
        // open most of the login and signup entry points below.
        PreferenceUtils.putLong(appContext, "pref_ngp_logout_serviced_time", TimeSource.clock.now())
        PreferenceUtils.flush(appContext)
        // Clears the logout guard, so a logout requested for the new session is not rejected as
        // already in progress.
        logoutInProgress.set(false)
        SignupFlow(this, mslAgent.value, logger)
            .submitSignupRegistration(signupFlowStateToken, inputFields, callback)
    }

    /**
     * Same preparation as signupRegistrationSubmit. GuestRegistrationTask then submits the fields
     * for the current guest, and the result arrives through callback.
     */
    override fun signupGuest2RegisteredGuest(
        signupFlowStateToken: String,
        inputFields: NGPSignupRegistrationInputFields,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        PreferenceUtils.putLong(appContext, "pref_ngp_logout_serviced_time", TimeSource.clock.now())
        PreferenceUtils.flush(appContext)
        logoutInProgress.set(false)
        GuestSignupWorkflow(
            this, mslAgent.value,
            logger
        ).submitSignupStep(signupFlowStateToken, inputFields, callback)
    }

    /**
     * Creates a guest account through CreateGuestAccountTask. Unlike the other signup tasks here,
     * that task also receives the logging agent.
     */
    override fun signupCreateGuestAccount(callback: UserAgent.NgpSignupStepCallback) {
        PreferenceUtils.putLong(appContext, "pref_ngp_logout_serviced_time", TimeSource.clock.now())
        PreferenceUtils.flush(appContext)
        logoutInProgress.set(false)
        GuestAccountCreator(
            this, mslAgent.value,
            logger,
            loggingAgent.value
        ).createGuestAccount(callback)
    }

    /**
     * Sends the upgrade request with getCurrentAppLanguage. That is the profile's primary
     * language, or else the stored app locale. The callback receives the outcome.
     */
    override fun signupRegisteredGuest2Member(callback: UserAgent.NgpSignupStepCallback) {
        PreferenceUtils.putLong(appContext, "pref_ngp_logout_serviced_time", TimeSource.clock.now())
        PreferenceUtils.flush(appContext)
        logoutInProgress.set(false)

        RegisteredGuestToMemberRequest(
            appContext,
            graphQLClient(),
            currentAppLanguage,
            callback
        )
            .execute()
    }

    /**
     * Unlike the signup steps above, this neither records a logout-serviced time nor clears
     * logoutInProgress; it only asks the backend to move between screens.
     */
    override fun signupNavigateBack(
        fromScreenName: String,
        toScreenName: String,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        SignupNavigateBack(
            appContext,
            graphQLClient(),
            fromScreenName,
            toScreenName,
            callback
        )
            .execute()
    }

    /**
     * Also leaves logout state untouched. The task gets this agent and the MSL agent and reports
     * through callback.
     */
    override fun signupReturningAccountContinue(
        signupFlowStateToken: String,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        Utilities(this, mslAgent.value, logger)
            .signupReturningAccountConfirm(signupFlowStateToken, callback)
    }

    override fun signupAccountConfirm(
        signupFlowStateToken: String,
        inputFields: NGPSignupAccountConfirmInputFields,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        val signupAccountConfirmTask = SignupAccountConfirmWorkflow(
            this,
            mslAgent.value,
            logger
        )
        // Confirm runs in a launched coroutine, so this method returns at once and the outcome
        // reaches the caller only through callback.
        launch {
            signupAccountConfirmTask.accountConfirm(
                signupFlowStateToken, inputFields, callback
            )
        }
    }

    /**
     * Claims a guest account with the authorization code. Readiness is sampled before the request,
     * so onCurrentProfileReadyToUse fires only on a change from not ready to ready. Non-null
     * result data counts as success: the holder marks the guest claimed, the transfer is logged
     * with an empty string for any null guid, and every listener gets onPlayerTransfer. The result
     * is returned unchanged either way.
     */
    override suspend fun claimGuestAccount(
        authorizationCode: String,
        closeAfterTransferred: Boolean
    ): NetflixResult<String> {
        val transferType = GuestModeTelemetry.transferTypeFor(closeAfterTransferred)
        GuestModeTelemetry.logTransferStart(transferType)
        val currentProfileReadyToUse = isProfileReadyToUse
        val result = PlayerTransferRequest(
            appContext,
            graphQLClient(),
            authorizationCode,
            transferType
        ).execute()
        if (result.data != null) {
            holder.endGuestTransfer(closeAfterTransferred)
            GuestModeTelemetry.logTransferEnd(
                /* fromGuid = */ guestAccountData?.profileGuid ?: "",
                /* toGuid = */ currentPlayerId ?: "",
                /* transferMechanism = */ transferType,
                /* previewStatus = */ CommonStatus.OK
            )

            // onPlayerTransfer runs on the caller's coroutine context, while the readiness
            // notification below switches to Dispatchers.Main.
            userStatusListeners.forEach {
                it.onPlayerTransfer()
            }

            // Example: a profile that needed a handle before the claim and not after goes from
            // false to true and triggers the callback; a profile already ready before the claim
            // gets none.
            if (!currentProfileReadyToUse && isProfileReadyToUse) {
                withContext(Dispatchers.Main) {
                    userStatusListeners.forEach {
                        it.onCurrentProfileReadyToUse()
                    }
                }
            }
        }
        return result
    }

    override fun storeGuestAuthCode(authCode: String) {
        holder.setGuestAuthCode(authCode)
    }

    /**
     * Maps the SSO login outcome to a UI action. When config disables SSO, the login screen is
     * shown with status OK. Otherwise SsoLoginTask runs. Success notifies listeners of login and
     * requests the profile gate. Three token codes fall back to the login screen, and any other
     * status is returned as an error. Unlike loginUser, this does not clear logoutInProgress.
     */
    override suspend fun startSsoFlow(): PlayerAccessResult {
        PreferenceUtils.putLong(appContext, "pref_ngp_logout_serviced_time", TimeSource.clock.now())
        PreferenceUtils.flush(appContext)
        // The !! throws if no SdkConfigAgent is registered.
        val sdkConfig = collector.getAgent(SdkConfigAgent::class.java)!!
        val ssoResult: PlayerAccessResult

        if (sdkConfig.isSsoDisabled()) {
            Log.i("nf_userAgent", "startSsoFlow sso flow disabled.")
            ssoResult = PlayerAccessResult(
                PlayerAccessAction.SHOW_LOGIN_SCREEN,
                CommonStatus.OK,
                "SSO disabled"
            )
        } else {
            val ssoLoginTask = FlowNgpSso(
                this,
                mslAgent.value,
                collector.ngpStore, logger
            )
            val status = ssoLoginTask.execute()
            Log.d("nf_userAgent", "onSsoLoginComplete $status")
            ssoResult = when {
                status.isSuccess() -> {
                    // if login is successful, pop up the menu dialog page
                    UserStatusNotifier.notifyLogin(handler, userStatusListeners)
                    PlayerAccessResult(
                        PlayerAccessAction.SHOW_PROFILE_GATE,
                        CommonStatus.OK,
                        profileGateReason = ProfileGateReason.ssoTokenSignIn
                    )
                }
                // These token codes are reported with OK status and the login screen, carrying the
                // code name as the message, so the caller treats them as having no usable token
                // rather than as an error.
                status.getStatusCode() == StatusCode.SIGNIN_NO_SSO_TOKEN || status.getStatusCode() == StatusCode.CONSUME_SSO_TOKEN_FAILURE || status.getStatusCode() == StatusCode.CONSUME_SSO_TOKEN_INVALID -> {
                    PlayerAccessResult(
                        PlayerAccessAction.SHOW_LOGIN_SCREEN,
                        CommonStatus.OK,
                        status.getStatusCode().name
                    )
                }
                else -> {
                    PlayerAccessResult(
                        PlayerAccessAction.SHOW_ERROR,
                        status,
                        "SSO error"
                    )
                }
            }
        }
        return ssoResult
    }

    /**
     * Decides whether a logout record written by another app means this account should be logged
     * out. It returns false at once when shared logout is disabled. Otherwise it suspends until
     * the NGP store read callback resumes it with UserAgentHelper.shouldLogout's answer for this
     * account guid.
     */
    override suspend fun performSharedLogoutCheck(accountGuid: String): Boolean {
        if (isSharedLogoutDisabled()) {
            Log.i("nf_userAgent", "performSharedLogoutCheck:: disabled")
            return false
        }
        return suspendCoroutine { continuation ->
            collector.ngpStore
                .readLogoutStore(object : NgpStoreApi.ReadCallback<NgpStoreApi.LogoutStoreBlob> {
                    override fun onNgpStoreReadDone(ngpStoreBlob: NgpStoreApi.LogoutStoreBlob?) {
                        val result = if (UserAgentHelper.shouldLogout(
                                appContext, ngpStoreBlob, accountGuid
                            )
                        ) {
                            true
                        } else {
                            Log.i(
                                "nf_userAgent",
                                "${appContext.packageName} onNgpStoreReadDone logoutStore is null"
                            )
                            false
                        }
                        // The continuation is resumed here and nowhere else, so this callback is
                        // the only way the suspended call returns.
                        continuation.resume(result)
                    }

                    // A blob counts as valid only when it is present and was written by a
                    // different package, so this app's own logout record is ignored.
                    override fun isResponseValid(ngpStoreBlob: NgpStoreApi.LogoutStoreBlob?): Boolean {
                        return ngpStoreBlob != null && appContext.packageName != ngpStoreBlob.getWriter()
                    }
                })
        }
    }

    /**
     * Shared logout is off when the config asks to reset NGP info or the current user is a guest;
     * the !! throws without SdkConfigAgent.
     */
    private fun isSharedLogoutDisabled(): Boolean {
        val sdkConfig = collector.getAgent(SdkConfigAgent::class.java)
        val needToResetNgpInfo = sdkConfig!!.needToResetNgpInfo()
        val isGuest = userType == UserType.GUEST

        return (needToResetNgpInfo || isGuest)
    }

    /**
     * Logs in with LoginParams. After the timestamp and guard reset, PasswordLoginTask runs on
     * Dispatchers.IO. If credentials were used, login succeeded, a user is loaded and
     * autoSelectProfile is set, the first non-kids profile is selected and, when requested and
     * needed, a suggested handle is set. On success listeners are notified and the result carries
     * the user's guid and profile name. Failures return only status and flow state.
     */
    override suspend fun loginUser(loginParams: LoginParams): UserAgent.LoginResult {
        Log.d("nf_userAgent", "loginUser activateAccByEmailPassword")
        PreferenceUtils.putLong(appContext, "pref_ngp_logout_serviced_time", TimeSource.clock.now())
        PreferenceUtils.flush(appContext)
        logoutInProgress.set(false)
        val loginWorkflow = LoginWorkflowImpl(this, mslAgent.value, logger)
        val flowState = withContext(Dispatchers.IO) {
            loginWorkflow.loginWithRetries(loginParams)
        }
        Log.d("nf_userAgent", "onPasswordLoginComplete longResponse=$flowState")

        // autoselect _some_ profile if it's missing, and we know the user should have one
        if (loginParams is LoginParams.NativeLoginParams
            && flowState.status.isSuccess()
            && holder.user != null
            && loginParams.autoProfileSelect) {
            Log.d("nf_userAgent", "auto selecting profile")
            // Picks the first profile that is not a kids profile. When getAllProfiles returns
            // null or only kids profiles, selectProfile receives a null guid.
            val profile = allProfiles?.firstOrNull { !it.isKidsProfile }
            val selectResult = selectProfile(profile?.profileGuid, null)
            if (selectResult.status.isSuccess()) {
                val selectedProfile = selectResult.profile
                // A handle is set only when the caller asked for it and the selected profile still
                // needs one. A missing platform, agent, suggestion or handle skips the step
                // silently.
                if (loginParams.autoSetHandle && UserAgentHelper.needsHandle(selectedProfile)) {
                    val gameFeaturesAgent = NetflixPlatformProvider.netflixPlatformProperty
                        ?.getAgentRegistry()
                        ?.getAgentByName("GameFeaturesAgent") as GameFeaturesAgent?
                    val autoHandleAgent = gameFeaturesAgent?.getAutoHandleAgent()
                    val suggestion = autoHandleAgent?.getSuggestedHandle()
                    Log.infoFormat("nf_userAgent", "autoSetting handle to %s", suggestion?.handle)
                    suggestion?.handle?.let { setHandle(it) }
                }
            }
        }

        if (flowState.status.isSuccess()) {
            // A successful login with no current user but with guest account data marks a guest
            // transfer as in progress in the holder.
            if (holder.user == null) {
                guestAccountData?.let {
                    Log.d(
                        "nf_userAgent",
                        "loginUser: Guest account data found, mark transferInProgress: " + it.profileGuid
                    )
                    holder.markGuestTransferInProcess(true)
                }
            }

            // notify listeners about the login
            UserStatusNotifier.notifyLogin(handler, userStatusListeners)

            // Both fields come from holder.currentUser, which can still be null here, giving a
            // null guid and name.
            return UserAgent.LoginResult(
                status = flowState.status,
                userGuid = holder.user?.userGuid,
                userFirstName = holder.user?.profileName,
                flowState = flowState.flowState
            )
        }

        return UserAgent.LoginResult(
            status = flowState.status,
            userGuid = null,
            userFirstName = null,
            flowState = flowState.flowState
        )
    }

    /**
     * Flushes the logging agent on the main thread. It flushes directly when already on the main
     * thread. Otherwise it launches on Dispatchers.Main, where a thrown error is logged and not
     * rethrown, and logout continues without waiting.
     */
    private fun flushLogsOnLogout() {
        if (ThreadUtils.isMainThread()) {
            loggingAgent.value.flush()
        } else {
            launch(Dispatchers.Main) {
                try {
                    loggingAgent.value.flush()
                } catch (t: Throwable) {
                    Log.e("nf_userAgent", t, "Failed log re-init!")
                }
            }
        }
    }

    /** Cleans up current user data. */
    private fun clearUserData(logoutReason: UserAgent.LogoutReason) {
        // Maps each logout reason to the tag sent with the SignedOut event. The when has no else
        // branch, so a new LogoutReason will not compile until it is handled here.
        val logReason = when (logoutReason) {
            UserAgent.LogoutReason.UserInitiated -> "UserInitiated"
            UserAgent.LogoutReason.NgpAccessDeniedLogout -> "ngpAccessDeniedLogout"
            UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested -> "ngpAccessDeniedLogoutSuggested"
            UserAgent.LogoutReason.MSL -> "msl"
            UserAgent.LogoutReason.SharedLogout -> "sharedLogout"
        }
        logger.logEvent(SignedOut(logReason))
        // Resets the request helper; the safe call skips this only before setup.
        userAgentRequests?.clear()

        // wipe the user's data
        flushLogsOnLogout()
        AppLanguageManager.getInstance(appContext).clear()
        // The holder receives the logout reason here; resetState below also calls holder.reset, so
        // both run on every logout.
        holder.onLogout(logoutReason)

        // Invalidate the local MSL cache
        mslAgent.value.clearCache()

        // clear the offline token
        collector.getAgent(OfflineAgent::class.java)?.let {
            Log.d("nf_userAgent", "doLogout clearing offline token")
            it.clearOfflineToken()
        }

        // Listeners are notified last, after the holder, data stores, MSL cache, offline token and
        // popup window are reset, so they observe a fully signed-out agent.
        resetState()
        GamesMenuPopupWindow.reset()
        UserStatusNotifier.notifyLogout(handler, userStatusListeners, logoutReason)
    }

    /** Resets the UAS state in memory and shared preferences. */
    fun resetState() {
        holder.clearStoredData()
    }

    override fun addListener(userStatusListener: UserStatusListener) {
        userStatusListeners.add(userStatusListener)
    }

    override fun removeListener(userStatusListener: UserStatusListener) {
        userStatusListeners.remove(userStatusListener)
    }

    /**
     * Any state other than NotSignedIn counts, so this is broader than isProfileReadyToUse, which
     * requires SignedIn.
     */
    override val isUserLoggedIn: Boolean
        get() = holder.userState != UserAgent.UserState.NotSignedIn

    /**
     * Indicate if user has delete data before.
     */
    override fun oneTimeDeleteUserData(): Boolean {
        // Example: after setUserDataDeleted(true), the first call returns true and every later
        // call returns false until the flag is set again.
        val wasReset = userDataDeleted
        userDataDeleted = false
        return wasReset
    }

    fun setUserDataDeleted(oneTimeDeleteUserData: Boolean) {
        userDataDeleted = oneTimeDeleteUserData
    }

    /**
     * These three fetches dereference userAgentRequests with !!, so they throw
     * NullPointerException before setup.
     */
    override fun getNgpLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) =
        userAgentRequests!!.getLoginConfig(callback)

    override fun getNgpRegistrationConfiguration(callback: UserAgent.NgpRegistrationConfigCallback) =
        userAgentRequests!!.getRegistrationConfig(callback)

    override fun getNgpAccountUpgradeConfiguration(callback: UserAgent.NgpAccountUpgradeConfigCallback) =
        userAgentRequests!!.getAccountUpgradeConfig(callback)

    override val currentProfile: UserProfile?
        get() = holder.currentProfile

    /**
     * Uses the profile's primary language when it is non-empty. Otherwise it uses the stored app
     * locale's language code, which the !! requires to be non-null.
     */
    override val currentAppLanguage: String
        get() {
            return holder.currentProfile?.takeIf {
                StringUtils.isNotEmpty(it.primaryLanguage)
            }?.primaryLanguage ?: AppLanguageManager.getInstance(appContext).getCurrentLocale().language
        }

    override val currentProfileGuid: String?
        get() = holder.currentProfile?.profileGuid

    override val currentPlayerId: String?
        get() = holder.currentProfile?.ucid

    /**
     * Returns the literal "unknown" when no user is loaded, never null.
     */
    override fun getAccountGuid(): String {
        return holder.user?.userGuid ?: "unknown"
    }

    /**
     * Does nothing when there is no current profile.
     */
    override fun setPreferredLanguage(primaryLanguage: String) {
        holder.currentProfile?.gamePreferredLanguage = primaryLanguage
    }

    /**
     * The cast throws ClassCastException if the holder's registry is of another type.
     */
    override val mSLUserCredentialRegistry: MSLUserCredentialRegistry
        get() = holder.userIdRegistry

    override val isNonMember: Boolean
        get() = holder.isNonMember()

    override val userType: UserType?
        get() = holder.getUserType()

    /**
     * Returns True if there may be a need to show either display profile gate or profile menu
     */
    override fun shouldShowProfileGateOrMenu(): Boolean {
        // if profile is not yet selected/not ready for use, shouldShowProfileGateOrMenu() == true
        // if profile is in ready to use state, the profile menu configuration decides
        return !isProfileReadyToUse
                || profileMenuConfig.isProfileGateEnabled()
                || profileMenuConfig.isMenuEnabled()
    }

    /** The profile gate's state as the access workflow reads it; its reason() is the gate's reason. */
    fun profileGateState(): UserManager = holder

    override val isCurrentProfileActivated: Boolean
        get() = holder.profileActivated

    override val userState: UserAgent.UserState
        get() = holder.userState

    /**
     * Returns whether a profile is currently signed in and the current profile no longer needs a handle.
     */
    override val isProfileReadyToUse: Boolean
        get() {
            // Example: SignedIn with a profile that still needs a handle gives false; once the handle
            // is set it gives true, which setHandle and claimGuestAccount detect.
            val readyToUse = (holder.userState == UserAgent.UserState.SignedIn
                    && !UserAgentHelper.needsHandle(currentProfile))
            Log.d("nf_userAgent", "isProfileReadyToUse: $readyToUse")
            return readyToUse
        }

    override val guestAccountData: GuestAccountData?
        get() = holder.getGuestAccountData()

    override val allProfiles: Array<UserProfile>?
        get() = holder.profiles?.toTypedArray()

    override suspend fun selectProfile(guid: String?, pin: String?): UserAgent.SelectProfileResult {
        Log.d("nf_userAgent", "selectProfile $guid")
        // A selector is created on every call; a null guid and pin are passed through as given.
        return ProfileSwitchWorkflow(this, mslAgent.value, loggingAgent.value)
            .switchProfile(guid, pin)
    }

    /**
     * Runs on Dispatchers.IO. It samples readiness, executes SetHandleRequest, then refreshes
     * profiles whatever the outcome. On SetHandleStatus.Ok, the player identity is stored for user
     * types that need it, and listeners get onCurrentProfileReadyToUse on the main thread. For any
     * other status, a separate check sends the same callback when readiness changed from false to
     * true.
     */
    override suspend fun setHandle(handle: String): SetHandleRequest.Result {
        return withContext(Dispatchers.IO) {
            val readyBeforeSetHandle = isProfileReadyToUse
            val setHandleRequest = SetHandleRequest(this@UserAgentImpl, handle)
            val result = setHandleRequest.setHandle()
            // Called with no argument, so the interface's default value for
            // shouldAcquireGamerAccessToken applies.
            refreshProfiles()
            if (result.status == SetHandleStatus.Ok) {
                if (UserType.isGuest(userType)) {
                    val handleData = result.handle
                    holder.setGuestHandle(handleData?.fullHandle)
                }
                withContext(Dispatchers.Main) {
                    userStatusListeners.forEach {
                        it.onCurrentProfileReadyToUse()
                    }
                }
            }
            if (result.status != SetHandleStatus.Ok && !readyBeforeSetHandle && isProfileReadyToUse) {
                withContext(Dispatchers.Main) {
                    userStatusListeners.forEach {
                        it.onCurrentProfileReadyToUse()
                    }
                }
            }
            result
        }
    }

    override suspend fun refreshProfiles(shouldAcquireGamerAccessToken: Boolean): UserAgent.RefreshAccountResult {
        Log.d("nf_userAgent", "refreshProfiles")
        // The task is built on the caller's context, and only its refresh runs on Dispatchers.IO.
        val task = UserAgentHolder(this@UserAgentImpl)
        return withContext(Dispatchers.IO) { task.refreshProfileList(skipFailureHandling = false) }
    }

    /**
     * Handles a logout demanded by the MSL layer without suspending. The SSO token is deleted
     * first, even when the state check then stops the logout. The backend LogoutRequest is
     * launched and not awaited, and local data is cleared with reason MSL right after.
     */
    override fun requestMslLogout() {
        ssoTokenStore.deleteSsoToken("requestMslLogout")
        Log.d("nf_userAgent", "performMslLogout")
        // A true first field means stop: the agent is not ready, the user is already signed out,
        // or another logout is in progress. When it proceeds, logoutInProgress is cleared before
        // the local data is wiped.
        if (checkLogoutState().shouldLogout) {
            return
        }
        UserEventTracker.trackLogout(UserAgent.LogoutReason.MSL.label)
        val userId = mSLUserCredentialRegistry.getUserId()
        CredentialRegistry(userId, null, holder.userIdRegistry)
        launch {
            LogoutRequest(graphQLClient())
                .logout()
        }
        // Not waiting for logout complete response
        Log.d(
            "nf_userAgent",
            "Logout is required by backend, not waiting for logout response"
        )
        logoutInProgress.set(false)
        clearUserData(UserAgent.LogoutReason.MSL)
    }

    /**
     * When the game trial has ended for a signed-in non-member, this stores nf_user_end_of_trial,
     * opens SdkAuthActivity and returns OK without logging out. Every other case performs a client
     * logout with the given reason.
     */
    override suspend fun requestNgpAccessLogout(logoutReason: UserAgent.LogoutReason): Status {
        val nonMember = isNonMember
        val sdkConfig = collector.getAgent(SdkConfigAgent::class.java)!!
        val gameTrialStatus = sdkConfig.getGameTrialStatus()

        val isEndOfTrialLogout = gameTrialStatus == NGP_GameTrialStatus.ENDED
                && nonMember
                && userState == UserAgent.UserState.SignedIn

        Log.d(
            "nf_userAgent",
            "isEndOfTrailLogout : $isEndOfTrialLogout, isTrailUser:"
        )
        if (isEndOfTrialLogout) {
            PreferenceUtils.putBoolean(
                appContext,
                "nf_user_end_of_trial",
                true
            )
            SdkAuthActivity.startSdkAuthActivity(
                appContext,
                NetflixActivitySessionKeyGenerator.generate("endOfTrialUi")
            )
            return CommonStatus.OK
        }
        return performClientLogout(logoutReason)
    }

    /**
     * Returns OK without logging out when shared logout is disabled; otherwise logs out with
     * reason SharedLogout.
     */
    override suspend fun requestSharedLogout(): Status {
        val sharedLogoutDisabled = isSharedLogoutDisabled()
        if (sharedLogoutDisabled) {
            Log.i("nf_userAgent", "requestSharedLogout disabled")
            return CommonStatus.OK
        }
        return performClientLogout(UserAgent.LogoutReason.SharedLogout)
    }

    override suspend fun logoutUser(): Status {
        return performClientLogout(UserAgent.LogoutReason.UserInitiated)
    }

    override suspend fun acknowledgeModerationWarningForCurrentProfile(traceId: String): NetflixResult<String> {
        // The guid is null when no profile is current and is passed to the request unchanged.
        val profileGuid = currentProfileGuid
        return AcknowledgeModerationWarningRequest(profileGuid, traceId, graphQLClient())
            .execute()
    }

    /**
     * Logs out while holding logoutMutex. Unless the reason is shared logout, the SSO token is
     * deleted before the state check. If checkLogoutState says stop, its status is returned.
     * Otherwise the backend LogoutRequest is awaited, the in-progress flag is cleared, and local
     * data is wiped whether or not the backend call succeeded. The result is then OK.
     */
    private suspend fun performClientLogout(logoutReason: UserAgent.LogoutReason): Status {
        logoutMutex.withLock {
            Log.d("nf_userAgent", "logoutUser: logoutReason=$logoutReason")
            // A shared logout keeps the SSO token; every other reason deletes it, even if the
            // logout is then skipped.
            if (logoutReason != UserAgent.LogoutReason.SharedLogout) {
                Log.d(
                    "nf_userAgent", "${getAgentName()} performClientLogout: deleteSsoToken"
                )
                ssoTokenStore.deleteSsoToken("performClientLogout")
            }
            val (needExit, status) = checkLogoutState()
            if (needExit) {
                // checkLogoutState pairs every true flag with a non-null status, so this throw is
                // not reached.
                return status ?: throw IllegalStateException()
            }

            UserEventTracker.trackLogout(logoutReason.label)
            val userId = mSLUserCredentialRegistry.getUserId()
            CredentialRegistry(userId, null, holder.userIdRegistry)
            val logoutStatus = LogoutRequest(graphQLClient()).logout()
            // Cleared before the data wipe, so a later logout is not blocked by this one.
            logoutInProgress.set(false)
            if (logoutStatus.isSuccess()) {
                Log.d(
                    "nf_userAgent",
                    "Logout was user initiated; successfully registered with backend, clear user data..."
                )
            } else {
                Log.w(
                    "nf_userAgent",
                    "Logout was user initiated; fail to register with backend, clear user data..."
                )
            }
            // now wipe out local accounts and data
            clearUserData(logoutReason)
            return CommonStatus.OK
        }
    }

    /**
     * Synchronized, so the readiness, signed-in and in-progress checks run as one step across
     * threads. It returns true with NOT_INITIALIZED before init, after logging an identity error
     * event. It returns true with OK when the user is already signed out or another logout holds
     * the flag. Otherwise it claims logoutInProgress and returns false with a null status.
     */
    @Synchronized
    private fun checkLogoutState(): ShouldLogoutWithStatus {
        if (!isReady()) {
            // User agent has to be initialized client logout is performed! Agent needs to be initialized here
            // as we need user account and profile for msl logout!
            Log.w("nf_userAgent", "Can't log user out because agent has not been initialized!")
            val status: Status = CommonStatus.NOT_INITIALIZED
            logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        status.getStatusCode().name,
                        status.getStatusCode().getValue().toString(),
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
            return ShouldLogoutWithStatus(true, status)
        }
        if (!isUserLoggedIn) {
            // user is signed out
            Log.debugFormat(
                "nf_userAgent", "User %s is already signed out",
                holder.userState
            )
            return ShouldLogoutWithStatus(true, CommonStatus.OK)
        }
        // getAndSet claims the flag atomically: the first caller sees false and proceeds, and
        // every later caller sees true and stops.
        if (logoutInProgress.getAndSet(true)) {
            // Just one fast check to not even try to make subsequent logout requests if we requested it already...
            // If logout was done already and there is not user signed in, we'd not get here!
            Log.w("nf_userAgent", "Logout is in progress... No need to try new one before we complete current request")
            return ShouldLogoutWithStatus(true, CommonStatus.OK)
        }
        return ShouldLogoutWithStatus(false, null)
    }

    /**
     * Returns null for an empty guid or for a guid the MSL store holds no credentials for.
     * Otherwise it wraps the guid in a ProfileMslCredentialRegistry.
     */
    override fun getMSLUserCredentialRegistry(profileGuid: String?): MSLUserCredentialRegistry? {
        val mslStore = mslAgent.value
        if (StringUtils.isEmpty(profileGuid)) {
            return null
        }
        return if (mslStore.hasUserCredentials(profileGuid)) {
            Log.infoFormat(
                "CredentialsHelper", "MSL store know for profile %s",
                profileGuid
            )
            StaticCredentialRegistry(profileGuid)
        } else {
            Log.debugFormat(
                "CredentialsHelper", "MSL store does not know for profile %s",
                profileGuid
            )
            null
        }
    }

    /**
     * A true shouldLogout means the caller must stop and return status, which is then non-null;
     * false always pairs with a null status.
     */
    private data class ShouldLogoutWithStatus(val shouldLogout: Boolean, val status: Status?)
}
