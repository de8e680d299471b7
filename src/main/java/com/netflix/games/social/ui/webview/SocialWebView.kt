/*
 * Hosts one process-wide WebView that loads the social web app and talks to it through a
 * JavaScript bridge registered as nfandroid. setup stores the config and starts setupInternal,
 * which installs a fresh bridge and hands off to the setup coroutine to fetch a login token and
 * load the page. Bridge callbacks then move status from LOADING through READY_FOR_INIT to READY,
 * and a timeout or error goes through retrySetup or restartSetup, which clean up and may try
 * again. Callers send navigation and message commands as scripts and collect socialEvents for
 * errors, alerts and close or back requests. Two logging sessions run alongside: one per setup
 * attempt and one per navigation command.
 */
package com.netflix.games.social.ui.webview

import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Color
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.logging.DefaultSocialLogger
import com.netflix.games.social.logging.SocialLogger
import com.netflix.games.social.ui.SocialConfig
import com.netflix.games.social.ui.error.ErrorSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.TaggedLogger
import com.netflix.mediaclient.util.WebViewUtils
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The constructor is private, so instances come only from getInstance and every caller shares one
 * view, one bridge state and one retry count.
 */
class SocialWebView private constructor(context: Context) : WebView(context), SocialWebViewController {

    /**
     * Exposes the events flow read-only; it keeps no replay, so a collector sees only events
     * emitted after it subscribes.
     */
    override val socialEvents: Flow<SocialViewEvent>
        get() = events

    /**
     * Bridge lifecycle: NONE after cleanup or a new bridge, LOADING while the page loads,
     * READY_FOR_INIT once the page's bridge answers, READY once the web app reports ready, and
     * ERROR after retries run out.
     */
    private val status : MutableStateFlow<BridgeStatus> = MutableStateFlow(BridgeStatus.NONE)
    
    /**
     * Gives callers the writable flow, and setupInternal skips setup whenever this reads READY or
     * LOADING, so a value set from outside changes whether setup runs.
     */
    fun mutableBridgeStatus(): MutableStateFlow<BridgeStatus> = status
    
    /**
     * Always reports the same resource id, whatever id is set on the view.
     */
    override fun getId() = R.id.social_webview
    
    /**
     * Current JS interface object: a SocialJsBridge during setup, replaced by a NoOpBridge in
     * cleanup.
     */
    private var bridgeClient : SocialBridge? = null
    /**
     * Counts retries made since the last restartSetup; retrySetup gives up once this reaches 2.
     */
    private var retryCount = 0
    
    internal val socialLogger: SocialLogger = DefaultSocialLogger()
    /**
     * A buffer of one with DROP_OLDEST means tryEmit never fails or suspends; if a collector lags,
     * an older pending event is dropped in favour of the newest.
     */
    private val events = MutableSharedFlow<SocialViewEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Config from the last setup call; the timeout helpers read it, so they use a default
     * SocialConfig() until setup runs.
     */
    private var snapshot = SocialConfig()
    var gameplaySessionId: String? = null
    
    /**
     * Logging session for the command in progress, started by SocialWebViewLoadCoroutine and
     * closed by onActionCompleted, showAlert or an unrecoverable error.
     */
    private var actionSession : Session? = null
    /**
     * Logging session for the current setup attempt: ended on onWebReady, abandoned when a new
     * attempt starts, closed with an error when retries run out.
     */
    private var setupSession : Session? = null
    
    /**
     * The SupervisorJob keeps one failed setup or command coroutine from cancelling the others;
     * nothing here cancels the scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Setup timeout job from SocialWebViewInitCoroutine; it is cancelled when the bridge answers
     * or fails, so the timeout's retrySetup(8007) does not fire.
     */
    internal var initJob : Job? = null

    override fun bridgeStatus(): StateFlow<BridgeStatus> = status

    /**
     * Logs page-load failures, each under its own code, without changing bridge status; retries
     * come only from the bridge callbacks and the setup timeout.
     */
    class BridgeWebViewClient (
        private val logger: SocialLogger,
    ) : WebViewClient() {

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
            logger.logWebViewError(8008, "onReceivedHttpError code=${errorResponse.statusCode}")
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // The default WebViewClient handling cancels the load on a certificate error; here the
            // error is logged as well.
            super.onReceivedSslError(view, handler, error)
            logger.logWebViewError(8009, "onReceivedSslError code=$error")
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            logger.logWebViewError(8010, "onReceivedError request=${request.url} ERR=(${error.errorCode}) ${error.description}")
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Asks for window insets again once a page finishes, so newly loaded content receives
            // current inset values.
            view?.requestApplyInsets()
        }
    }

    /**
     * Lifecycle callbacks from the JS bridge, attached in setupInternal and detached in cleanup.
     */
    private val bridgeBuilderCallbacks = object : BridgeListener {
        override fun onWebReady() {
            Log.debug(logTag, "onWebReady _socialWebViewBridgeStatus READY")
            mutableBridgeStatus().tryEmit(BridgeStatus.READY)
            // The setup attempt is complete, so its logging session closes successfully.
            endSetupSession()
        }

        override fun onWebBridgeReady() {
            Log.debug(logTag, "onWebBridgeReady _socialWebViewBridgeStatus READY_FOR_INIT")
            // cancel timeout
            initJob?.cancel()
            mutableBridgeStatus().tryEmit(BridgeStatus.READY_FOR_INIT)
        }

        override fun onWebClientUnrecoverableError() {
            Log.debug(logTag, "onWebClientUnrecoverableError _socialWebViewBridgeStatus ERROR")
            // Drops the bridge through restartSetup without retrying; status stays NONE until
            // setup is called again.
            restartSetup(false, DefaultSocialLogger.RetryReason.BRIDGE_UNRECOVERABLE_ERROR, errCode = 8001)
            // cancel timeout
            initJob?.cancel()
            events
                    .tryEmit(SocialViewEvent.Error(8001,
                    ErrorSource.BRIDGE))
            // A command in progress cannot complete now, so its session is marked failed.
            failActionSession()
        }
    }

    /**
     * Callbacks for the web app's user-facing requests; each is forwarded to socialEvents.
     */
    private val bridgeCallbacks = object : SocialViewListener {
        override fun onInitializationError() {
            Log.error(logTag, "socialViewState: InitializationError")
            // Cleans up without retrying, and code 8000 is logged once that cleanup finishes.
            restartSetup(false, DefaultSocialLogger.RetryReason.BRIDGE_INITIALIZATION_ERROR, errCode = 8000)
            events
                    .tryEmit(SocialViewEvent.Error(8000,
                    ErrorSource.BRIDGE))
        }

        override fun onActionCompleted() {
            events
                    .tryEmit(SocialViewEvent.ActionCompleted)
            // Closes the session that was opened when the command was sent with opensSession set
            // to true.
            endActionSession()
        }

        override fun onCloseRequested() {
            events
                    .tryEmit(SocialViewEvent.CloseRequested)
        }

        override fun onBackRequested() {
            events
                    .tryEmit(SocialViewEvent.BackRequested)
        }

        override fun showAlert(alert: WebViewAlert) {
            Log.debug(logTag, "showAlert $alert")
            events.tryEmit(SocialViewEvent.ShowAlert(alert))
            // An alert ends the current command unsuccessfully.
            failActionSession()
        }


    }

    /**
     * Applies shared WebView settings and installs the error-logging client; the transparent
     * background lets the host show through until the page draws.
     */
    init {
        Log.debug(logTag, "init")
        WebViewUtils.applySettings(settings)

        webViewClient = BridgeWebViewClient(socialLogger)
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Both paths first reset retryCount to 0. With retryMax true, control passes to retrySetup,
     * and showAlert is forwarded as the isLogoutError flag that selects the extended timeout. With
     * false, the code only cleans up and logs errCode, so setup must be called again.
     */
    override fun restartSetup(retryMax: Boolean, reason: DefaultSocialLogger.RetryReason, showAlert: Boolean, errCode: Int?) {
        retryCount = 0
        socialLogger.logRetry(reason)
        if (retryMax) {
            retrySetup(8005, ErrorSource.INIT, showAlert)
        } else {
            scope.launch(SocialWebViewExceptionHandler()) {
                cleanup()
                errCode?.let { socialLogger.logError(it) }
            }
        }
    }

    /**
     * Schedules another attempt or gives up. At count 0 or 1 it launches a retry and increments
     * the count. At count 2 it emits ERROR, sends an Error event with the code and reason, and
     * closes the setup session with that code.
     */
    internal fun retrySetup(code: Int, reason: ErrorSource = ErrorSource.INIT, isLogoutError: Boolean = false) {
        if (retryCount >= 2) {
            Log.error(logTag, "retrySetup reached max times _socialWebViewBridgeStatus ERROR")
            status.tryEmit(BridgeStatus.ERROR)
            events.tryEmit(SocialViewEvent.Error(code, reason))
            socialLogger.logError(code)
            setupSession?.let {
                socialLogger.endSessionWithError(it, code)
                setupSession = null
            }
            return
        }
        scope.launch (SocialWebViewExceptionHandler()) {
            // cleanup resets status to NONE before setupInternal runs; otherwise the LOADING guard
            // there would skip the retry.
            cleanup()
            // The wait grows with the attempt number: the per-reason delay times retryCount, read
            // when the coroutine reaches this line.
            delay(RetryPolicy.retryDelay(reason) * retryCount)
            setupInternal(isLogoutError)
        }

        retryCount++
    }

    /**
     * Stores the config before launching, so the timeout helpers read the new values; returns
     * without waiting for the page to load.
     */
    override suspend fun setup(snapshot: SocialConfig) {
        this@SocialWebView.snapshot = snapshot
        scope.launch(SocialWebViewExceptionHandler()) {
            Log.debug(logTag, "setupWebView")
            setupInternal(false)
        }
    }

    /**
     * Runs on the main thread because WebView calls must happen there; isLogoutError is passed
     * through to choose the extended setup timeout.
     */
    private suspend fun setupInternal(isLogoutError: Boolean) {
        withContext(Dispatchers.Main) {
            Log.debug(logTag, "setupWebViewInternal")

            // skip setup if already READY or LOADING
            if (mutableBridgeStatus().value == BridgeStatus.READY || mutableBridgeStatus().value == BridgeStatus.LOADING) {
                Log.debug(
                    logTag,
                    "bridge already ready or is in the process of loading"
                )
                return@withContext
            }
            
            // Each attempt gets its own setup session; an unfinished one from an earlier attempt
            // is abandoned.
            startSetupSession()

            val newBridgeClient = SocialJsBridge()
            Log.debug(newBridgeClient.logTag, "might have cleaned up and old bridge using new bridge _socialWebViewBridgeStatus NONE")
            mutableBridgeStatus().tryEmit(BridgeStatus.NONE)

            // Registers the new bridge under nfandroid, the same name the NoOpBridge uses,
            // replacing the previous object under that name.
            addJavascriptInterface(newBridgeClient, "nfandroid")
            newBridgeClient.addBridgeListener(bridgeBuilderCallbacks)
            newBridgeClient.addViewListener(bridgeCallbacks)
            Log.debug(newBridgeClient.logTag, "new bridge $newBridgeClient")
            bridgeClient = newBridgeClient
            // From here on, LOADING makes concurrent setupInternal calls return early until the
            // status moves on.
            mutableBridgeStatus().tryEmit(BridgeStatus.LOADING)

            // Load initial URL
            withContext(exceptionHandler().plus(Dispatchers.IO)) {
                // The network check and token fetch run on IO; the setup coroutine switches back
                // to Main itself to load the page.
                SocialWebViewSetupCoroutine(this@SocialWebView, isLogoutError).run(this)
            }
        }
    }

    /**
     * Suspends until the main thread has reset status, detached this view's listeners from the old
     * bridge so its late callbacks are ignored, stopped loading and installed a NoOpBridge.
     */
    suspend fun cleanup() {
        withContext(Dispatchers.Main) {
            Log.debug(logTag, "cleanup _socialWebViewBridgeStatus NONE")
            mutableBridgeStatus().tryEmit(BridgeStatus.NONE)

            // Cleanup previous bridge
            bridgeClient?.let { bridgeComm ->
                Log.debug(logTag, "cleanup previous bridge $bridgeComm")
                bridgeComm.removeBridgeListener(bridgeBuilderCallbacks)
                bridgeComm.removeViewListener(bridgeCallbacks)
            }

            setNoOpBridge()
            Log.debug(logTag, "cleanup done")
        }
    }

    override fun open(params: SocialOpenRequest) {
        gameplaySessionId = params.gameplaySessionId
        // Remembers the session id so sendGameplaySessionId can skip resending it; open is logged
        // once its script is queued and opens no command session.
        sendCommand(JsCommands.open(params), false) { socialLogger.logOpen(params) }
    }

    override fun openHome() {
        // Passing true opens a command session, which onActionCompleted closes or showAlert fails;
        // the navigation commands below do the same.
        sendCommand(JsCommands.openHome(), true, null)
    }

    override fun openProfile(id: String) {
        sendCommand(JsCommands.openProfile(id), true, null)
    }

    override fun openGame(id: String) {
        sendCommand(JsCommands.openGame(id), true, null)
    }

    override fun openInvite(id: String) {
        sendCommand(JsCommands.openInvite(id), true, null)
    }

    override fun openFriends() {
        sendCommand(JsCommands.openFriends(), true, null)
    }

    override fun openNotifications() {
        sendCommand(JsCommands.openNotifications(), true, null)
    }

    /**
     * Sends only while READY and only when the id changed, and returns whether a command was
     * queued. Example: stored "a" and new "a" returns false. Stored null and new null is still
     * sent, because only a non-null stored id is compared.
     */
    override fun sendGameplaySessionId(sessionId: String?): Boolean {
        if (status.value != BridgeStatus.READY) {
            Log.debug(logTag, "not sending gameplaySessionId, bridge not ready")
            return false
        }
        val current = gameplaySessionId
        if (current != null && current == sessionId) {
            Log.debug(logTag, "not sending gameplaySessionId, current ID matches")
            return false
        }
        gameplaySessionId = sessionId
        Log.debug(logTag, "sending new gameplaySessionId ($sessionId)")
        sendCommand(JsCommands.gameplaySessionId(sessionId), false, null)
        return true
    }

    /**
     * Apart from sendGameplaySessionId, commands are sent whatever the bridge status.
     */
    override fun sendMessage(json: JSONObject) {
        sendCommand(JsCommands.message(json), false, null)
    }

    override fun goBack() {
        sendCommand(JsCommands.goBack(), false, null)
    }

    override fun respondToAlert(alert: WebViewAlert, type: AlertType) {
        // The response is logged after its script is queued.
        sendCommand(JsCommands.alertResponse(type, alert.alertId), false) { socialLogger.logAlertResponse(alert, type) }
    }

    /**
     * Config values are in seconds; for example, a loadingTimeout of 30 gives 30000 ms.
     */
    override fun loadingTimeoutMs(): Long {
        val timeout = snapshot.loadingTimeout
        Log.debug(logTag, "CONFIG: loadingTimeout is: $timeout seconds")
        return timeout * 1000L // in ms
    }

    /**
     * opensSession decides whether the command opens a command session; the script runs on Main,
     * as evaluateJavascript requires.
     */
    private fun sendCommand(request: JsCommands.Command, opensSession: Boolean, onDone : (() -> Unit)?) {
        scope.launch(Dispatchers.Main) {
            SocialWebViewLoadCoroutine(opensSession, this@SocialWebView, request, onDone).run(this)
        }
    }

    private fun startSetupSession() {
        setupSession?.let {
            socialLogger.abandonSession(it)
            setupSession = null
        }
        setupSession = socialLogger.startSession()
    }

    /**
     * Each call returns a new handler that only logs, so uncaught coroutine exceptions are logged
     * instead of crashing the app.
     */
    internal fun exceptionHandler(): CoroutineExceptionHandler = SocialWebViewExceptionHandler()

    internal fun webViewUrl(): String {
        val url = WEB_VIEW_URL
        Log.debug(logTag, "CONFIG: webViewUrl is: $url")
        return url
    }

    /**
     * isLogoutError selects extendedSetupTimeout; for example, a setupTimeout of 20 gives a 20000
     * ms wait before retrySetup(8007).
     */
    internal fun setupTimeoutMs(isLogoutError: Boolean): Long {
        val timeout = if (isLogoutError) {
            snapshot.extendedSetupTimeout
        } else {
            snapshot.setupTimeout
        }
        Log.debug(logTag, "CONFIG: setupTimeout is: $timeout seconds")
        return timeout * 1000L
    }

    /**
     * Stops any page load and points nfandroid at a NoOpBridge in place of the old bridge.
     */
    private fun setNoOpBridge() {
        stopLoading()
        val noOpBridge = NoOpBridge()
        Log.debug(logTag, "Setting no-op bridge $noOpBridge")
        addJavascriptInterface(noOpBridge, "nfandroid")
        bridgeClient = noOpBridge
    }

    internal fun startActionSession(action: CommandAction) {
        actionSession = socialLogger.startCommandSession(action)
    }

    private fun endSetupSession() {
        setupSession?.let {
            socialLogger.endSession(it)
            setupSession = null
        }
    }

    private fun failActionSession() {
        actionSession?.let {
            socialLogger.failSession(it)
            actionSession = null
        }
    }

    private fun endActionSession() {
        actionSession?.let {
            socialLogger.endSession(it)
            actionSession = null
        }
    }

    /**
     * TaggedLogger supplies the logTag used across these classes.
     */
    companion object : TaggedLogger("nf_SingletonWebView"){
        @Volatile
        private var instance : SocialWebView? = null
        @JvmField
        val WEB_VIEW_URL = "https://webview.example/games/webview/1.9.0"

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SocialWebView {
            return instance ?: synchronized(this) {
                instance ?: SocialWebView(MutableContextWrapper(context.applicationContext))
                    .also { instance = it }
            }
        }
    }

}
