/*
 * Drives a sign-in and sign-up screen flow by turning entry flags and server results into
 * navigation events. It also records the current destination in a SavedStateHandle so the flow can
 * be restored. Public handlers and the login, register and confirm calls run repository work on
 * the IO dispatcher. They pass the returned status and SignupFlowState to handleLoginResponse,
 * handleRegisterSubmitResponse or handleRegisterResponse, which pick an AuthFlow destination.
 * Every navigation goes through navigateEmit onto one shared flow, while profiles, countries, the
 * chosen phone code and registration config are published as LiveData. The latest SignupFlowState
 * is kept as JSON in saved state, where the getters for returning account, flow key, order confirm
 * and copy-link data read it.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserLocaleRepository
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.SdkAuthActivity.Companion.UpsellSourceType
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.sign_up.CopyLinkData
import com.netflix.mediaclient.ui.sign_up.toData
import com.netflix.mediaclient.util.AssertUtils
import com.netflix.mediaclient.util.CoroutineContexts
import com.netflix.mediaclient.util.JsonMapper
import com.netflix.mediaclient.util.l10n.UserLocale
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

/**
 * Both dispatchers have defaults but can be passed in; the launches and context switches below use
 * them, except the flowOn in init, which names Dispatchers.Main directly.
 */
class SdkAuthViewModel(
    private val sdkAuthRepository: AuthRepository,
    private val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {
    /**
     * Resolved once, on first access, from the platform's agent registry. It is null when no
     * platform is present, but requireNotNull throws if a registry exists without a UserAgent.
     */
    private val userAgent: UserAgent? by lazy {
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()?.let {
            requireNotNull(it.getAgent(UserAgent::class.java))
        }
    }

    /**
     * Same lookup as userAgent, for the agent behind the trial status and feature checks below.
     */
    private val sdkConfigAgent: SdkConfigAgent? by lazy {
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()?.let {
            requireNotNull(it.getAgent(SdkConfigAgent::class.java))
        }
    }

    /**
     * Same lookup as userAgent; only read by esn.
     */
    private val deviceAuthAgent: DeviceAuthAgent? by lazy {
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()?.let {
            requireNotNull(it.getAgent(DeviceAuthAgent::class.java))
        }
    }

    /**
     * Serializes SignupFlowState into saved state and back; see loadSignupFlowState.
     */
    private val gson: Gson = JsonMapper.getGson()

    /**
     * Created with no replay and no buffer. An event emitted while nothing collects is dropped,
     * and with a collector present emit suspends until it is taken, which is why navigateEmit
     * launches a coroutine for each event.
     */
    private val _navigateTo = MutableSharedFlow<Event>()

    private val _profilesData = MutableLiveData<List<UserProfile>>()
    private val _countriesData =
        MutableLiveData<List<NgpLoginConfigurationQuery.Country>>()
    private val _currentCountryCode = MutableLiveData<PhoneCode>()
    private val _registrationConfigData =
        MutableLiveData<NgpRegistrationConfigurationMutation.Data>()

    /**
     * Copied into every LOGIN destination built later, so populateAuthFlowStatus and
     * handleLoginFromWelcomeGuest must set it before the navigation that reads it.
     */
    private var loginBackPressFlow: LoginBackPressFlow = LoginBackPressFlow.NONE
    /**
     * Copied into every REGISTER destination; it changes only when populateAuthFlowStatus takes
     * the upsell-register branch.
     */
    private var registerBackPressFlow: RegisterBackPressFlow = RegisterBackPressFlow.BACK_TO_LOGIN

    /**
     * Registration is enabled while the game trial is active.
     */
    val enableRegistration: Boolean by lazy {
        // Computed once per view model; false when the config agent is absent or the status is
        // anything but ACTIVE.
        sdkConfigAgent?.getGameTrialStatus() == NGP_GameTrialStatus.ACTIVE
    }

    /**
     * ESN, if available.
     */
    val esn: String? by lazy {
        // Null when the device auth agent, its ESN provider or the ESN itself is null; read once
        // and cached.
        deviceAuthAgent?.getEsnProvider()?.getEsn()
    }

    /**
     * A constant, not derived from any agent.
     */
    val enableRegistrationInLoginFlow = true

    /**
     * Determine whether OAuth2 should be enabled.
     */
    val isOAuth2LoginEnabled: Boolean by lazy {
        // Defaults to false when no config agent exists; cached after the first read, so later
        // config changes are not seen.
        sdkConfigAgent?.isOAuth2LoginEnabled() ?: false
    }

    /**
     * Determine whether guest mode should be enabled.
     */
    val isGuestModeEnabled: Boolean by lazy {
        // Same caching and false default as isOAuth2LoginEnabled.
        sdkConfigAgent?.isFeatureEnabled() ?: false
    }

    /**
     * Set to true before each login, register or confirm request; handleLoginResponse and
     * handleRegisterResponse set it back to false at their ends.
     */
    internal val processing = AtomicBoolean(false)

    /**
     * List of user profiles.
     */
    val profiles: LiveData<List<UserProfile>>
        get() = _profilesData

    /**
     * List of countries.
     */
    val countries: LiveData<List<NgpLoginConfigurationQuery.Country>>
        get() = _countriesData

    /**
     * Current country code.
     */
    val currentCountryCode: LiveData<PhoneCode>
        get() = _currentCountryCode

    /**
     * Navigation events.
     */
    val navigateTo: SharedFlow<Event>
        get() = _navigateTo

    /**
     * Registration configuration.
     */
    val registrationConfig: LiveData<NgpRegistrationConfigurationMutation.Data>
        get() = _registrationConfigData

    /**
     * Both config fetches start on construction and run independently; their results arrive later
     * through the LiveData fields.
     */
    init {
        fetchLoginConfig()
        fetchRegistrationConfig()

        // Runs for the life of viewModelScope and ends when the view model is cleared.
        viewModelScope.launch(ioDispatcher + CoroutineContexts.getDefaultContext()) {
            // flowOn switches only the repository's upstream to Main, while the collector runs in
            // this launch's IO context; distinctUntilChanged passes a state only when it differs
            // from the previous one.
            sdkAuthRepository.loggedInsStatusFlow()
                .flowOn(Dispatchers.Main)
                .distinctUntilChanged() // Ignore duplicate states.
                .collect(SdkAuthViewModelFlowCollector(this@SdkAuthViewModel))
        }
    }

    /**
     * The destination last saved, or null before the first one.
     */
    internal fun currentAuthFlow(): AuthFlow? = savedStateHandle.get<AuthFlow>(KEY_STATE_AUTH_FLOW)

    /**
     * Posts the countries of a fetched login configuration; a failed fetch posts nothing.
     */
    private fun handleLoginConfigResult(result: AuthRepository.FetchLoginConfigResult) {
        result.config?.countries?.let { _countriesData.postValue(it) }
    }

    /**
     * Posts a fetched registration configuration, then hands the result to the caller.
     */
    private fun handleRegistrationConfigResult(
        result: AuthRepository.FetchRegistrationConfigResult,
        callback: (AuthRepository.FetchRegistrationConfigResult) -> Unit
    ) {
        result.config?.let { _registrationConfigData.postValue(it) }
        callback(result)
    }

    /**
     * Answers on the main dispatcher whether the user agent reports the current profile ready.
     */
    private suspend fun checkProfileReadyToUse(callback: (Boolean) -> Unit) {
        val ready = userAgent?.isProfileReadyToUse == true
        withContext(mainDispatcher) { callback(ready) }
    }

    /**
     * Returns null when nothing is stored. A null flow state is saved by Gson as the JSON text
     * null, which parses back to null.
     */
    private fun loadSignupFlowState(): SignupFlowState? {
        return savedStateHandle.get<String>(KEY_STATE_FLOW_STATE)
            ?.let { gson.fromJson(it, SignupFlowState::class.java) }
    }

    /**
     * Chooses the first entry reason in a fixed order: profile gate, upsell sign-in, upsell
     * sign-up, upsell register, then confirm trial. With none set, it starts fresh only if no
     * destination was saved earlier, so a restored instance emits nothing here.
     */
    fun populateAuthFlowStatus(
        context: Context,
        goToProfileGate: Boolean,
        upsellSignInSourceType: UpsellSourceType?,
        upsellSignUpSourceType: UpsellSourceType?,
        goToUpsellRegister: Boolean,
        goToConfirmTrial: Boolean
    ) {
        Log.d(
            TAG,
            "populateAuthFlowStatus goToProfileGate: $goToProfileGate, " +
                    "upsellSignInSourceType: $upsellSignInSourceType, " +
                    "upsellSignUpSourceType: $upsellSignUpSourceType, " +
                    "goToUpsellRegister: $goToUpsellRegister, " +
                    "goToConfirmTrial: $goToConfirmTrial, " +
                    "savedStateHandle: $savedStateHandle"
        )
        // At most one entry reason may be set. For example, goToProfileGate and goToConfirmTrial
        // both true count 2, which throws when AssertUtils.shouldThrow() is true; otherwise it
        // logs, and the profile gate wins because it is checked first.
        listOf(
            goToProfileGate,
            upsellSignInSourceType != null,
            upsellSignUpSourceType != null,
            goToUpsellRegister,
            goToConfirmTrial
        ).let {
            if (it.count { flag -> flag } > 1) {
                if (AssertUtils.shouldThrow()) {
                    throw IllegalArgumentException("Only one of the boolean flags should be true.")
                }
                Log.e(TAG, "Only one of the boolean flags should be true.")
            }
        }
        if (goToProfileGate) {
            navigateEmit(Event.NavigateTo(AuthFlow.PROFILES_GATE))
            savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.PROFILES_GATE
        } else if (upsellSignInSourceType != null) {
            // Set before handleLogin reads the field, so the LOGIN destination carries
            // BACK_TO_FINISH and back press finishes the flow.
            loginBackPressFlow = LoginBackPressFlow.BACK_TO_FINISH
            handleLogin(upsellSignInSourceType)
        } else if (upsellSignUpSourceType != null) {
            // SIGN_UP carries no back mode itself, but a later LOGIN built from the field will
            // finish on back.
            loginBackPressFlow = LoginBackPressFlow.BACK_TO_FINISH
            handleSignUp(upsellSignUpSourceType)
        } else if (goToUpsellRegister) {
            // handleTrial copies this into the REGISTER destination, so back from that screen
            // finishes instead of returning to login.
            registerBackPressFlow = RegisterBackPressFlow.BACK_TO_FINISH
            handleTrial()
        } else if (goToConfirmTrial) {
            // Resumes the repository's last signup flow state as if it were a fresh 201 response;
            // when none exists, nothing is emitted.
            val flowState = sdkAuthRepository.fetchLastSignupFlowState()
            Log.d(TAG, "goToConfirmTrial is true, flowState: $flowState")
            (flowState?.let {
                handleRegisterResponse(CommonStatus.CREATED_2XX, it)
            })
        } else if (savedStateHandle.get<AuthFlow>(KEY_STATE_AUTH_FLOW) == null) {
            // A pending signup flow state takes priority over the welcome and end-of-trial
            // screens.
            val flowState = sdkAuthRepository.fetchLastSignupFlowState()
            if (flowState != null) {
                handleRegisterResponse(CommonStatus.CREATED_2XX, flowState)
            } else {
                // END_TRIAL when the repository reports the trial has ended, otherwise WELCOME.
                val authFlow = when {
                    sdkAuthRepository.isEndOfTrial(context) -> AuthFlow.END_TRIAL
                    else -> AuthFlow.WELCOME
                }
                navigateEmit(Event.NavigateTo(authFlow))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = authFlow
            }
        }
    }

    /**
     * loginBackPressFlow is read at call time, so the destination reflects whatever mode was last
     * set.
     */
    fun handleLogin(upsellSourceType: UpsellSourceType? = null) {
        navigateEmit(Event.NavigateTo(AuthFlow.LOGIN(loginBackPressFlow, upsellSourceType)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.LOGIN(loginBackPressFlow, upsellSourceType)
    }

    /**
     * Switches the mode first, so back from this login screen returns to WELCOME.
     */
    fun handleLoginFromWelcomeGuest() {
        loginBackPressFlow = LoginBackPressFlow.BACK_TO_WELCOME_GUEST
        navigateEmit(Event.NavigateTo(AuthFlow.LOGIN(loginBackPressFlow)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.LOGIN(loginBackPressFlow)
    }

    /**
     * Acts on the mode passed in, which the screen reads from its LOGIN destination, not on the
     * current field. Finishing clears the saved destination; dismiss and none emit nothing and
     * leave saved state as it was.
     */
    fun handleLoginBack(loginBackPressFlow: LoginBackPressFlow) {
        when (loginBackPressFlow) {
            LoginBackPressFlow.BACK_TO_FINISH -> {
                navigateEmit(Event.FinishWithSuccess)
                savedStateHandle[KEY_STATE_AUTH_FLOW] = null
            }
            LoginBackPressFlow.BACK_TO_WELCOME_GUEST -> {
                navigateEmit(Event.NavigateTo(AuthFlow.WELCOME))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.WELCOME
            }
            LoginBackPressFlow.BACK_TO_DISMISS -> {
                // Dismiss flow, do nothing
            }
            LoginBackPressFlow.NONE -> {
                // Do nothing
            }
        }
    }

    /**
     * BACK_TO_LOGIN builds LOGIN with the current login mode. BACK_TO_FINISH clears the saved
     * destination like the login finish case.
     */
    fun handleRegisterBack(registerBackPressFlow: RegisterBackPressFlow) {
        when (registerBackPressFlow) {
            RegisterBackPressFlow.BACK_TO_LOGIN -> {
                navigateEmit(Event.NavigateTo(AuthFlow.LOGIN(loginBackPressFlow)))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.LOGIN(loginBackPressFlow)
            }
            RegisterBackPressFlow.BACK_TO_FINISH -> {
                navigateEmit(Event.FinishWithSuccess)
                savedStateHandle[KEY_STATE_AUTH_FLOW] = null
            }
        }
    }

    /**
     * prepopulateEmail rides along in the destination and survives recreation through REGISTER's
     * parcel code.
     */
    fun handleTrial(prepopulateEmail: String? = null) {
        val destination = AuthFlow.REGISTER(
            registerBackPressFlow,
            prepopulateEmail,
        )
        navigateEmit(Event.NavigateTo(destination))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = destination
    }

    fun handleSignUp(upsellSignUpSourceType: UpsellSourceType) {
        navigateEmit(Event.NavigateTo(AuthFlow.SIGN_UP(upsellSignUpSourceType)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.SIGN_UP(upsellSignUpSourceType)
    }

    /**
     * Marks processing, sends the confirmation and routes the result through
     * handleRegisterResponse in the launched coroutine.
     */
    fun handleConfirmTrial(
        email: String,
        fields: NGPSignupAccountConfirmInputFields
    ) {
        processing.set(true)
        viewModelScope.launch(ioDispatcher + CoroutineContexts.getDefaultContext()) {
            val result = sdkAuthRepository.signupAccountConfirm(email, fields)
            withContext(mainDispatcher) {
                handleRegisterResponse(
                    result.status,
                    result.flowState
                )
            }
        }
    }

    /**
     * Continues a returning account with the given payment card; the result is routed the same way
     * as handleConfirmTrial.
     */
    fun handleConfirmAccountFound(paymentCard: String) {
        processing.set(true)
        viewModelScope.launch(ioDispatcher + CoroutineContexts.getDefaultContext()) {
            val result = sdkAuthRepository.signupReturningAccountContinue(paymentCard)
            withContext(mainDispatcher) {
                handleRegisterResponse(
                    result.status,
                    result.flowState
                )
            }
        }
    }

    /**
     * Open internal web browser to view given [url].
     */
    fun handlePrivacy(url: String?) {
        // A null url is allowed and is stored in the destination as is.
        navigateEmit(Event.NavigateTo(AuthFlow.WEB_BROWSER(url)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.WEB_BROWSER(url)
    }

    /**
     * Open internal web browser to view given [url].
     */
    fun handleTerms(url: String?) {
        // Opens the same destination type as handlePrivacy.
        navigateEmit(Event.NavigateTo(AuthFlow.WEB_BROWSER(url)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.WEB_BROWSER(url)
    }

    /**
     * Records the accepted end of trial through the repository, then goes to LOGIN with the
     * current back mode.
     */
    fun handleTrialOverContinue(context: Context) {
        sdkAuthRepository.endOfTrialAccepted(context.applicationContext)
        navigateEmit(Event.NavigateTo(AuthFlow.LOGIN(loginBackPressFlow)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.LOGIN(loginBackPressFlow)
    }

    /**
     * Clears the saved destination right away; logout runs without being awaited, and no
     * navigation is emitted here.
     */
    fun handleSignOut() {
        savedStateHandle[KEY_STATE_AUTH_FLOW] = null
        viewModelScope.launch(ioDispatcher + CoroutineContexts.getDefaultContext()) {
            sdkAuthRepository.logout()
        }
    }

    /**
     * Returns whether a navigation was emitted. For example, SignedIn returns false and stays put,
     * while a null state, from a missing agent, is treated like NotSignedIn and goes to WELCOME.
     */
    fun handleCopyUrlDismiss(): Boolean {
        return when (userAgent?.userState) {
            null,
            UserAgent.UserState.NotSignedIn -> {
                navigateEmit(Event.NavigateTo(AuthFlow.WELCOME))
                true
            }

            UserAgent.UserState.SignedInForceSelectProfile -> {
                navigateEmit(Event.NavigateTo(AuthFlow.PROFILES_GATE))
                true
            }

            UserAgent.UserState.SignedInAwaitTos -> {
                navigateEmit(Event.NavigateTo(AuthFlow.CONFIRM_TRIAL))
                true
            }

            UserAgent.UserState.SignedIn -> {
                // Do nothing
                false
            }

            UserAgent.UserState.SignedInAwaitFinishSignup -> {
                navigateEmit(Event.NavigateTo(AuthFlow.PROFILES_GATE))
                true
            }
        }
    }

    /**
     * Perform login via [sdkAuthRepository]
     */
    fun login(loginParams: LoginParams) {
        // The result is destructured as status and flow state, then handled on the main
        // dispatcher.
        processing.set(true)
        viewModelScope.launch(ioDispatcher + CoroutineContexts.getDefaultContext()) {
            val (status, flowState) = sdkAuthRepository.login(loginParams)
            withContext(mainDispatcher) {
                handleLoginResponse(status, flowState)
            }
        }
    }

    /**
     * Perform registration via [sdkAuthRepository]
     */
    fun register(
        email: String,
        signupFields: NGPSignupRegistrationInputFields
    ) {
        processing.set(true)
        viewModelScope.launch(ioDispatcher + CoroutineContexts.getDefaultContext()) {
            // The call depends on user type: a null type submits a plain registration, and GUEST
            // upgrades to a registered guest. MEMBER and REGISTERED_GUEST throw when
            // AssertUtils.shouldThrow() is true; otherwise they also submit a plain registration.
            val result = when (userAgent?.userType) {
                null -> sdkAuthRepository.signupRegistrationSubmit(email, signupFields)

                UserType.GUEST -> sdkAuthRepository.signupGuest2RegisteredGuest(email, signupFields)

                UserType.MEMBER,
                UserType.REGISTERED_GUEST -> {
                    if (AssertUtils.shouldThrow()) {
                        throw IllegalStateException("Should not be in registration flow as RegisteredGuest")
                    }
                    sdkAuthRepository.signupRegistrationSubmit(email, signupFields)
                }
            }
            // The returned fields are passed on so an existing-account error can offer the entered
            // email and password.
            withContext(mainDispatcher) {
                handleRegisterSubmitResponse(
                    result.status,
                    result.fields,
                    result.flowState
                )
            }
        }
    }

    /**
     * The flow state is saved before branching, so the getters below see it even after a failure.
     * A failure whose flow state is in returning-account mode goes to ACCOUNT_FOUND and returns
     * early.
     */
    fun handleLoginResponse(status: Status, flowState: SignupFlowState?) {
        savedStateHandle[KEY_STATE_FLOW_STATE] = gson.toJson(flowState)
        if (!status.isSuccess &&
            flowState?.mode?.modeFields?.onNGPSignupReturningAccountMode != null
        ) {
            val destination = AuthFlow.ACCOUNT_FOUND
            navigateEmit(Event.NavigateTo(destination))
            savedStateHandle[KEY_STATE_AUTH_FLOW] = destination
            return
        }
        // On success a signup error wins, then returning-account mode, then the profile gate. For
        // example, success with no error and no returning-account mode goes to PROFILES_GATE.
        if (status.isSuccess) {
            val signupError = flowState?.error
            if (signupError != null) {
                navigateEmit(
                    Event.ShowServerError(
                        signupError.alert?.title?.locValue?.value,
                        signupError.alert?.message?.locValue?.value,
                        signupError.alert?.errorCode,
                        AuthFlow.REGISTER(registerBackPressFlow)
                    )
                )
            } else if (flowState?.mode?.modeFields?.onNGPSignupReturningAccountMode != null) {
                navigateEmit(Event.NavigateTo(AuthFlow.ACCOUNT_FOUND))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.ACCOUNT_FOUND
            } else {
                navigateEmit(Event.NavigateTo(AuthFlow.PROFILES_GATE))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.PROFILES_GATE
            }
        } else {
            Log.d(TAG, "nf_login handleLoginResponse flowState: $flowState")
            navigateEmit(
                Event.ShowError(
                    status,
                    AuthFlow.LOGIN(loginBackPressFlow)
                )
            )
        }
        processing.set(false)
    }

    /**
     * Checks mode fields in a fixed order, and the first non-null one decides the destination. Any
     * other failure status shows an error whose destination is REGISTER.
     */
    private fun handleRegisterResponse(status: Status, flowState: SignupFlowState?) {
        savedStateHandle[KEY_STATE_FLOW_STATE] = gson.toJson(flowState)
        if (status.isSuccess) {
            if (flowState?.mode?.modeFields?.onNGPSignupRegistrationMode != null) {
                navigateEmit(Event.NavigateTo(AuthFlow.REGISTER(registerBackPressFlow)))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.REGISTER(registerBackPressFlow)
            } else if (flowState?.mode?.modeFields?.onNGPSignupOrderConfirmMode != null) {
                // Order-confirm mode only logs and emits nothing.
                Log.e(TAG, "handleRegisterResponse: onNGPSignupOrderConfirmMode not null, should never happen")
            } else if (flowState?.mode?.modeFields?.onNGPSignupMembershipActiveMode != null) {
                // The user type is read when the response arrives, so a guest upgraded by register
                // already reports REGISTERED_GUEST and goes to COPY_URL.
                if (userAgent?.userType == UserType.REGISTERED_GUEST) {
                    navigateEmit(Event.NavigateTo(AuthFlow.COPY_URL))
                    savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.COPY_URL
                } else {
                    navigateEmit(Event.NavigateTo(AuthFlow.PROFILES_GATE))
                    savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.PROFILES_GATE
                }
            } else if (flowState?.mode?.modeFields?.onNGPSignupReturningAccountMode != null) {
                navigateEmit(Event.NavigateTo(AuthFlow.ACCOUNT_FOUND))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.ACCOUNT_FOUND
            } else if (flowState?.mode?.modeFields?.onNGPSignupAccountConfirmMode != null) {
                navigateEmit(Event.NavigateTo(AuthFlow.CONFIRM_TRIAL))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.CONFIRM_TRIAL
            } else if (flowState?.mode?.modeFields?.onNGPSignupCopyLinkMode != null) {
                navigateEmit(Event.NavigateTo(AuthFlow.COPY_URL))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.COPY_URL
            } else {
                // No known mode matched; the typename is logged and no navigation is emitted.
                Log.e(TAG, "handleRegisterResponse: ${flowState?.mode?.__typename}, should never happen")
            }
        } else {
            navigateEmit(
                Event.ShowError(
                    status,
                    AuthFlow.REGISTER(registerBackPressFlow)
                )
            )
        }
        processing.set(false)
    }

    /**
     * The repository returns a status and profile pair, handled on the main dispatcher.
     */
    fun fetchProfilesList() {
        viewModelScope.launch(ioDispatcher + CoroutineContexts.getDefaultContext()) {
            sdkAuthRepository.getProfilesList().also {
                withContext(mainDispatcher) {
                    handleResponse(it.status, it.profileList)
                }
            }
        }
    }

    /**
     * A successful refresh ends the flow with FinishWithSuccess; a failure shows an error pointing
     * at PROFILES_GATE.
     */
    fun refreshProfilesList() {
        viewModelScope.launch(ioDispatcher + CoroutineContexts.getDefaultContext()) {
            sdkAuthRepository.refreshProfiles().also {
                withContext(mainDispatcher) {
                    handleRefreshProfilesResponse(it)
                }
            }
        }
    }

    /**
     * Check if the user profile is ready to be selected.
     */
    fun isProfileReadyToUse(callback: (Boolean) -> Unit) {
        // The check runs on the IO dispatcher, and the callback is handed straight to
        // checkProfileReadyToUse.
        viewModelScope.launch(ioDispatcher + CoroutineContexts.getDefaultContext()) {
            checkProfileReadyToUse(callback)
        }
    }

    /**
     * Reads the locale through UserLocaleRepository's instance for the given context; no view-model state
     * is involved.
     */
    fun getCurrentAppLocale(context: Context): UserLocale =
        UserLocaleRepository.getInstance(context).getUserLocale()

    /**
     * Null when no flow state is saved or it is not in returning-account mode.
     */
    fun getReturningAccount(): ModeFields.OnNGPSignupReturningAccountMode? =
        loadSignupFlowState()?.let {
            it.mode.modeFields.onNGPSignupReturningAccountMode
        }

    /**
     * Null when no flow state has been saved yet.
     */
    fun getFlowKey(): String? =
        loadSignupFlowState()?.let {
            it.flowKey
        }

    /**
     * Null unless the saved flow state is in account-confirm mode.
     */
    fun getOrderConfirm(): ModeFields.OnNGPSignupAccountConfirmMode? =
        loadSignupFlowState()?.let {
            it.mode.modeFields.onNGPSignupAccountConfirmMode
        }

    /**
     * Also called from init; the result goes to handleLoginConfigResult on the main dispatcher.
     */
    fun fetchLoginConfig() {
        viewModelScope.launch(ioDispatcher + CoroutineContexts.getDefaultContext()) {
            sdkAuthRepository.fetchLoginConfig().also {
                withContext(mainDispatcher) {
                    handleLoginConfigResult(it)
                }
            }
        }
    }

    /**
     * The default callback does nothing, which is what init uses; callers may pass one to learn
     * the result.
     */
    internal fun fetchRegistrationConfig(callback: (AuthRepository.FetchRegistrationConfigResult) -> Unit = { }) {
        viewModelScope.launch(ioDispatcher + CoroutineContexts.getDefaultContext()) {
            sdkAuthRepository.fetchRegistrationConfig().also {
                withContext(mainDispatcher) {
                    handleRegistrationConfigResult(it, callback)
                }
            }
        }
    }

    fun handleCountryCodeSelected(phoneCode: PhoneCode) {
        // postValue may be called from any thread. When several posts come before the main thread
        // runs, only the last value is delivered.
        _currentCountryCode.postValue(phoneCode)
    }

    /**
     * Title and message come from the SDK's string resources. errorCode is the status text, or
     * null when status is null, and NONE means no follow-up screen.
     */
    fun handleSignUpFailure(context: Context, status: StatusCode?) {
        navigateEmit(
            Event.ShowServerError(
                title = context.getString(com.netflix.nfgsdk.R.string.error_login_failure_unknown_title),
                message = context.getString(com.netflix.nfgsdk.R.string.error_login_failure_unknown_message),
                errorCode = status?.toString(),
                destination = AuthFlow.NONE
            )
        )
    }

    fun shouldShowAccountTransfer(): Boolean {
        return sdkAuthRepository.shouldShowAccountTransfer()
    }

    /**
     * Callers never suspend: each event gets its own coroutine on the main dispatcher, so emission
     * happens later, not within this call.
     */
    internal fun navigateEmit(event: Event) {
        viewModelScope.launch(mainDispatcher + CoroutineContexts.getDefaultContext()) {
            _navigateTo.emit(event)
        }
    }

    /**
     * The copy-link mode may be null here, and toData is called on it directly, so it accepts a
     * null receiver.
     */
    fun getCopyLinkData(): CopyLinkData? =
        loadSignupFlowState()?.mode?.modeFields?.onNGPSignupCopyLinkMode.toData()

    /**
     * Saves the flow state, then sorts signup errors before falling back to the normal register
     * routing. Because of that check, handleRegisterResponse only runs when the server returned no
     * signup error.
     */
    private fun handleRegisterSubmitResponse(
        status: Status,
        fields: NGPSignupRegistrationInputFields,
        flowState: SignupFlowState?
    ) {
        savedStateHandle[KEY_STATE_FLOW_STATE] = gson.toJson(flowState)

        val signupError = flowState?.error
        // The match ignores case, so an error code of account_already_exists also takes this
        // branch.
        if (signupError != null &&
            signupError.reason.value
                .equals("ACCOUNT_ALREADY_EXISTS", ignoreCase = true)) {
            navigateEmit(
                Event.ShowServerErrorWithChoice(
                    signupError.alert?.title?.locValue?.value,
                    signupError.alert?.message?.locValue?.value,
                    CommonStatus.NetworkError.getStatusCode().name,
                    signupError.alert?.dismissAction?.label?.locValue?.value,
                    signupError.alert?.secondaryAction?.label?.locValue?.value,
                    fields.email.getOrNull(),
                    fields.password.getOrNull(),
                    AuthFlow.REGISTER(registerBackPressFlow)
                )
            )
        } else if (signupError != null) {
            navigateEmit(
                Event.ShowServerError(
                    signupError.alert?.title?.locValue?.value,
                    signupError.alert?.message?.locValue?.value,
                    signupError.alert?.errorCode,
                    AuthFlow.REGISTER(registerBackPressFlow)
                )
            )
        } else {
            handleRegisterResponse(status, flowState)
        }
        processing.set(false)
    }

    /**
     * Inspect profiles list arrived from the server and update local reference.
     */
    private fun handleResponse(status: Status, list: List<UserProfile>) {
        // ALREADY_PROCESSED shows an error. Every other status, including failures, posts the list
        // after filtering.
        if (status == CommonStatus.ALREADY_PROCESSED) {
            navigateEmit(Event.ShowError(status, AuthFlow.PROFILES_GATE))
        } else {
            list
                .filter { it.isKidsProfile == false }
                .let { profilesData ->
                    _profilesData.postValue(profilesData)
                }
        }
    }

    private fun handleRefreshProfilesResponse(status: Status) {
        if (status.isSuccess) {
            navigateEmit(Event.FinishWithSuccess)
        } else {
            navigateEmit(Event.ShowError(status, AuthFlow.PROFILES_GATE))
        }
    }

    /**
     * Carried on navigateTo; screens switch on the subtype to navigate, finish or show an error.
     */
    sealed class Event {
        data class NavigateTo(val destination: AuthFlow) : Event()

        object FinishWithSuccess : Event()

        data class ShowPinDialog(val profile: UserProfile) : Event()

        object ShowLoading : Event()

        data class ShowServerError(
            val title: String?,
            val message: String?,
            val errorCode: String?,
            val destination: AuthFlow,
        ) : Event()

        @Parcelize
        data class ShowServerErrorWithChoice(
            val title: String?,
            val message: String?,
            val errorCode: String?,
            val dismissAction: String?,
            val secondaryAction: String?,
            val emailToPass: String?,
            val pwdToPass: String?,
            val destination: AuthFlow,
        ) : Parcelable, Event()

        data class ShowError(val status: Status, val destination: AuthFlow) : Event()
    }

    sealed class AuthFlow : Parcelable {
        @Parcelize
        object WELCOME : AuthFlow()
        class LOGIN(
            val loginBackPressFlow: LoginBackPressFlow,
            val upsellSourceType: UpsellSourceType? = null,
        ) : AuthFlow() {
            /**
             * Writes the back mode's enum name, then 0 for no source or 1 followed by the source
             * name. For example, LOGIN(BACK_TO_FINISH, null) writes BACK_TO_FINISH and then 0.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(loginBackPressFlow.name)
                if (upsellSourceType == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeString(upsellSourceType.name)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<LOGIN> = object : Parcelable.Creator<LOGIN> {
                    // Reads in the same order writeToParcel wrote. valueOf throws if a stored name
                    // no longer matches an enum constant.
                    override fun createFromParcel(parcel: Parcel): LOGIN {
                        return LOGIN(
                            LoginBackPressFlow.valueOf(parcel.readString()!!),
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                UpsellSourceType.valueOf(parcel.readString()!!)
                            }
                        )
                    }

                    override fun newArray(size: Int): Array<LOGIN?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        class REGISTER(
            val registerBackPressFlow: RegisterBackPressFlow,
            val prepopulateEmail: String? = null
        ) : AuthFlow() {
            /**
             * writeString accepts null and readString returns it, so a missing email round-trips
             * without a presence flag.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(registerBackPressFlow.name)
                parcel.writeString(prepopulateEmail)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<REGISTER> {
                override fun createFromParcel(parcel: Parcel): REGISTER {
                    return REGISTER(
                        RegisterBackPressFlow.valueOf(parcel.readString()!!),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<REGISTER?> {
                    return arrayOfNulls(size)
                }
            }
        }

        class SIGN_UP(val upsellSourceType: UpsellSourceType) : AuthFlow() {
            /**
             * Writes only the source type's enum name, which createFromParcel turns back with
             * valueOf.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(upsellSourceType.name)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<SIGN_UP> {
                override fun createFromParcel(parcel: Parcel): SIGN_UP {
                    return SIGN_UP(
                        UpsellSourceType.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<SIGN_UP?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @Parcelize
        data class WEB_BROWSER(val url: String? = null) : AuthFlow()
        @Parcelize
        object COPY_URL : AuthFlow()
        @Parcelize
        object CONFIRM_TRIAL : AuthFlow()
        @Parcelize
        object ACCOUNT_FOUND : AuthFlow()
        @Parcelize
        object END_TRIAL : AuthFlow()
        @Parcelize
        object PROFILES_GATE : AuthFlow()
        @Parcelize
        object NONE : AuthFlow()
        @Parcelize
        object HANDLE_CREATION : AuthFlow()
    }

    companion object {
        private const val TAG = "SdkAuthViewModel"
        /**
         * This key holds an AuthFlow, the other holds the flow state as a JSON string; both are
         * written only by this class.
         */
        private const val KEY_STATE_AUTH_FLOW = "KEY_STATE_AUTH_FLOW"
        private const val KEY_STATE_FLOW_STATE = "KEY_STATE_FLOW_STATE"
    }
}
