/*
 * Sets up push messaging and then keeps a token registrar informed. initialize enables or disables the
 * push service and dismiss receiver to match one cached flag, initializes the push client, and
 * finishes configuring it in a coroutine before reporting the agent ready. startListening needs
 * that initialization to have succeeded and runs at most once per process. It creates a token
 * state and a permission state that three watcher coroutines write and read. fetchToken is the one
 * place tokens are requested and the outcome logged.
 */
package com.netflix.fcm

import android.content.ComponentName
import android.content.pm.PackageManager
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.PushServiceInitialized
import com.netflix.cl.model.event.discrete.PushTokenRequested
import com.netflix.games.cl.ClLogger
import com.netflix.games.messaging.push.NotificationPermissionProvider
import com.netflix.games.messaging.push.TokenRegistrar
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DebugUtils as BuildUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The context given to the base agent uses the IO dispatcher and a supervisor job, under which one
 * failing child coroutine does not cancel the others.
 */
class MessagingOnboardingAgent internal constructor(
    context: PlatformClientContext,
    platformUserlandFeatures: List<String>,
    logger: ClLogger,
    private val firebase: PushMessagingClient = DefaultPushMessagingClient(),
) : com.netflix.mediaclient.service.ServiceAgent(
    context,
    platformUserlandFeatures,
    logger,
    Dispatchers.IO + SupervisorJob() + CoroutineName("NgpMessagingInitializer"),
), CoroutineScope {

    /**
     * Read from the feature flags once, on first use, so initialize and startListening always see the
     * same value.
     */
    private val firebaseEnabled: Boolean by lazy { MessagingFeatureFlags.isFirebaseOnboardingEnabled() }
    /**
     * Set only inside the coroutine launched by initialize and read right after in that coroutine;
     * reading it earlier throws.
     */
    private lateinit var credentials: NotificationCredentialsRepo

    override fun getAgentName(): String = "MessagingOnboardingAgent"

    override fun getSupportedNames(): List<String> = listOf(getAgentName())

    override fun initialize() {
        Log.d(TAG, "Firebase onboarding enabled? = $firebaseEnabled")

        // Explicitly enable or disable the NGP messaging service and NotificationDismissActionReceiver.
        val messaging = ComponentName(appContext, NgpMessagingService::class.java)
        val dismissReceiver = ComponentName(appContext, NotificationDismissActionReceiver::class.java)
        val pm = appContext.packageManager
        // With the flag off, both components are disabled so the system will not start them;
        // DONT_KILL_APP applies the change without killing the running process.
        pm.setComponentEnabledSetting(
            messaging,
            if (firebaseEnabled) {
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            } else {
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            },
            PackageManager.DONT_KILL_APP,
        )
        pm.setComponentEnabledSetting(
            dismissReceiver,
            if (firebaseEnabled) {
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            } else {
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            },
            PackageManager.DONT_KILL_APP,
        )

        // Every branch ends in initCompleted with OK, so push failures never hold up this agent's
        // own initialization; only debug builds stop on an early failure.
        if (firebaseEnabled) {
            // Initialize Firebase.
            val setupCheck = firebase.initialize(appContext)
            if (setupCheck.getStatus().isError()) {
                setupCheck.getStatus().getStatusCode().also {
                    reportInitFailure(it)
                }
                // The exception replaces the normal path, so in debug builds initCompleted is not
                // reached here.
                if (BuildUtils.isDebugBuild()) {
                    throw IllegalStateException(setupCheck.getStatus().getMessage())
                }

                // Complete the agent's initialization even without Firebase.
                onInitComplete(CommonStatus.OK)
                return
            }

            // Early status looks good. Proceed to asynchronously complete installation.
            launch {
                credentials = NotificationCredentialsRepo(
                    appContext,
                    graphQLClient,
                    logger,
                )

                // creds may be null; it is passed on unchanged and the log records only whether it
                // was present.
                val creds = credentials.getNotificationCredentials()
                Log.d(TAG, "Got FirebaseCredentials ${creds != null}")
                val configAndStart = firebase.configureAndStart(appContext, creds)
                if (configAndStart.getStatus().isSucceeded()) {
                    logger.logEvent(PushServiceInitialized(true, null))
                } else {
                    configAndStart.getStatus().getStatusCode().also {
                        reportInitFailure(it)
                    }
                }
                onInitComplete(CommonStatus.OK)
            }
        } else {
            onInitComplete(CommonStatus.OK)
        }
    }

    /**
     * Logs the failure and sends a failed PushServiceInitialized event whose error details carry
     * the status code's name and its numeric value as text.
     */
    private fun reportInitFailure(
        code: StatusCode,
        error: Throwable? = null,
    ) {
        Log.e(TAG, "Push service initialization failed $code")
        logger.logEvent(
            PushServiceInitialized(
                false,
                ErrorDetails(
                    code.name,
                    code.getValue().toString(),
                    false,
                    null,
                    null,
                ),
            ),
        )
    }

    /** @return the messaging token, or null if the request failed. */
    suspend fun fetchToken(): String? {
        // Used by both watchers for each token request. On error it logs a failed
        // PushTokenRequested event with the code's name and value and any throwable's stack trace,
        // then returns null; on success it logs a successful event and returns the client's token.
        val token = firebase.requestToken()
        return if (token.getStatus().isError()) {
            val code = token.getStatus().getStatusCode()
            val error = token.getStatus().getThrowable()
            Log.e(TAG, "Push token request failed $code")
            logger.logEvent(
                PushTokenRequested(
                    false,
                    ErrorDetails(
                        code.name,
                        code.getValue().toString(),
                        false,
                        error?.stackTraceToString(),
                        null,
                    ),
                ),
            )
            null
        } else {
            logger.logEvent(
                PushTokenRequested(
                    true,
                    null,
                ),
            )
            token.getValue()
        }
    }

    /**
     * Call this one time to start forwarding messaging token changes to the sink.
     *
     * @param agent used to observe the account's logged-in state.
     * @param sink receives the token together with the notification permission and logged-in state.
     * @param permissionProvider tells whether the client has permission to post notifications.
     * @param onForeground a stream of the application's foreground state.
     * @param consentFlow a stream of notification consent changes.
     */
    fun startListening(
        agent: UserAgent,
        sink: TokenRegistrar,
        permissionProvider: NotificationPermissionProvider,
        onForeground: Flow<Boolean>,
        consentFlow: Flow<Boolean>,
    ) {
        Log.d(TAG, "Listen for messaging token changes?")

        // These two checks come before the one-time flag is set, so a call turned away here leaves
        // the flag untouched.
        if (!firebaseEnabled) {
            Log.d(TAG, "... no. Firebase auto-onboarding disabled.")
            return
        }

        // Make sure Firebase did initialize.
        if (!firebase.isInitialized()) {
            Log.d(TAG, "... no. Firebase did not successfully initialize.")
            return
        }

        // Make sure tokens are only tracked once. Even if this function is called more than once, we don't
        // need to (indeed, don't want to) register multiple callback sinks.
        if (tokenListeningStarted.getAndSet(true)) {
            Log.d(TAG, "... no. Token listening already started.")
            return
        }

        Log.d(TAG, "... yes. Start listening to messaging token changes.")
        // The permission state starts from the current permission and is written by the visibility
        // and consent watchers; the token state starts at null and is written only by the
        // visibility watcher. TokenWatcher reads both, and a write equal to the current value does
        // not notify it.
        val permissionNotifier = MutableStateFlow(permissionProvider.hasPermission())
        val tokenNotifier = MutableStateFlow<String?>(null)

        // First listen for token changes and when the token authentication state changes
        launch {
            // This coroutine does not finish on its own, since the permission state flow it
            // combines never completes.
            TokenWatcher(
                tokenFlow = tokenNotifier,
                permissionFlow = permissionNotifier,
                agent = agent,
                owner = this@MessagingOnboardingAgent,
                sink = sink,
            ).run()
        }
        // Next refresh the token and notification permission whenever the application comes to the foreground.
        launch {
            VisibilityWatcher(
                onForeground = onForeground,
                owner = this@MessagingOnboardingAgent,
                tokenFlow = tokenNotifier,
                permissionFlow = permissionNotifier,
                permissionProvider = permissionProvider,
            ).run()
        }
        // Next, observe changes to the notification consent
        launch {
            // Consent values overwrite the permission state, so the sink gets whichever of consent
            // and the foreground permission check was written last.
            ConsentWatcher(
                consentFlow = consentFlow,
                permissionFlow = permissionNotifier,
            ).run()
        }
    }

    companion object {
        private const val TAG = "nf_MessagingOnboardingAgent"
        /**
         * Kept in the companion object, so one flag serves every instance in the process and is
         * never cleared; getAndSet lets only the first caller through even when calls race.
         */
        private val tokenListeningStarted = AtomicBoolean(false)
    }
}
