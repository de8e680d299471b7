/*
 * Keeps one OkHttp WebSocket open while a profile is activated, and reopens it after
 * foregrounding, network return, profile changes, server closes and failures. OkHttp, lifecycle
 * and connectivity events all go through connect and closeSocket, which record each change in a
 * WebsocketState.StateMachine that later decides whether a closed socket is reopened. connect
 * fetches credentials on a coroutine, builds an auth payload and creates the socket, and onOpen
 * sends that payload. Every socket callback first compares its socket with the webSocket field, so
 * events from a replaced socket are dropped. When failures repeat, delayed reconnects are posted
 * on the Handler, limited by a backoff policy and a one-minute attempt throttle.
 */
package com.netflix.mediaclient.service.websocket

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import com.netflix.games.internal.TimeSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppLifecycle
import com.netflix.mediaclient.service.msl.MslClient
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.AttemptThrottle
import com.netflix.mediaclient.util.ConnectivityUtils
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Serves as its own WebSocketListener and its own CoroutineScope, so the credential fetch in
 * connect runs on coroutineContext, which defaults to Dispatchers.IO.
 */
class WebsocketBridgeImpl(
    private val appContext: Context,
    private val handler: Handler,
    clientType: String,
    private val userAgent: UserAgent,
    private val mslMetric: MslClient,
    private val appLifecycle: AppLifecycle,
    private val sessionState: WebsocketBridgeCallback,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("WebsocketBridgeImpl")
) : WebSocketListener(), WebsocketBridge, CoroutineScope {
    private val tag = "nf_websocket_ws"

    /**
     * 1000 is the normal-closure status code defined for WebSocket close frames.
     */
    private val closeCode = 1000
    /**
     * Both strings are compared against the trimmed text of incoming messages in onMessage.
     */
    private val closeMessage = "_CLOSE_"
    private val pingMessage = "ECHO ping"

    /**
     * Written only by NetworkCallbackImpl; while it is true, repeated onAvailable calls do
     * nothing.
     */
    private var isNetworkAvailable = false
    private val started = AtomicBoolean(false)
    /**
     * Creates the sockets and also supplies the backoff policy that onOpen resets and
     * scheduleBackoff consults.
     */
    private val retryPolicy = WebSocketFactory(appContext, clientType, userAgent)
    private var state = 1
    /**
     * Set when a socket is attached, sent once in onOpen and cleared in closeSocket.
     */
    private var authPayload: String? = null
    /**
     * Advanced by connect and closeSocket; a credential fetch attaches only if it still matches.
     */
    private var connectGeneration = 0
    private var lastBackoff = 0L
    /**
     * Keeps the single pending delayed reconnect, so scheduling a new one can cancel the old one
     * first.
     */
    private var reconnectRunnable: Runnable? = null

    // Closes the socket when the heartbeat times out
    private val socketHolder = HeartbeatMonitor(onTimeout = { sendPing() }, scope = this)
    private val authHandler = WebsocketAuthenticator(userAgent, mslMetric)
    private val messageCounter = MessageCounter()
    private val connectionState = WebsocketState.StateMachine()
    private val userStatusListener = WebsocketUserStatusListener()
    /**
     * Checked by connect; when it reports throttling, connect schedules a backoff instead of
     * opening a socket.
     */
    private val rateLimiter = AttemptThrottle(TimeUnit.MINUTES.toMillis(1))

    private var webSocket: WebSocket? = null

    private val networkMonitor = NetworkMonitor()

    /**
     * Sends nothing: it closes the current socket with failed set to true and no MSL error.
     */
    private fun sendPing() {
        closeSocket("Ping", true, false)
    }

    /**
     * The flag makes listener registration and the first connect happen once, however often start
     * is called.
     */
    override fun start() {
        if (started.get()) {
            return
        }
        started.set(true)
        Log.debug(tag, "Start websocketBridge...")
        appLifecycle.addListener(lifecycleListener)
        WebsocketUserStatusListener.setBridge(this)
        userAgent.addListener(userStatusListener)
        networkMonitor.register(appContext, NetworkCallbackImpl())
        connect("onStart", false)
    }

    /**
     * Resets the heartbeat before connecting so that stale timing from an earlier socket does not
     * carry over.
     */
    fun openConnection(cause: String) {
        socketHolder.reset()
        connect(cause, false)
    }

    fun stop() {
        Log.debug(tag, "Stop websocket...")
        closeSocket("User logout", false, false)
    }

    /**
     * If a socket is open or opening, it is closed with failed and hasMslError both true, and
     * onClosed later asks the state machine whether to reopen; otherwise it connects at once.
     */
    fun onProfileChange() {
        Log.debug(tag, "onProfileChange")
        socketHolder.reset()
        if (connectionState.isOpenOrOpening()) {
            closeSocket("onProfileChange", true, true)
            return
        }
        socketHolder.reset()
        connect("onProfileChange", false)
    }

    /**
     * Runs under the same lock as connect and closeSocket, which also guards the identity check
     * against the webSocket field.
     */
    @Synchronized
    override fun onOpen(webSocket: WebSocket, response: Response) {
        if (this.webSocket != webSocket) {
            Log.info(tag, "onOpen:: Closed old websocket, ignore")
            return
        }
        // The local copy lets the mutable property be smart-cast to non-null for send.
        val authPayload = authPayload
        if (authPayload != null) {
            Log.debug(tag, "Sending auth payload: $authPayload")
            webSocket.send(authPayload)
        }

        connectionState.markOpen()
        retryPolicy.backoffPolicy().reset()
        Log.debug(tag, "It took ${connectionState.openDurationMs()} ms to open connection")
    }

    /**
     * Unlike the other callbacks, this one also accepts events when webSocket is null, because
     * closeSocket clears the field before OkHttp delivers the close. Reopen is decided by the
     * state machine, and reopenForced is passed on as connect's force flag.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        if (this.webSocket != null && this.webSocket != webSocket) {
            Log.info(tag, "onClosed:: Closed old websocket, ignore")
            return
        }
        Log.debug(tag, "onClosed:: code: $code, reason: $reason")
        connectionState.markDisconnected()
        if (connectionState.shouldReopen()) {
            Log.debug(tag, "Reopening connection when previous one is closed...")
            connect("Reopen onClosed", connectionState.reopenForced())
        } else {
            Log.warn(tag, "Not reopening connection when previous one is closed!")
        }
    }

    @Synchronized
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        if (this.webSocket != webSocket) {
            Log.info(tag, "onClosing:: Closed old websocket, ignore. Code: $code, reason: $reason")
            return
        }

        Log.debug(tag, "onClosing, code: $code, reason: $reason")
        // When we started the close, the state is already closing, so a server-side close does not
        // trigger a second closeSocket.
        if (!connectionState.isClosing()) {
            closeSocket("Close WebSocket by Server", true, false)
        }
    }

    /**
     * With no network it stops after closing and leaves reconnection to
     * NetworkCallbackImpl.onAvailable. A 401 reconnects at once so that connect fetches new
     * credentials. Any other code reconnects at once until hasReachedMaxRetries, and after that it
     * waits through scheduleBackoff.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        if (this.webSocket != webSocket) {
            Log.info(tag, "onFailure:: Closed old websocket, ignore")
            return
        }
        Log.exception(tag, t, "onFailure:: code: ${response?.code()}, msg: ${response?.message()}")
        connectionState.markFailed()
        closeSocket("onFailure", true, false)
        if (!ConnectivityUtils.isNetworkAvailable(appContext)) {
            Log.debug(tag, "onFailure:: no network. Not reconnecting.")
            return
        }
        val code = response?.code()
        connectionState.incrementRetryCount()
        if (code == 401) {
            Log.debug(
                tag,
                "401, not authorized. Cookies are expired, refresh them"
            )
            connect("reconnectAfterCookieRefresh", false)
        } else {
            Log.info(tag, "Not 401, try to reconnect")
            if (!connectionState.hasReachedMaxRetries()) {
                connect("reconnectOnFailure after max retries", false)
            } else if (!ConnectivityUtils.isNetworkAvailable(appContext)) {
                Log.debug(tag, "Network is NOT available, do not do exponential backoff. Try to reestablish network when it is available.")
            } else {
                scheduleBackoff()
            }
        }
    }

    private fun scheduleBackoff() {
        if (!retryPolicy.backoffPolicy().canRetry()) {
            Log.warn(tag, "Can not retry to reconnect anymore using backoff policy")
            return
        }
        // The heartbeat's minimum acts as a floor: if the policy gives 2000 ms and minBackoffMs is
        // 5000 ms, the wait is 5000 ms.
        val backoff = max(retryPolicy.backoffPolicy().nextDelayMs(), socketHolder.minBackoffMs())
        Log.debug(tag, "Reached max retry count for web socket, starting exponential backoff ($backoff ms)")
        scheduleReconnect(backoff)
    }

    private fun scheduleReconnect(delayMs: Long) {
        // A zero or negative delay schedules nothing, and any reconnect already pending stays in
        // place.
        if (delayMs <= 0) return

        reconnectRunnable?.let { handler.removeCallbacks(it) }

        reconnectRunnable = Runnable {
            reconnectAfterDelay(delayMs)
        }

        Log.debug(tag, "Scheduling reconnection attempt after $delayMs ms")
        reconnectRunnable?.let { handler.postDelayed(it, delayMs) }
    }

    private fun reconnectAfterDelay(delayMs: Long) {
        // Skips the attempt if another path has opened or started opening a socket during the
        // wait.
        if (!connectionState.isOpenOrOpening()) {
            lastBackoff = TimeSource.clock.currentTimeMillis()
            connect("retrying open after waiting $delayMs ms", false)
        } else {
            Log.debug(tag, "Connection already open or opening, skipping reconnection attempt")
        }
    }

    /**
     * Every text frame, including control strings, counts as heartbeat activity. The control
     * strings are matched on trimmed text, while the auth check and the callback receive the raw
     * text.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        if (this.webSocket != webSocket) {
            Log.info(tag, "onMessage:: Closed old websocket, ignore")
            return
        }
        Log.debug(tag, "onMessage: $text")

        socketHolder.onMessageReceived()

        val msg = text.trim()

        when (msg) {
            closeMessage -> {
                Log.info(tag, "Received request from server to close connection!")
                messageCounter.close++
                closeSocket("Closing on server request", true, false)
            }

            pingMessage -> {
                Log.debug(tag, "Received response from server on sent ping!")
                messageCounter.ping++
            }

            else -> {
                if (authHandler.isAuthSuccess(text)) {
                    Log.debug(tag, "Auth succeeded, let clients know")
                    connectionState.markAuthenticated()
                    sessionState.onAuthenticated(connectionState)
                } else {
                    sessionState.onMessage(text)
                }
            }
        }
    }

    /**
     * Binary frames are only logged and never reach sessionState or the heartbeat.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        if (this.webSocket != webSocket) {
            Log.info(tag, "onMessage:: Closed old websocket, ignore")
            return
        }
        Log.info(tag, "onMessage, bytes received ${bytes.hex()}, this should NOT happen!")
    }

    /**
     * Registered with appLifecycle in start and forwards to the public onForeground and
     * onBackground.
     */
    private val lifecycleListener = object : AppLifecycle.Listener {
        override fun onForeground(lifecycle: AppLifecycle) {
            this@WebsocketBridgeImpl.onForeground()
        }

        override fun onBackground(lifecycle: AppLifecycle) {
            Log.debug(tag, "onBackground:: received")
            this@WebsocketBridgeImpl.onBackground()
        }
    }

    /**
     * The attempt count is reset before the login check, so foregrounding clears retries even when
     * no reconnect follows.
     */
    fun onForeground() {
        connectionState.resetAttempts()
        if (!userAgent.isCurrentProfileActivated()) {
            Log.debug(tag, "User is NOT logged in, do nothing")
            return
        }
        if (connectionState.isOpenOrOpening()) {
            Log.debug(tag, "WebSocket is open or opening, noop")
            return
        }
        Log.debug(tag, "onForegrounding:: WebSocket is closed, reopen")
        socketHolder.reset()
        connect("onForeground", false)
    }

    fun onBackground() {
        // The callback decides; when it keeps the socket open, the heartbeat and reconnect logic
        // keep running in the background.
        if (sessionState.keepOpenInBackground()) {
            Log.info(tag, "onBackground:: not closing WS on background!")
        } else {
            Log.debug(tag, "onBackground:: closing WS on background!")
            closeSocket("onBackground", false, false)
        }
    }

    override fun status(): WebsocketState.Status = connectionState.status()

    /**
     * Returns false when there is no current socket or when OkHttp refuses to enqueue the message.
     */
    @Synchronized
    override fun sendMessage(data: String): Boolean {
        val data1 = webSocket?.send(data) ?: false
        Log.debug(tag, "sendMessage $data1 for $data")
        return data1
    }

    /**
     * Called from the connect coroutine; the new socket reports back to this listener, and onOpen
     * sends the payload stored here.
     */
    private fun attachSocket(payload: String) {
        val socket = retryPolicy.createWebSocket(this)
        webSocket = socket
        socketHolder.attach(socket)
        authPayload = payload
    }

    /**
     * Reconnects only on the change from unavailable to available and only for an activated
     * profile; a lost network closes the socket without marking it failed.
     */
    inner class NetworkCallbackImpl : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            if (isNetworkAvailable) return
            isNetworkAvailable = true
            connectionState.resetAttempts()
            Log.info(tag, "Internet connection is available, websocket?")
            if (userAgent.isCurrentProfileActivated()) {
                openConnection("connectivity available & isCurrentProfileActivated")
            }
        }

        override fun onLost(network: Network) {
            Log.info(tag, "Internet connection is lost")
            isNetworkAvailable = false
            closeSocket("Network lost", false, false)
        }
    }

    /**
     * The checks run in order: activated profile, attempt throttle, then no socket open or
     * opening. Only after all three pass is the state marked opening, with force, and the
     * credential fetch launched. A null credential result attaches no socket and marks the state
     * failed; any exception marks it failed and schedules a backoff; a fetch overtaken by
     * closeSocket or a newer connect attaches nothing.
     */
    @Synchronized
    private fun connect(cause: String, force: Boolean) {
        Log.debug(tag, "openWebSocketConnection cause:$cause")
        if (!userAgent.isCurrentProfileActivated()) {
            Log.debug(tag, "User is NOT logged in, do nothing")
            return
        }

        if (rateLimiter.shouldThrottle()) {
            Log.error(tag, "openWebSocketConnection:: skipping - too many attempts.")
            scheduleBackoff()
            return
        }
        val connectionType = connectionState.isOpenOrOpening()
        if (connectionType) {
            Log.debug(tag, "openWebSocketConnection skipping - openOrOpening")
            return
        }
        connectionState.onOpening(force)
        val generation = ++connectGeneration
        launch {
            try {
                val payload = authHandler.fetchCredentials()
                synchronized(this@WebsocketBridgeImpl) {
                    if (generation == connectGeneration) {
                        if (payload != null) {
                            val userDataPayload = authHandler.buildAuthPayload(payload)
                            attachSocket(userDataPayload)
                        } else {
                            connectionState.markFailed()
                        }
                    }
                }
            } catch (e: Exception) {
                Log.warn(tag, "Error occurred, retrying: ${e.message}")
                connectionState.markFailed()
                scheduleBackoff()
            }
        }
    }

    /**
     * The state is marked closed first, so callbacks from the closing socket see it as closing.
     * Clearing webSocket makes stale callbacks ignorable, and the heartbeat is detached and
     * sessionState told in every case, even when there was no socket.
     */
    @Synchronized
    private fun closeSocket(cause: String, failed: Boolean, hasMslError: Boolean) {
        Log.debug(tag, "Close websocket, caused by $cause")
        connectionState.markClosed(hasMslError, failed)
        connectGeneration++
        webSocket?.close(closeCode, cause)
        webSocket = null
        socketHolder.attach(null)
        authPayload = null
        sessionState.onDisconnected()
    }

    /**
     * close and ping are incremented in onMessage. equals compares all three counts, and hashCode
     * combines them with 31, so (1, 2, 0) hashes to (1·31+2)·31+0 = 1023.
     */
    class MessageCounter(
        var close: Int = 0,
        var ping: Int = 0,
        @JvmField var other: Int = 0
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessageCounter) return false

            if (close != other.close) return false
            if (ping != other.ping) return false
            return this@MessageCounter.other == other.other
        }

        override fun hashCode(): Int {
            var result = close.hashCode()
            result = 31 * result + ping.hashCode()
            result = 31 * result + other.hashCode()
            return result
        }

        override fun toString(): String {
            return "MessageCounter(close=$close, ping=$ping, other=$other)"
        }

    }
}
