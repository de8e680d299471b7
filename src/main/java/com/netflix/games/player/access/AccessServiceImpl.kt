/*
 * Checks whether the signed-in player may play, keeps the latest check result in a state flow, and
 * routes the player into login, profile gate, signup, discovery, moderation or error UI. Checks
 * run at construction, on every app foreground and on explicit calls; each first waits for
 * platform status, which on the first success also captures the game session and registers a user
 * listener. requestPlayerAccess waits on the flow for a ready result, acts on it, logs start and
 * end events and returns the current profile's access info. Access and transfer events reach
 * handlers on the main dispatcher.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUi
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUiEnd
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccess
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccessEnd
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.ActivityWaiter
import com.netflix.games.internal.SystemTimeProvider
import com.netflix.games.telemetry.MetricEmitter
import com.netflix.games.performance.crashreporting.CrashReporterProvider
import com.netflix.games.player.access.automation.AutomationEventHandler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppForegroundTracker
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigRefreshTrigger
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.DiscoveryConfig
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateConfigProvider
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.DefaultPlayerAccessCheckFactory
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.NfgSdkHelper
import com.netflix.nfgsdk.internal.SessionHolder
import com.netflix.nfgsdk.internal.session.GameSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.milliseconds

/**
 * The class is its own coroutine scope, so every launch below runs on the injected context (IO by
 * default) unless a dispatcher is given.
 */
internal class AccessServiceImpl(
	private val platform: NetflixPlatform,
	private val appContext: GameAppContext,
	private val userAgent: UserAgent,
	private val collector: DiscoveryConfig,
	private val logger: ClLogger,
	private val metricSink: MetricEmitter,
	override val coroutineContext: CoroutineContext = Dispatchers.IO,
	private val sessionFactory: DefaultPlayerAccessCheckFactory = DefaultPlayerAccessCheckFactory(),
	private val sessionHolder: SessionHolder = SessionHolder(appContext),
) : PlayerAccess, CoroutineScope {

	/**
	 * The foreground tracker serves two jobs: it feeds the ActivityWaiter used by
	 * requestPlayerAccess and receives the foreground listener registered after the first check.
	 */
	private val activityProvider = platform.getServiceRegistry().getForegroundTracker()
	private var accessInfoHolder = ActivityWaiter(activityProvider)
	/**
	 * Holds the most recent access check outcome; observers and requestPlayerAccess read it, and
	 * only code holding resultMutex writes it.
	 */
	private val latestResult = MutableStateFlow(CheckAccessResult.initial())
	/**
	 * Serializes requestPlayerAccess calls so that two callers never drive UI flows for the same
	 * result at once.
	 */
	private val accessCheckMutex = Mutex()
	private val resultMutex = Mutex()
	/**
	 * The last event broadcast to handlers; its current value becomes the previous value of the
	 * next event built.
	 */
	private var lastEvent: PlayerAccessEvent = PlayerAccessEvent(null, null)

	/**
	 * Guards the one-time setup in getStatus; firstInit is tested again inside the lock so only
	 * the first caller performs it.
	 */
	private val statefulMutex = Mutex()

	/**
	 * Captured from the service registry on the first successful status; its session id tags every
	 * analytics event, so it is null before then.
	 */
	private var snapshot: GameSession? = null

	private var firstInit = true

	/**
	 * Properties above are initialized before this block runs, so the state flow and mutexes exist
	 * when the launched check starts.
	 */
	init {
		Log.d(TAG, "init")

		if (DebugUtils.isDebugEnabled()) {
			// Attached while lastEvent is still empty, so this handler gets no replayed event,
			// only later ones.
			addEventHandler(AutomationEventHandler(appContext.getAppContext()))
		}

		// The foreground listener is registered only after the first check finishes, so a
		// foreground signal cannot start a check ahead of the initial one.
		launch {
			checkPlayerAccessInternal("init")
			registerForegroundListener()
		}
	}

	override suspend fun checkPlayerAccess(): CheckAccessResult = checkPlayerAccessInternal("service_api_call")

	override fun observeCheckAccessResult(): Flow<CheckAccessResult> = latestResult.asStateFlow()

	override suspend fun resetCheckAccessResult() {
		setLastCheckAccessResult(CheckAccessResult.initial(), "reset")
	}

	/**
	 * Takes the same lock as checkPlayerAccessInternal, so a reset cannot interleave with a
	 * running check and be overwritten halfway.
	 */
	private suspend fun setLastCheckAccessResult(result: CheckAccessResult, reason: String) = resultMutex.withLock {
		Log.d(TAG, "setLastCheckAccessResult[$reason]: ${result.state}")
		latestResult.value = result
	}

	/**
	 * Status is awaited before taking resultMutex so that a slow platform start does not block
	 * resets or other writers. On a failed status the result becomes SHOW_ERROR carrying that
	 * status; otherwise a new check session with its own random id runs and its result is stored.
	 * The returned value is a copy taken while still holding the lock.
	 */
	private suspend fun checkPlayerAccessInternal(reason: String): CheckAccessResult {
		val status = getStatus()
		return resultMutex.withLock {
			if (!status.isSucceeded()) {
				latestResult.value = CheckAccessResult(CheckAccessState.SHOW_ERROR, status)
			} else {
				val sessionId = UUID.randomUUID().toString()
				Log.i(TAG, "checkPlayerAccessInternal [$reason] start")
				// A succeeded status means getStatus has already stored the game session, which is
				// why the non-null assertion is reached only on this branch.
				val snapshotSession = snapshot!!
				val session = sessionFactory.create(
					appContext,
					platform,
					userAgent,
					logger,
					collector,
					snapshotSession,
					sessionId,
					metricSink,
				)
				latestResult.value = session.check()
			}
			Log.d(TAG, "lastCheckAccessResult[checkPlayerAccessInternal] ${latestResult.value.state}")
			latestResult.value.copy()
		}
	}

	/**
	 * Returns the platform status unchanged; on the first successful call it also performs
	 * one-time setup. A failed status skips setup and leaves firstInit true, so the setup is tried
	 * again on the next call.
	 */
	private suspend fun getStatus(): Status {
		val preCheckStatus = platform.awaitInitialization()
		if (!preCheckStatus.isSucceeded() || !firstInit) {
			return preCheckStatus
		}
		statefulMutex.withLock {
			if (firstInit) {
				Log.i(TAG, "Initializing SDK state")
				// Setup stops with an exception if the registry has no GameSession, and firstInit
				// then stays true.
				val snapshotValue = platform.getServiceRegistry()
					.getService(GameSession::class.java)
					?: throw IllegalStateException("GameSession wasn't initialized.")
				snapshot = snapshotValue
				// Seeds lastEvent so handlers added later get an immediate replay of the current
				// access info.
				lastEvent = PlayerAccessEvent(
					current = getPlayerAccessInfo(userAgent),
					previous = lastEvent.current,
				)
				CrashReporterProvider.crashReporter().updatePlayerId(userAgent.currentPlayerId)
				// From now on every user status change rebroadcasts access info and, when guest
				// data and a player id exist, a transfer event.
				userAgent.addListener(
					UserStatusListener {
						sendSdkReady("userStatusChanged")
						sendTransferEvent()
					},
				)
				// Cleared last, so a failure in any earlier step lets the next call redo the whole
				// setup.
				firstInit = false
			}
		}
		return preCheckStatus
	}

	override suspend fun requestPlayerToken(): NetflixResult<String> {
		val status = getStatus()
		// A failed status maps to error code -2, with the status code's text as the message.
		return when {
			status.isSucceeded() -> {
				PlayerAuthCodeRequest(
					logger,
					snapshot?.getSessionId(),
					SystemTimeProvider,
				).fetchAuthCode(userAgent)
			}
			else -> NetflixResult.Companion.withError(
				-2,
				status.getStatusCode().toString(),
			)
		}
	}

	override fun showUpgradeMembership() {
		// Nothing is shown when either the user type or its membership status is null.
		userAgent.userType?.toMembershipStatus()?.let { status ->
			appContext.getSdkUi()
				.showUpgradeMembership(status)
		}
	}

	override fun showNetflixAccessButton(activity: Activity, location: Location): NetflixResult<Unit> {
		Log.v(TAG, "showNetflixAccessButton activity=$activity")
		return appContext.getSdkUi().showNetflixMenuButton(
			userAgent,
			activity,
			location,
		)
	}

	override fun hideNetflixAccessButton(activity: Activity): NetflixResult<Unit> {
		Log.v(TAG, "hideNetflixAccessButton activity=$activity")
		return appContext.getSdkUi().hideNetflixMenuButton(activity)
	}

	/**
	 * A newly added handler gets the cached event at once if any access info is known. Example:
	 * after setup set current to a profile, a handler added later receives that event immediately.
	 */
	override fun addEventHandler(handler: EventHandler) {
		appContext.getEventManager().addHandler(handler)
		if (lastEvent.current != null || lastEvent.previous != null) {
			handler.onPlayerAccessChanged(lastEvent)
		}
	}

	override fun removeEventHandler(handler: EventHandler) {
		appContext.getEventManager().removeHandler(handler)
	}

	/**
	 * Checks run in a fixed order, and the first failing one picks the code: -2 platform, -3
	 * profile, -5101 guest data, then -5102 for both guest mode and a missing player id. A member
	 * with no guest data therefore gets -5101, not a success.
	 */
	override fun getPlayerTransferInfo(): NetflixResult<PlayerTransferInfo> {
		if (!platform.isInitialized()) {
			return NetflixResult.Companion.withError(
				-2,
				"Platform is not initialized",
			)
		}

		if (!userAgent.isProfileReadyToUse) {
			return NetflixResult.Companion.withError(
				-3,
				"User agent player is not ready",
			)
		}

		val guestAccountData = userAgent.guestAccountData
			?: return NetflixResult.Companion.withError(
				-5101,
				"User agent guest info missing",
			)

		if (userAgent.userType != UserType.MEMBER) {
			return NetflixResult.Companion.withError(
				-5102,
				"User agent is still in guest mode",
			)
		}

		val playerId = userAgent.currentPlayerId
			?: return NetflixResult.Companion.withError(
				-5102,
				"User agent player id is not ready",
			)

		return NetflixResult.Companion.withData(
			PlayerTransferInfo(
				playerId,
				guestAccountData.playerId,
				guestAccountData.userChoseGuestProgress,
			),
		)
	}

	override suspend fun showParentalGate(): NetflixResult<ParentalGateResult> {
		val tracker = ParentalGateLogger(
			logger,
			SystemTimeProvider,
			UUID.randomUUID().toString(),
			snapshot?.getSessionId(),
		)
		val status = getStatus()
		// This uses isError rather than isSucceeded; the -2 code and the tracker's error log share
		// the same value.
		if (status.isError()) {
			tracker.logError(-2)
			return NetflixResult.Companion.withError(
				-2,
				status.getStatusCode().toString(),
			)
		}

		// Games without the player gate feature get -9 and never see the gate UI.
		if (!PlayerGateConfigProvider.Companion.getPlayerGateConfigProvider().isFeatureSupported()) {
			tracker.logError(-9)
			return NetflixResult.Companion.withError(
				-9,
				"ShowParentalGateModal API is not supported for this game.",
			)
		}

		val gateResult = appContext.getSdkUi().showParentalGate(appContext.getAppContext())!!

		tracker.logEnd(gateResult)

		return NetflixResult.Companion.withData(gateResult)
	}

	/**
	 * The whole request runs on IO, and it holds accessCheckMutex from the wait until the result
	 * is built.
	 */
	override suspend fun requestPlayerAccess(displayUpsell: Boolean): NetflixResult<PlayerAccessInfo> =
		withContext(Dispatchers.IO) {
			Log.d(TAG, "RequestPlayerAccess start")
			val sessionId = UUID.randomUUID().toString()
			val timestamp = SystemTimeProvider.currentTimeMillis()
			logRequestStart(displayUpsell, sessionId)
			accessCheckMutex.withLock {
				Log.d(TAG, "RequestPlayerAccess: waiting for check access result")
				val waitStart = SystemTimeProvider.currentTimeMillis()
				// Waits up to 100,000 ms (100 s) for a state other than NOT_READY. On timeout,
				// catch emits CheckAccessResult.initial(); because catch sits after filter, that
				// fallback is returned without being filtered.
				val result = observeCheckAccessResult()
					.filter { it.state != CheckAccessState.NOT_READY }
					.timeout(100_000.milliseconds)
					.catch { emit(CheckAccessResult.initial()) }
					.first()
				val waitTime = SystemTimeProvider.currentTimeMillis() - waitStart
				Log.d(
					TAG,
					"RequestPlayerAccess: Done waiting for check access result [state: ${latestResult.value.state}] after $waitTime ms ",
				)
				// Any intent on the awaited activity is checked for a deep link before UI flows
				// start; a null activity skips this.
				val activity = accessInfoHolder.awaitActivity()
				Log.v(TAG, "requestPlayerAccess activity ${activity?.componentName}")
				activity?.let { NfgSdkHelper.logDeepLink(it.intent) }

				handleCheckAccessResult(result, displayUpsell)
				logRequestEnd(result, SystemTimeProvider.currentTimeMillis() - timestamp, sessionId, displayUpsell)
				// The return value comes from the current profile, not from the check result, so
				// it can carry data even after an error flow was shown.
				val accessResult = getPlayerAccessResult()
				Log.d(TAG, "RequestPlayerAccess end with data: ${accessResult.data}, error: ${accessResult.error}")
				accessResult
			}
		}

	private suspend fun refreshPlatformConfigOnForeground() {
		Log.d(TAG, "refreshPlatformConfigOnForeground")
		// The config agent is looked up through the global platform provider, not through the
		// injected platform.
		val agent = NetflixPlatformProvider.netflixPlatformProperty
			?.getServiceRegistry()
			?.getService(SdkConfigAgent::class.java)
		agent!!.refresh(ConfigRefreshTrigger.AppForeground)
	}

	/**
	 * On foreground, UI is shown again only when the last stopped Netflix activity belongs to a
	 * Netflix UI flow, meaning the player left the app from inside that flow. SHOW_ERROR also
	 * shows UI for ACCESS_ERROR or PROFILE_ERROR wherever the player left from. Example:
	 * SHOW_LOGIN_SCREEN with MenuActivity last stopped gives true; with no Netflix activity
	 * stopped it gives false.
	 */
	private fun shouldShowNetflixUIOnAppForeground(result: CheckAccessResult): Boolean {
		val state = result.state
		val lastActivity = NetflixActivityStateManager.getLastStoppedNetflixActivity()
		Log.d(TAG, "shouldShowNetflixUIOnAppForeground: $state, lastActivity: $lastActivity")
		return when (result.state) {
			CheckAccessState.SHOW_LOGIN_SCREEN,
			CheckAccessState.SHOW_PROFILE_GATE,
			-> netflixUiActivities.contains(NetflixActivityStateManager.getLastStoppedNetflixActivity())
			CheckAccessState.SHOW_ERROR ->
				netflixUiActivities.contains(NetflixActivityStateManager.getLastStoppedNetflixActivity()) ||
					result.status == CommonStatus.ACCESS_ERROR ||
					result.status == CommonStatus.PROFILE_ERROR
			CheckAccessState.SHOW_REGISTRATION_SCREEN,
			CheckAccessState.SHOW_COPY_LINK,
			-> netflixUiActivities.contains(NetflixActivityStateManager.getLastStoppedNetflixActivity())
			else -> false
		}
	}

	/**
	 * Turns a check state into the matching UI flow. displayUpsell only matters for states with
	 * nothing to show: it decides whether handlers get an access event. Such events are built from
	 * lastEvent but do not replace it, so the next event keeps the same previous value.
	 */
	private suspend fun handleCheckAccessResult(result: CheckAccessResult, displayUpsell: Boolean) {
		Log.i(TAG, "handleCheckAccessResult ${result.state}")
		when (result.state) {
			CheckAccessState.SHOW_LOGIN_SCREEN,
			CheckAccessState.PLAYER_ACCESS_LOST,
			-> {
				// Skip when a login screen is already showing
				val loginVisible =
					loginActivities.contains(NetflixActivityStateManager.getLastStoppedNetflixActivity()) &&
						NetflixActivityStateManager.getNetflixActivityVisibilityCount() > 0
				if (!loginVisible) {
					appContext.getSdkUi().completeLoginPasswordUIFlow()
				}
			}
			// A missing gate reason falls back to ProfileGateReason.unknown, so the gate flow
			// always gets a reason.
			CheckAccessState.SHOW_PROFILE_GATE -> {
				val reason = result.profileGateReason ?: ProfileGateReason.unknown
				Log.i(TAG, "handleCheckAccessResult SHOW_PROFILE_GATE reason $reason")
				appContext.getSdkUi().completeShowProfileGateFlow(reason)
			}
			CheckAccessState.SHOW_REGISTRATION_SCREEN -> appContext.getSdkUi().completeConfirmTrialUIFlow()
			CheckAccessState.SHOW_COPY_LINK -> appContext.getSdkUi().completeSignupUIFlow()
			CheckAccessState.PLAYER_ACCESS_OK -> {
				Log.i(
					TAG,
					"handleCheckAccessResult state ${result.state.name} nothing to show, return player access.",
				)
				if (displayUpsell) {
					withContext(Dispatchers.Main) {
						appContext.getEventManager().notifyPlayerAccessChanged(buildPlayerAccessEvent())
					}
				}
			}
			// With the discovery feature off, this state behaves like PLAYER_ACCESS_OK.
			CheckAccessState.SHOW_DISCOVERY_HOME -> {
				if (collector.isDiscoveryHomeEnabled()) {
					appContext.getSdkUi()
						.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
				} else if (displayUpsell) {
					withContext(Dispatchers.Main) {
						appContext.getEventManager().notifyPlayerAccessChanged(buildPlayerAccessEvent())
					}
				}
			}
			CheckAccessState.SHOW_DISCOVERY_PROFILE_GATE -> {
				if (collector.isDiscoveryProfileGateEnabled()) {
					appContext.getSdkUi()
						.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY)
				} else if (displayUpsell) {
					withContext(Dispatchers.Main) {
						appContext.getEventManager().notifyPlayerAccessChanged(buildPlayerAccessEvent())
					}
				}
			}
			CheckAccessState.MODERATION_ENFORCEMENT -> {
				val moderationMessage = result.moderationMessage
				// Moderation without a message falls back to the generic error flow with the
				// result's status.
				if (moderationMessage == null) {
					Log.w(
						TAG,
						"handleCheckAccessResult MODERATION_ENFORCEMENT but moderationMessage is null status=${result.status}",
					)
					appContext.getSdkUi().completeCheckPlayerAccessErrorFlow(result.status)
				} else {
					appContext.getSdkUi().completeModerationActivity(moderationMessage)
				}
			}
			else -> {
				Log.i(TAG, "handleCheckAccessResult ${result.state} status=${result.status}")
				appContext.getSdkUi().completeCheckPlayerAccessErrorFlow(result.status)
			}
		}
	}

	/**
	 * Config is refreshed before the check so the check sees foreground config. UI is handled with
	 * displayUpsell false, so an OK result sends no event here.
	 */
	private fun checkAccessOnForeground() {
		launch(Dispatchers.IO) {
			refreshPlatformConfigOnForeground()
			val result = checkPlayerAccessInternal("foreground")
			if (shouldShowNetflixUIOnAppForeground(result)) {
				handleCheckAccessResult(result, false)
			}
		}
	}

	/**
	 * The start event type follows displayUpsell: NetflixUi when true, RequestPlayerAccess when
	 * false, which pairs with the end event chosen in logRequestEnd.
	 */
	private fun logRequestStart(displayUpsell: Boolean, sessionId: String) {
		if (displayUpsell) {
			logger.logEvent(
				NetflixUi(sessionId, snapshot?.getSessionId(), NetflixPlatformProvider.gameSdkType, null),
			)
		} else {
			logger.logEvent(
				RequestPlayerAccess(sessionId, snapshot?.getSessionId(), NetflixPlatformProvider.gameSdkType, null),
			)
		}
	}

	private fun logRequestEnd(result: CheckAccessResult?, durationMs: Long, sessionId: String, displayUpsell: Boolean) {
		// Maps every state, plus null, to the screen reported in the end event; for moderation the
		// status code picks ban, suspension or warning, and other codes map to the error dialog.
		val appView = when (result?.state) {
			null, CheckAccessState.PLAYER_ACCESS_OK -> AppView.netflixGameUi
			CheckAccessState.SHOW_LOGIN_SCREEN, CheckAccessState.PLAYER_ACCESS_LOST -> AppView.login
			CheckAccessState.SHOW_PROFILE_GATE -> AppView.profilesGate
			CheckAccessState.SHOW_ERROR, CheckAccessState.TRY_OFFLINE_ON_NETWORK_ERROR -> AppView.errorDialog
			CheckAccessState.SHOW_REGISTRATION_SCREEN -> AppView.registration
			CheckAccessState.SHOW_COPY_LINK -> AppView.finishSignUp
			CheckAccessState.SHOW_DISCOVERY_HOME -> AppView.netflixGameMenu
			CheckAccessState.SHOW_DISCOVERY_PROFILE_GATE -> AppView.netflixGameMenu
			CheckAccessState.MODERATION_ENFORCEMENT -> when (result?.status?.getStatusCode()) {
				StatusCode.NGP_ACCESS_PROFILE_BANNED -> AppView.gameModerationBanInterstitial
				StatusCode.NGP_ACCESS_PROFILE_SUSPENDED -> AppView.gameModerationGameSuspensionInterstitial
				StatusCode.NGP_ACCESS_PROFILE_WARNED -> AppView.gameModerationWarningInterstitial
				else -> AppView.errorDialog
			}
			CheckAccessState.NOT_READY -> AppView.errorDialog
		}
		// Calling toString on a null value yields the text "null", so a missing status gives
		// errorCode "null" while errorName stays null.
		val errorCode = result?.status?.getStatusCode()?.getValue().toString()
		val errorName = result?.status?.getStatusCode()?.name
		val gameSessionId = snapshot?.getSessionId()
		if (displayUpsell) {
			logger.logEvent(
				NetflixUiEnd(
					appView,
					null,
					false,
					1L,
					errorCode,
					errorName,
					durationMs,
					sessionId,
					gameSessionId,
					NetflixPlatformProvider.gameSdkType,
					null,
				),
			)
		} else {
			logger.logEvent(
				RequestPlayerAccessEnd(
					appView,
					null,
					false,
					1L,
					errorCode,
					errorName,
					durationMs,
					sessionId,
					gameSessionId,
					NetflixPlatformProvider.gameSdkType,
					null,
				),
			)
		}
	}

	/**
	 * Fails with -3 when there is no current profile or the user is not signed in.
	 */
	private fun getPlayerAccessResult(): NetflixResult<PlayerAccessInfo> =
		getPlayerAccessInfo(userAgent)?.let { NetflixResult.Companion.withData(it) }
			?: NetflixResult.Companion.withError(-3)

	/**
	 * Runs on Main and updates lastEvent before dispatching, so handlers added later are replayed
	 * this same event.
	 */
	private fun sendSdkReady(reason: String) {
		Log.v(TAG, "sendSdkReady send onPlayerAccessChanged - reason=$reason")
		launch(Dispatchers.Main) {
			val event = buildPlayerAccessEvent()
			lastEvent = event
			appContext.getEventManager().notifyPlayerAccessChanged(event)
		}
	}

	private fun sendTransferEvent() {
		Log.v(TAG, "sendTransferEvent ")
		launch(Dispatchers.Main) {
			// The event is dropped if guest data or the player id is missing; unlike
			// getPlayerTransferInfo, membership type is not checked.
			buildPlayerTransferInfo()?.let { appContext.getEventManager().notifyPlayerTransfer(it) }
		}
	}

	private fun buildPlayerAccessEvent(): PlayerAccessEvent =
		PlayerAccessEvent(
			current = getPlayerAccessInfo(userAgent),
			previous = lastEvent.current,
		)

	private fun buildPlayerTransferInfo(): PlayerTransferInfo? {
		val guestAccountData = userAgent.guestAccountData
		if (guestAccountData == null) {
			Log.d(TAG, "dropped playedTransfer event, guestAccountData is null")
			return null
		}
		val playerId = userAgent.currentPlayerId
		if (playerId == null) {
			Log.d(TAG, "dropped playedTransfer event, playerId is null")
			return null
		}
		return PlayerTransferInfo(playerId, guestAccountData.playerId, guestAccountData.userChoseGuestProgress)
	}

	private fun registerForegroundListener() {
		Log.d(TAG, "Registering foreground listener.")
		activityProvider.addForegroundListener(
			AppForegroundTracker.ForegroundListener { checkAccessOnForeground() },
		)
	}

	companion object {
		private const val TAG = "nf_AccessServiceImpl"

		// Activities that belong to the Netflix UI flows
		private val netflixUiActivities =
			listOf(
				NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity,
				NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity,
				NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity,
				NetflixActivityStateManager.NetflixActivityName.LoginWebViewActivity,
				NetflixActivityStateManager.NetflixActivityName.WelcomeGuestActivity,
				NetflixActivityStateManager.NetflixActivityName.AccountTransferActivity,
				NetflixActivityStateManager.NetflixActivityName.MenuActivity,
				NetflixActivityStateManager.NetflixActivityName.SignUpCopyUrlActivity,
			)

		/**
		 * Login-screen activities; handleCheckAccessResult skips a new login flow while one of
		 * these is last stopped and a Netflix activity is still visible.
		 */
		private val loginActivities = listOf(
			NetflixActivityStateManager.NetflixActivityName.LoginWebViewActivity,
			NetflixActivityStateManager.NetflixActivityName.WelcomeGuestActivity,
		)

		/**
		 * Returns null unless a profile with its ucid exists and the user state is SignedIn; after that check
		 * user is smart-cast to non-null. A missing user type reports GUEST membership.
		 */
		private fun getPlayerAccessInfo(userAgent: UserAgent): PlayerAccessInfo? {
			userAgent.currentProfile.let { user ->
				Log.d(
					TAG,
					"Current user profile: $user userState=${userAgent.userState}",
				)
				val shouldBeErrorUser =
					user == null || userAgent.userState != UserAgent.UserState.SignedIn
				if (shouldBeErrorUser) {
					return null
				}

				val status = userAgent.userType?.toMembershipStatus() ?: MembershipStatus.GUEST
				return PlayerAccessInfo(
					user.ucid ?: return null,
					status,
				).also {
					Log.vFormat(TAG, "Returned Netflix user profile: %s", it)
				}
			}
		}
	}
}
