/*
 * Keeps one authenticated OkHttp WebSocket open to a realtime endpoint and reconnects it after
 * closes, failures and quiet periods. connect applies a per-minute call cap, marks the attempt and
 * hands off to SyncLambda on an IO coroutine. openSocket builds the request and stores the payload
 * that onOpen sends once the socket is up. fetchSessionToken returns the token id and token pair
 * that buildAuthMessage turns into JSON, carrying the instance id and type that onMessage checks
 * in replies. Every listener callback compares its WebSocket with the current socket field and
 * drops events from an older one. State is shared through the ConnectionAttempt and the Handler,
 * which runs the idle timer, the ping timeout and the backoff reconnect.
 */
package app.platform

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.TrafficStats
import android.os.Handler
import android.os.SystemClock
import app.config.ConfigRepository
import app.config.DefaultConfigRepository
import app.devicecheck.EndpointResolver
import app.diagnostics.DiagnosticsAgent
import graphql.result.GraphQLFetcher
import graphql.result.ResultInfo
import app.keystore.KeyInfo
import app.lifecycle.ActivityObserver
import app.lifecycle.ActivityTracker
import app.lifecycle.StatusConstants
import app.logging.CrashHandlerInstaller
import app.network.RetryBackoff
import app.platform.agent.AppHost
import app.social.SocialSubscriptionHandler
import com.netflix.android.volley.toolbox.a_2
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.EncodingUtils
import com.netflix.mediaclient.util.RateLimiter
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * handler runs every timer and delayed reconnect; listener receives authenticated, message and
 * close events. activityTracker is kept as listenerRegistry and gets the connectivity listener in
 * start. fetchSessionToken casts playerSession to DefaultConfigRepository and userAgent to
 * AppHost, so other implementations make it throw ClassCastException.
 */
class RealtimeSocket(
    private val context: Context,
    internal val handler: Handler,
    private val clientId: String,
    internal val userAgent: UserAgent,
    private val playerSession: ConfigRepository,
    activityTracker: ActivityTracker,
    listener: DefaultConnectionListener,
) : WebSocketListener() {

    companion object {
        /**
         * createBackoff passes these five to RetryBackoff in this order. maxDelay is 60000 ms, one
         * minute, and windowMillis is 900000 ms, fifteen minutes.
         */
        private const val initialDelay: Int = 1000
        private const val jitterRatio: Double = 0.5
        private const val growthFactor: Double = 2.0
        private const val maxDelay: Int = 60_000
        private const val windowMillis: Int = 900_000
        /**
         * The code uses these as log text, JSON keys and values, header names and values, and
         * endpoint URLs. All are assigned by initStrings when the companion loads, before any
         * instance copies them into its own fields.
         */
        internal var keyReadErrorCodeExpr = ""
        internal var keyReadErrorMessage = ""
        internal var connectivityCastMessage = ""
        internal var metaKey = ""
        internal var clientIdHeader = ""
        internal var webSocketParamName = ""
        internal var backoffExhaustedMessage = ""
        internal var connectedPrefix = ""
        internal var connectPrefix = ""
        internal var staleOpenMessage = ""
        internal var offlineAfterRetriesMessage = ""
        internal var outerInstanceParamName = ""
        internal var metaValue = ""
        internal var rateLimitResetMessage = ""
        internal var backoffPrefix = ""
        internal var typeKey = ""
        internal var extraHeaderName = ""
        internal var cryptoPropertyName = ""
        internal var openedMessage = ""
        internal var failurePrefix = ""
        internal var authType = ""
        internal var tokenLogSeparator = ""
        internal var closingAfterCloseMessage = ""
        internal var unauthorizedMessage = ""
        internal var heartbeatRequestMessage = ""
        internal var socketLogTag = ""
        internal var staleClosedMessage = ""
        internal var registeringNetworkMessage = ""
        internal var closedPrefix = ""
        internal var sendingPendingPrefix = ""
        internal var fourthEndpointUrl = ""
        internal var headerLogPrefix = ""
        internal var networkCallbackErrorMessage = ""
        internal var idleTimeoutReason = ""
        internal var reconnectOnCloseMessage = ""
        internal var decryptInputParamName = ""
        internal var headerLogSeparator = ""
        internal var authSuccessStatus = ""
        internal var offlineMessage = ""
        internal var missingTokenMessage = ""
        internal var tokenKey = ""
        internal var rateLimitedMessage = ""
        internal var unauthorizedTag = ""
        internal var statusKey = ""
        internal var heartbeatAckValue = ""
        internal var failureDisconnectReason = ""
        internal var closingAfterDisconnectMessage = ""
        internal var reasonParamName = ""
        internal var heartbeatRequestReason = ""
        internal var connectingPrefix = ""
        internal var backoffDelayLabel = ""
        internal var handlerParamName = ""
        internal var responseParamName = ""
        internal var defaultEndpointUrl = ""
        internal var decryptErrorCodeExpr = ""
        internal var retryReasonPrefix = ""
        internal var thirdEndpointUrl = ""
        internal var authenticatedMessage = ""
        internal var binaryMessageSuffix = ""
        internal var configRepositoryParamName = ""
        internal var failureNoResponseMessage = ""
        internal var unauthorizedReconnectReason = ""
        internal var missingTokenIdMessage = ""
        internal var connectivityServiceName = ""
        internal var tokenLogPrefix = ""
        internal var retryReasonSeparator = ""
        internal var scheduledReconnectPrefix = ""
        internal var fetchingTokenMessage = ""
        internal var parseErrorPrefix = ""
        internal var connectingSeparator = ""
        internal var pingSkippedMessage = ""
        internal var userAgentParamName = ""
        internal var connectedSuffix = ""
        internal var bytesParamName = ""
        internal var listenerParamName = ""
        internal var rateLimitFormat = ""
        internal var startingMessage = ""
        internal var secondEndpointUrl = ""
        internal var nonceKey = ""
        internal var retryableFailureMessage = ""
        internal var reasonSeparator = ""
        internal var unexpectedClosingReason = ""
        internal var sessionLogTag = ""
        internal var heartbeatRequestValue = ""
        internal var idleTimeoutMessage = ""
        internal var alreadyConnectingMessage = ""
        internal var authHeaderValue = ""
        internal var tokenLogValueLabel = ""
        internal var receivedPrefix = ""
        internal var encodedTokenExpr = ""
        internal var activityTrackerParamName = ""
        internal var rateLimitTag = ""
        internal var backoffSuffix = ""
        internal var textParamName = ""
        internal var closingPrefix = ""
        internal var socketAlreadyOpenMessage = ""
        internal var heartbeatAckMessage = ""
        internal var resumeErrorMessage = ""
        internal var binaryMessagePrefix = ""
        internal var failureSeparator = ""
        internal var staleSocketMessage = ""
        internal var closedReconnectReason = ""
        internal var decryptErrorPrefix = ""
        internal var contextParamName = ""
        internal var staleFailureMessage = ""
        internal var unauthorizedFormat = ""
        internal var authHeaderName = ""
        internal var tokenIdKey = ""
        internal var noReconnectMessage = ""
        internal var badStatusPrefix = ""
        internal var disconnectPrefix = ""
        internal var staleClosingPrefix = ""
        internal var instanceIdKey = ""
        internal var authMessageExpr = ""
        internal var idleTimerMessage = ""
        internal var clientIdParamName = ""
        internal var scheduledReconnectSuffix = ""
        internal var extraHeaderValue = ""

        /**
         * Runs once on first use of the companion, so the instance fields that read these strings
         * at construction, such as logTag and the header fields, see assigned values.
         */
        init {
            initStrings(false)
        }

        /** Fills the string table through the decoder. */
        @JvmStatic
        fun initStrings(reinitialize: Boolean) {
            // With reinitialize true, the nested call performs every assignment, and then the
            // assignments below run a second time. With false, each field is assigned once.
            if (reinitialize) {
                initStrings(false)
            }
            // Each field gets its own StringDecoder.decode result. No assignment reads another
            // field, so their order does not matter.
            keyReadErrorCodeExpr = StringDecoder.decode("")
            keyReadErrorMessage = StringDecoder.decode("")
            connectivityCastMessage = StringDecoder.decode("")
            metaKey = StringDecoder.decode("")
            clientIdHeader = StringDecoder.decode("")
            webSocketParamName = StringDecoder.decode("")
            backoffExhaustedMessage = StringDecoder.decode("")
            connectedPrefix = StringDecoder.decode("")
            connectPrefix = StringDecoder.decode("")
            staleOpenMessage = StringDecoder.decode("")
            offlineAfterRetriesMessage = StringDecoder.decode("")
            outerInstanceParamName = StringDecoder.decode("")
            metaValue = StringDecoder.decode("")
            rateLimitResetMessage = StringDecoder.decode("")
            backoffPrefix = StringDecoder.decode("")
            typeKey = StringDecoder.decode("")
            extraHeaderName = StringDecoder.decode("")
            cryptoPropertyName = StringDecoder.decode("")
            openedMessage = StringDecoder.decode("")
            failurePrefix = StringDecoder.decode("")
            authType = StringDecoder.decode("")
            tokenLogSeparator = StringDecoder.decode("")
            closingAfterCloseMessage = StringDecoder.decode("")
            unauthorizedMessage = StringDecoder.decode("")
            heartbeatRequestMessage = StringDecoder.decode("")
            socketLogTag = StringDecoder.decode("")
            staleClosedMessage = StringDecoder.decode("")
            registeringNetworkMessage = StringDecoder.decode("")
            closedPrefix = StringDecoder.decode("")
            sendingPendingPrefix = StringDecoder.decode("")
            fourthEndpointUrl = StringDecoder.decode("")
            headerLogPrefix = StringDecoder.decode("")
            networkCallbackErrorMessage = StringDecoder.decode("")
            idleTimeoutReason = StringDecoder.decode("")
            reconnectOnCloseMessage = StringDecoder.decode("")
            decryptInputParamName = StringDecoder.decode("")
            headerLogSeparator = StringDecoder.decode("")
            authSuccessStatus = StringDecoder.decode("")
            offlineMessage = StringDecoder.decode("")
            missingTokenMessage = StringDecoder.decode("")
            tokenKey = StringDecoder.decode("")
            rateLimitedMessage = StringDecoder.decode("")
            unauthorizedTag = StringDecoder.decode("")
            statusKey = StringDecoder.decode("")
            heartbeatAckValue = StringDecoder.decode("")
            failureDisconnectReason = StringDecoder.decode("")
            closingAfterDisconnectMessage = StringDecoder.decode("")
            reasonParamName = StringDecoder.decode("")
            heartbeatRequestReason = StringDecoder.decode("")
            connectingPrefix = StringDecoder.decode("")
            backoffDelayLabel = StringDecoder.decode("")
            handlerParamName = StringDecoder.decode("")
            responseParamName = StringDecoder.decode("")
            defaultEndpointUrl = StringDecoder.decode("")
            decryptErrorCodeExpr = StringDecoder.decode("")
            retryReasonPrefix = StringDecoder.decode("")
            thirdEndpointUrl = StringDecoder.decode("")
            authenticatedMessage = StringDecoder.decode("")
            binaryMessageSuffix = StringDecoder.decode("")
            configRepositoryParamName = StringDecoder.decode("")
            failureNoResponseMessage = StringDecoder.decode("")
            unauthorizedReconnectReason = StringDecoder.decode("")
            missingTokenIdMessage = StringDecoder.decode("")
            connectivityServiceName = StringDecoder.decode("")
            tokenLogPrefix = StringDecoder.decode("")
            retryReasonSeparator = StringDecoder.decode("")
            scheduledReconnectPrefix = StringDecoder.decode("")
            fetchingTokenMessage = StringDecoder.decode("")
            parseErrorPrefix = StringDecoder.decode("")
            connectingSeparator = StringDecoder.decode("")
            pingSkippedMessage = StringDecoder.decode("")
            userAgentParamName = StringDecoder.decode("")
            connectedSuffix = StringDecoder.decode("")
            bytesParamName = StringDecoder.decode("")
            listenerParamName = StringDecoder.decode("")
            rateLimitFormat = StringDecoder.decode("")
            startingMessage = StringDecoder.decode("")
            secondEndpointUrl = StringDecoder.decode("")
            nonceKey = StringDecoder.decode("")
            retryableFailureMessage = StringDecoder.decode("")
            reasonSeparator = StringDecoder.decode("")
            unexpectedClosingReason = StringDecoder.decode("")
            sessionLogTag = StringDecoder.decode("")
            heartbeatRequestValue = StringDecoder.decode("")
            idleTimeoutMessage = StringDecoder.decode("")
            alreadyConnectingMessage = StringDecoder.decode("")
            authHeaderValue = StringDecoder.decode("")
            tokenLogValueLabel = StringDecoder.decode("")
            receivedPrefix = StringDecoder.decode("")
            encodedTokenExpr = StringDecoder.decode("")
            activityTrackerParamName = StringDecoder.decode("")
            rateLimitTag = StringDecoder.decode("")
            backoffSuffix = StringDecoder.decode("")
            textParamName = StringDecoder.decode("")
            closingPrefix = StringDecoder.decode("")
            socketAlreadyOpenMessage = StringDecoder.decode("")
            heartbeatAckMessage = StringDecoder.decode("")
            resumeErrorMessage = StringDecoder.decode("")
            binaryMessagePrefix = StringDecoder.decode("")
            failureSeparator = StringDecoder.decode("")
            staleSocketMessage = StringDecoder.decode("")
            closedReconnectReason = StringDecoder.decode("")
            decryptErrorPrefix = StringDecoder.decode("")
            contextParamName = StringDecoder.decode("")
            staleFailureMessage = StringDecoder.decode("")
            unauthorizedFormat = StringDecoder.decode("")
            authHeaderName = StringDecoder.decode("")
            tokenIdKey = StringDecoder.decode("")
            noReconnectMessage = StringDecoder.decode("")
            badStatusPrefix = StringDecoder.decode("")
            disconnectPrefix = StringDecoder.decode("")
            staleClosingPrefix = StringDecoder.decode("")
            instanceIdKey = StringDecoder.decode("")
            authMessageExpr = StringDecoder.decode("")
            idleTimerMessage = StringDecoder.decode("")
            clientIdParamName = StringDecoder.decode("")
            scheduledReconnectSuffix = StringDecoder.decode("")
            extraHeaderValue = StringDecoder.decode("")
        }

        /**
         * Builds the authentication frame that onMessage's reply check mirrors. The reply must
         * echo the same instance id and type value.
         */
        fun buildAuthMessage(pair: Pair<String, String>): String {
            return JSONObject().apply {
                putOpt(instanceIdKey, SocialSubscriptionHandler.Companion.instanceId())
                putOpt(typeKey, authType)
                putOpt(metaKey, metaValue)
                // nextInt with a from and until bound gives a value from 20001 up to Int.MAX_VALUE
                // minus one, so every frame carries a fresh nonce of at least five digits.
                putOpt(nonceKey, Random.Default.nextInt(20001, Int.MAX_VALUE))
                // first is the token id and second the token, the same order that
                // fetchSessionToken returns.
                putOpt(tokenIdKey, pair.first)
                putOpt(tokenKey, pair.second)
            }.toString()
        }
    }

    /**
     * The constructor takes the concrete DefaultConnectionListener, but the socket only uses it
     * through the ConnectionListener type.
     */
    internal val listener: ConnectionListener = listener
    /**
     * These are copied from the companion at construction, so a later initStrings call does not
     * change them for an existing instance.
     */
    internal val logTag: String = socketLogTag
    private val extraValue: String = extraHeaderValue
    private val extraName: String = extraHeaderName
    private val clientIdName: String = clientIdHeader
    private val authValue: String = authHeaderValue
    private val authName: String = authHeaderName
    /**
     * Upper bound on attempt.delay for immediate retries in onFailure. Failures below 4 reconnect
     * at once; from the fourth on, the backoff policy is used.
     */
    internal val maxRetries: Int = 4
    /**
     * After sendPing, any text message must arrive within 5000 ms, or onRetryTimeout disconnects.
     */
    private val retryDelayMs: Long = 5000L
    /**
     * 300000 ms is five minutes without any text message, after which timeoutRunnable fires
     * sendPing.
     */
    internal val idleTimeoutMs: Long = 300000L
    /**
     * Both heartbeat values are matched against the trimmed text of each message in onMessage.
     */
    private val heartbeatRequest: String = heartbeatRequestValue
    private val heartbeatAck: String = heartbeatAckValue
    /**
     * 1000 is the WebSocket protocol's normal-closure status, sent by disconnect.
     */
    private val normalCloseCode: Int = 1000
    /**
     * Built with 60000 ms. connect reads and writes its count, windowStart and windowMillis
     * directly.
     */
    private val rateLimiter = RateLimiter(TimeUnit.MINUTES.toMillis(1L))
    /**
     * onMessage increments first for each heartbeat request and second for each heartbeat ack.
     */
    private val counters = IntTriple()
    /**
     * Shared by every callback and by connect and disconnect: state, ready and active flags, retry
     * and failure counts, and timings.
     */
    internal val attempt = ConnectionAttempt()
    /**
     * Added as a listener on userAgent in start.
     */
    private val networkCallback = AnimatedSheetContent()
    /**
     * The socket now in use, or null after disconnect. Callbacks compare their WebSocket with this
     * field to ignore older sockets.
     */
    private var socket: WebSocket? = null
    /**
     * Set by start so that repeat calls register nothing twice.
     */
    private val started = AtomicBoolean(false)
    /**
     * Set by openSocket and sent by onOpen. sendPing also needs it to be non-null, and disconnect
     * clears it.
     */
    private var pendingPayload: String? = null
    /**
     * Reset on every successful open. onFailure uses it only after maxRetries immediate retries
     * are spent.
     */
    internal val backoffPolicy = createBackoff()
    /**
     * Posted by sendPing as the ping deadline. Any incoming text message cancels it.
     */
    private var retryRunnable = Runnable { onRetryTimeout() }
    /**
     * The idle timer. onMessage reposts it on every text message, and onRetryTimeout reposts it
     * after an idle disconnect.
     */
    internal var timeoutRunnable = Runnable { sendPing() }
    /**
     * Holds the pending backoff reconnect so that scheduleRetry can cancel it before posting
     * another.
     */
    private var reconnectTask: Runnable? = null
    private val connectivityListener = ConnectivityListener(this)
    private val listenerRegistry: ActivityObserver = activityTracker
    private var paused: Boolean = false

    /** Whether the device has a network, as the network callback last heard. */
    internal var networkAvailable: Boolean = true

    /**
     * Synchronized on the instance, like onOpen, openSocket, connect and disconnect, so it never
     * interleaves with them.
     */
    @Synchronized
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // A frame from a socket that is no longer current is only logged.
        if (socket != webSocket) {
            Log.warn(logTag, "$staleClosingPrefix$code$reasonSeparator$reason")
            return
        }
        Log.debug(logTag, "$closingPrefix$code$reasonSeparator$reason")
        // CLOSED means this socket already finished, so nothing is done. DISCONNECTED is only
        // logged. Any other state means the peer started the close, so disconnect runs with ready
        // true, and the later onClosed reconnects.
        when (attempt.state) {
            AttemptState.CLOSED -> {
                Log.debug(logTag, closingAfterCloseMessage)
                return
            }
            AttemptState.DISCONNECTED -> {
                Log.debug(logTag, closingAfterDisconnectMessage)
            }
            else -> disconnect(reason = unexpectedClosingReason, isReady = true)
        }
    }

    /**
     * Unlike the other callbacks, this skips the stale check when socket is null.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        // disconnect nulls socket before the close handshake completes, so the close it started
        // still reaches the code below and can trigger a reconnect.
        socket?.let { current ->
            if (current != webSocket) {
                Log.warn(logTag, staleClosedMessage)
                return
            }
        }
        Log.debug(logTag, "$closedPrefix$code$reasonSeparator$reason")
        attempt.state = AttemptState.CLOSED
        // Counts each completed close.
        attempt.retryCount++
        if (attempt.ready) {
            // Restarts the attempt's timing for the reconnect below.
            attempt.startTime = SystemClock.elapsedRealtime()
            Log.debug(logTag, reconnectOnCloseMessage)
            // Reuses the active flag that the most recent disconnect stored.
            connect(reason = closedReconnectReason, attempt = attempt.active)
        } else {
            // ready was false, so the socket stays closed until something else calls connect.
            Log.error(logTag, noReconnectMessage)
        }
    }

    /**
     * OkHttp sends no further callbacks for a socket after onFailure, so this method must decide
     * on any reconnect itself.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        if (socket != webSocket) {
            Log.warn(logTag, staleFailureMessage)
            return
        }
        attempt.state = AttemptState.FAILED
        if (response != null) {
            Log.errorFormatWithThrowable(logTag, t, "$failurePrefix${response.code}$failureSeparator${response.message}")
        } else {
            Log.errorFormatWithThrowable(logTag, t, failureNoResponseMessage)
        }
        // Closes and forgets the failed socket first, so openSocket's one-socket check passes when
        // the reconnect runs.
        disconnect(reason = failureDisconnectReason, isReady = true)
        // When offline, returns before counting the failure, so offline failures do not use up
        // immediate retries.
        if (!ConnectivityUtils.isConnected(context)) {
            Log.debug(logTag, offlineMessage)
            return
        }
        val statusCode = response?.code
        // attempt.delay counts failures. In this file only a heartbeat request resets it, and
        // onOpen does not.
        attempt.delay++
        if (statusCode == 401) {
            Log.debug(logTag, unauthorizedMessage)
            Log.errorFormat(unauthorizedTag, unauthorizedFormat, unauthorizedMessage)
            CrashHandlerInstaller.reportException(Throwable(unauthorizedMessage))
            // An unauthorized handshake is reported to the crash handler and then reconnected at
            // once, whatever the failure count.
            connect(reason = unauthorizedReconnectReason, attempt = false)
        } else {
            Log.warn(logTag, retryableFailureMessage)
            // With maxRetries 4, failures 1, 2 and 3 reconnect at once. On the fourth and later,
            // the connectivity check runs again, then the backoff window check, and only then is a
            // delayed retry scheduled.
            if (attempt.delay < maxRetries) {
                connect(reason = retryReasonPrefix + attempt.delay + retryReasonSeparator + maxRetries + ')', attempt = false)
            } else if (!ConnectivityUtils.isConnected(context)) {
                Log.debug(logTag, offlineAfterRetriesMessage)
            } else if (!backoffPolicy.isWithinWindow()) {
                // The backoff policy says its retry window is spent, so no retry is scheduled.
                Log.error(logTag, backoffExhaustedMessage)
            } else {
                val delay = backoffPolicy.nextDelay()
                Log.debug(logTag, backoffPrefix + maxRetries + backoffDelayLabel + delay + backoffSuffix)
                // scheduleRetry ignores a delay of zero or less and replaces any retry already
                // pending.
                scheduleRetry(delay)
            }
        }
    }

    /**
     * Not synchronized, so it can run while connect or disconnect hold the lock.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        if (socket != webSocket) {
            Log.warn(logTag, staleSocketMessage)
            return
        }
        Log.debug(logTag, receivedPrefix + text)
        // Any text message proves the link is alive, so it cancels a pending ping deadline and
        // restarts the five-minute idle timer.
        handler.removeCallbacks(retryRunnable)
        handler.removeCallbacks(timeoutRunnable)
        Log.debug(logTag, idleTimerMessage)
        handler.postDelayed(timeoutRunnable, idleTimeoutMs)
        // Surrounding whitespace is ignored when matching the heartbeat values, but the untrimmed
        // text is parsed and forwarded.
        when (text.trim()) {
            heartbeatRequest -> {
                Log.warn(logTag, heartbeatRequestMessage)
                // A heartbeat request from the server resets the failure count and drops the
                // socket with ready true. The reconnect comes from onClosed once the close
                // completes.
                counters.first++
                attempt.delay = 0
                disconnect(reason = heartbeatRequestReason, isReady = true)
            }
            heartbeatAck -> {
                Log.debug(logTag, heartbeatAckMessage)
                counters.second++
            }
            else -> {
                // A message counts as a successful authentication reply only when it is JSON with
                // this client's instance id, the auth type and the success status, with the status
                // compared ignoring case.
                val valid = try {
                    JSONObject(text).run {
                        optString(instanceIdKey) == SocialSubscriptionHandler.Companion.instanceId() &&
                                optString(typeKey) == authType &&
                                optString(statusKey).equals(authSuccessStatus, ignoreCase = true)
                    }
                } catch (e: JSONException) {
                    // Text that is not JSON is logged, treated as not an auth reply, and forwarded
                    // to the listener.
                    Log.errorFormat(logTag, a_2.concat(parseErrorPrefix, text), e)
                    false
                }
                if (valid) {
                    Log.debug(logTag, authenticatedMessage)
                    // READY is set before the listener is told, so the listener sees the
                    // authenticated state.
                    attempt.state = AttemptState.READY
                    listener.onAuthenticated(attempt)
                    // The auth reply is consumed here and never passed to listener.onMessage.
                    return
                }
                listener.onMessage(text)
            }
        }
    }

    /**
     * Binary frames are only logged as hex and never forwarded.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        val message = if (socket != webSocket) {
            staleSocketMessage
        } else "$binaryMessagePrefix${bytes.hex()}$binaryMessageSuffix"
        Log.warn(logTag, message)
    }

    /**
     * Shares the instance lock with openSocket, which assigns socket and pendingPayload after
     * newWebSocket returns. This callback waits until both are set, so it neither sees the new
     * socket as stale nor misses the payload.
     */
    @Synchronized
    override fun onOpen(webSocket: WebSocket, response: Response) {
        if (socket != webSocket) {
            Log.warn(logTag, staleOpenMessage)
            return
        }
        Log.debug(logTag, openedMessage)
        // The stored payload goes out as soon as the socket opens.
        pendingPayload?.let {
            Log.debug(logTag, sendingPendingPrefix)
            webSocket.send(it)
        }
        attempt.state = AttemptState.CONNECTED
        attempt.endTime = SystemClock.elapsedRealtime()
        // A successful open restarts the backoff sequence, but attempt.delay keeps its count.
        backoffPolicy.reset()
        Log.debug(logTag, "$connectedPrefix${attempt.elapsed}$connectedSuffix")
        // Clears the flag that openSocket set from its attempt argument.
        attempt.active = false
    }

    /**
     * Precondition: socket must be null, which disconnect ensures, or this throws
     * IllegalStateException.
     */
    @Synchronized
    internal fun openSocket(attempt: Boolean, payload: String) {
        // Each call builds its own client with a cookie jar backed by userAgent.
        val client = OkHttpClient()
            .newBuilder()
            .cookieJar(UserAgentCookieJar(userAgent))
            .build()
        // Environment ordinals 0 to 3 pick one of four URLs, and any other ordinal falls back to
        // the default one.
        val endpoint = when (EndpointResolver.resolveEnvironment(context).ordinal) {
            0 -> defaultEndpointUrl
            1 -> secondEndpointUrl
            2 -> thirdEndpointUrl
            3 -> fourthEndpointUrl
            else -> defaultEndpointUrl
        }
        Log.debug(logTag, "$connectingPrefix$endpoint$connectingSeparator$authValue")
        val request = Request.Builder()
            .url(endpoint)
            .addHeader(authName, authValue)
            .addHeader(clientIdName, clientId)
            .addHeader(extraName, extraValue)
            .build()
        // Set before the open-socket check, so the flag changes even when the call then throws.
        this.attempt.active = attempt
        for ((name, value) in request.headers) {
            Log.debug(logTag, "$headerLogPrefix$name$headerLogSeparator$value")
        }
        // Tags socket traffic from this thread with 0 in the platform's traffic statistics before
        // the socket is created.
        TrafficStats.setThreadStatsTag(0)
        if (socket != null) {
            throw IllegalStateException(socketAlreadyOpenMessage)
        }
        // newWebSocket connects asynchronously and reports to this listener. onOpen then sends the
        // payload stored on the next line.
        socket = client.newWebSocket(request, this)
        pendingPayload = payload
    }

    fun start() {
        // Only the first call registers anything. Later calls return at once.
        if (started.get()) {
            return
        }
        started.set(true)
        Log.debug(logTag, startingMessage)
        (listenerRegistry as ActivityTracker).addVisibilityListener(connectivityListener)
        // Binds this socket in AnimatedSheetContent's companion.
        AnimatedSheetContent.bind(this)
        userAgent.addListener(networkCallback)
        Log.debug(logTag, registeringNetworkMessage)
        // A failure to register the network callback is logged and reported as a network error
        // event but not rethrown. start still counts as done, so it is not retried.
        try {
            val systemService = context.getSystemService(connectivityServiceName) as ConnectivityManager
            val build = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            // NetworkChangeCallback receives changes for networks with internet capability.
            systemService.registerNetworkCallback(build, NetworkChangeCallback(this))
        } catch (e: Throwable) {
            Log.errorFormatWithThrowable(logTag, e, networkCallbackErrorMessage)
            Logger.logEvent(ErrorOccurred(null, ErrorType.network, ErrorDetails(networkCallbackErrorMessage, networkCallbackErrorMessage, null, Log.getStackTrace(e), null), NetflixPlatformProvider.getGamePlaySessionId()))
        }
    }

    /**
     * Returns the token id and the re-encoded decrypted token. Any step that cannot produce them
     * throws, so callers must handle exceptions.
     */
    suspend fun fetchSessionToken(): Pair<String, String> {
        var session: String?
        Log.debug(logTag, fetchingTokenMessage)
        val repository = playerSession as DefaultConfigRepository
        try {
            // Reads the current key and encodes it as the session value for the GraphQL fetch.
            val keyProvider = repository.cryptoManager.keyProvider
            session = keyProvider.encodeKey(keyProvider.currentKey() as KeyInfo)
        } catch (e2: Exception) {
            Log.errorFormat(sessionLogTag, keyReadErrorMessage, e2)
            repository.reportError(
                StatusConstants.KEY_READ_FAILED,
                (repository.diagnostics as DiagnosticsAgent).currentSessionId(),
                e2,
            )
            // After the error is reported, session stays null, so the session!! on the next
            // statement throws NullPointerException.
            session = null
        }
        val result: ResultInfo = GraphQLFetcher((userAgent as AppHost).graphQLRepository, session!!).fetch()
        // A status other than OK, or a missing token id or token, each throw RuntimeException with
        // the logged message.
        if (result.status != StatusCode.OK) {
            val message = "$badStatusPrefix${result.status}"
            Log.debug(logTag, message)
            throw RuntimeException(message)
        }
        if (result.name == null) {
            val message = missingTokenIdMessage
            Log.debug(logTag, message)
            throw RuntimeException(message)
        }
        if (result.value == null) {
            val message = missingTokenMessage
            Log.debug(logTag, message)
            throw RuntimeException(message)
        }
        // The token arrives encoded and encrypted. It is decoded, decrypted with the repository's
        // crypto manager, and then encoded again for the pair.
        val decode = EncodingUtils.decode(result.value)
        val sessionTokenForCurrent = try {
            repository.cryptoManager.decrypt(decode)
        } catch (e4: Exception) {
            Log.errorFormat(sessionLogTag, "$decryptErrorPrefix$decode", e4)
            repository.reportError(
                StatusConstants.DECRYPT_FAILED,
                (repository.diagnostics as DiagnosticsAgent).currentSessionId(),
                e4,
            )
            // A decryption failure is reported, and null is passed on to EncodingUtils.encode.
            null
        }
        val encode = EncodingUtils.encode(sessionTokenForCurrent)
        Log.debug(logTag, tokenLogPrefix + result.name + tokenLogSeparator + result.value)
        // name was checked for null above, so the !! only restates that check.
        return result.name!! to encode
    }

    /**
     * Builds a fresh policy from the companion constants. This file calls it once, to initialise
     * backoffPolicy.
     */
    fun createBackoff(): RetryBackoff {
        return RetryBackoff(initialDelay, jitterRatio, growthFactor, maxDelay, windowMillis)
    }

    /**
     * Resets the attempt to DISCONNECTED and records whether onClosed may reconnect (isReady) and
     * the active flag for that reconnect.
     */
    @Synchronized
    fun disconnect(reason: String? = null, isReady: Boolean = true, attempt: Boolean = false) {
        Log.debug(logTag, disconnectPrefix + reason)
        this.attempt.state = AttemptState.DISCONNECTED
        // Zero marks that this attempt has no open time.
        this.attempt.endTime = 0L
        this.attempt.active = attempt
        this.attempt.ready = isReady
        // Sends the normal-closure code with the reason, which is null when the caller gives none.
        socket?.close(normalCloseCode, reason)
        // Clearing the field makes later callbacks from this socket stale, except onClosed, which
        // skips its check when socket is null.
        socket = null
        // Clearing the payload also makes sendPing skip until the next openSocket.
        pendingPayload = null
        listener.onClose()
    }

    /**
     * Rate-limits, skips when the attempt reports isTerminal, and otherwise sets the state and
     * starts SyncLambda on an IO coroutine.
     */
    @Synchronized
    fun connect(reason: String, attempt: Boolean) {
        Log.debug(logTag, connectPrefix + reason)
        // The count grows on every call, including calls that are then blocked.
        rateLimiter.count++
        if (rateLimiter.count == 1) {
            rateLimiter.windowStart = System.currentTimeMillis()
        }
        // Example: the 11th call within 60000 ms of windowStart is blocked. A call at 70 s passes,
        // because the window has elapsed, and the next check resets the count to 0. The call after
        // that gets count 1 and a new windowStart.
        if (rateLimiter.count > 10 && System.currentTimeMillis() - rateLimiter.windowStart <= rateLimiter.windowMillis) {
            val elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - rateLimiter.windowStart)
            Log.errorFormat(rateLimitTag, rateLimitFormat, rateLimiter.count, elapsedSeconds)
            Log.info(logTag, rateLimitedMessage)
            return
        }
        if (System.currentTimeMillis() - rateLimiter.windowStart > rateLimiter.windowMillis) {
            Log.info(rateLimitTag, rateLimitResetMessage)
            rateLimiter.count = 0
        }
        // isTerminal on the attempt stops a second connect from starting work.
        if (this.attempt.isTerminal) {
            Log.debug(logTag, alreadyConnectingMessage)
            return
        }
        // The state is set to CONNECTED here, before SyncLambda runs on another thread.
        this.attempt.state = AttemptState.CONNECTED
        // Each call creates its own scope on the IO dispatcher, so the work is not cancelled by
        // this object.
        CoroutineScope(Dispatchers.IO).launch {
            SyncLambda(this@RealtimeSocket, attempt).run()
        }
    }

    fun scheduleRetry(delay: Long) {
        // A delay of zero or less schedules nothing.
        if (delay <= 0) {
            return
        }
        // At most one backoff reconnect is pending at a time. A newer delay replaces the older
        // one.
        reconnectTask?.let {
            handler.removeCallbacks(it)
        }
        reconnectTask = Runnable { reconnectAfter(delay) }
        handler.postDelayed(reconnectTask!!, delay)
    }

    private fun reconnectAfter(delay: Long) {
        // Checks the attempt again when the delay ends, because another path may have reconnected
        // meanwhile.
        if (!attempt.isTerminal) {
            connect(reason = scheduledReconnectPrefix + delay + scheduledReconnectSuffix, attempt = false)
        }
    }

    /**
     * Runs when no text message arrived within 5000 ms after a ping. It drops the socket with
     * ready true and restarts the idle timer.
     */
    private fun onRetryTimeout() {
        Log.debug(logTag, idleTimeoutMessage)
        disconnect(reason = idleTimeoutReason, isReady = true, attempt = false)
        Log.debug(logTag, idleTimerMessage)
        // The idle timer keeps cycling after the disconnect. While socket or pendingPayload is
        // null, the next sendPing only logs.
        handler.postDelayed(timeoutRunnable, idleTimeoutMs)
    }

    private fun sendPing() {
        // The deadline is posted before the send, so it is also set when the ping is skipped, and
        // onRetryTimeout fires 5000 ms later unless a message arrives.
        handler.postDelayed(retryRunnable, retryDelayMs)
        val current = socket
        if (current != null && pendingPayload != null) {
            // The ping sends the heartbeatAck value. It runs only when a socket exists and its
            // payload has not been cleared by disconnect.
            current.send(heartbeatAck)
        } else {
            Log.error(logTag, pingSkippedMessage)
        }
    }
}
