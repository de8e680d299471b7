/*
 * Turns web view social activity into client-logging events and hands them to a ClLogger. Discrete
 * events such as restarts, bridge setup, bridge messages, alerts and errors go through logger.log.
 * Initialization, presentation and open-view are logged with logSession and returned, so the
 * caller can later close them through sendActionFailed, sendSessionCanceled or sendSessionEnded,
 * which use logSessionEnd. Every event carries the shared web view session id, the sdk version and
 * the game play session id, and most also carry the app-state and network tracking info built by
 * commonInfo.
 */
package com.netflix.games.social.logging

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.game.webview.AlertClosed
import com.netflix.cl.model.event.discrete.game.webview.AlertPresented
import com.netflix.cl.model.event.discrete.game.webview.BridgeMessageReceived
import com.netflix.cl.model.event.discrete.game.webview.BridgeMessageSent
import com.netflix.cl.model.event.discrete.game.webview.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.webview.InitializationRestart
import com.netflix.cl.model.event.discrete.game.webview.UnrecoverableError
import com.netflix.cl.model.event.discrete.game.webview.WebBridgeInit
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionCanceled
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.game.webview.Initialization
import com.netflix.cl.model.event.session.action.game.webview.OpenView
import com.netflix.cl.model.event.session.game.webview.WebViewPresentation
import com.netflix.cl.model.game.AppStateType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.webview.AlertActionType
import com.netflix.cl.model.game.webview.BridgeMessageDirection
import com.netflix.cl.model.game.webview.ErrorReason
import com.netflix.games.AppContext
import com.netflix.games.network.ConnectivityStatus
import com.netflix.games.network.NetworkStatus
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.social.network.SocialOperations
import com.netflix.games.social.ui.webview.AlertType
import com.netflix.games.social.ui.webview.BridgeInit
import com.netflix.games.social.ui.webview.SocialScreen
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.games.social.ui.webview.WebViewRequest
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.toTrackingInfo
import org.json.JSONObject

/**
 * Every constructor argument has a default, so callers can build it with no arguments. The default
 * networkStatus reads AppContext.context when the instance is created.
 */
class WebViewEventLogger(
    private val logger: ClLogger = DefaultClLogger(),
    private val sdkVersion: String = "1.9.0",
    private val networkStatus: NetworkStatus = ConnectivityStatus(AppContext.context),
) : WebViewEvents {
    companion object {
        // Session id attached to every event, shared by all instances
        private var webViewSessionId: Long? = null

        /**
         * Each send method reads this value when it runs, so a change affects all instances from
         * then on. Events sent before any id is set, or after it is set to null, carry a null
         * session id.
         */
        fun setWebViewSessionId(id: Long?) {
            webViewSessionId = id
        }
    }

    /**
     * The tracking info here comes from restartInfo and not commonInfo, so it holds the app and
     * network fields plus the restart reason fields when a reason is given.
     */
    override fun sendRestart(reason: RestartReason?) {
        logger.log(
            InitializationRestart(
                webViewSessionId,
                sdkVersion,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
                restartInfo(reason),
            ),
        )
    }

    override fun sendBridgeInit(init: BridgeInit) {
        // Each bridge message is turned into a string with toString and gathered into an array for
        // the event.
        val messages = init.messages.map { it.toString() }.toTypedArray()

        logger.log(
            WebBridgeInit(
                messages,
                webViewSessionId,
                sdkVersion,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
    }

    /**
     * The request slot is null and the direction is always webToNative, unlike
     * sendBridgeMessageSent, which passes its request and uses nativeToWeb.
     */
    override fun sendBridgeMessageReceived(message: String) {
        logger.log(
            BridgeMessageReceived(
                message,
                null,
                BridgeMessageDirection.webToNative,
                webViewSessionId,
                sdkVersion,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
                commonInfo(),
            ),
        )
    }

    /**
     * The request may be null. It is passed to the event unchanged.
     */
    override fun sendBridgeMessageSent(
        message: String,
        request: WebViewRequest?,
    ) {
        logger.log(
            BridgeMessageSent(
                message,
                request,
                BridgeMessageDirection.nativeToWeb,
                webViewSessionId,
                sdkVersion,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
                commonInfo(),
            ),
        )
    }

    /**
     * The same code feeds both errorReason and errorDetails. For example, code 8001 gives
     * ErrorReason.unrecoverableError and details whose code string is "8001".
     */
    override fun sendUnrecoverableError(code: Int) {
        logger.log(
            UnrecoverableError(
                null,
                errorReason(code),
                ErrorType.socialApi,
                null,
                null,
                errorDetails(code),
                webViewSessionId,
                sdkVersion,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
                commonInfo(),
            ),
        )
    }

    /**
     * A null alertId is logged as -1. The alert's toJson text is parsed into a JSONObject, so text
     * that is not a JSON object makes this call throw JSONException.
     */
    override fun sendAlertPresented(alert: WebViewAlert) {
        logger.log(
            AlertPresented(
                webViewSessionId,
                null,
                NetflixPlatformProvider.getGamePlaySessionId(),
                sdkVersion,
                alert.alertId?.toLong() ?: -1L,
                JSONObject(alert.toJson()),
                AppView.webView,
                false,
                commonInfo(),
            ),
        )
    }

    /**
     * The same id fills both id slots, and the payload is an empty JSONObject because no alert
     * object is available.
     */
    override fun sendAlertPresented(alertId: Long) {
        logger.log(
            AlertPresented(
                webViewSessionId,
                alertId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                sdkVersion,
                alertId,
                JSONObject(),
                AppView.webView,
                false,
                commonInfo(),
            ),
        )
    }

    override fun sendAlertClosed(
        alert: WebViewAlert,
        type: AlertType,
    ) {
        logger.log(
            AlertClosed(
                webViewSessionId,
                null,
                NetflixPlatformProvider.getGamePlaySessionId(),
                when (type) {
                    AlertType.CANCEL -> AlertActionType.cancel
                    AlertType.CONFIRM -> AlertActionType.confirm
                },
                sdkVersion,
                alert.alertId?.toLong() ?: -1L,
                JSONObject(alert.toJson()),
                AppView.webView,
                null,
                CommandValue.WebViewAlertCloseCommand,
                commonInfo(),
            ),
        )
    }

    override fun sendError(code: Int) {
        logger.log(
            ErrorOccurred(
                null,
                errorReason(code),
                ErrorType.socialApi,
                null,
                null,
                errorDetails(code),
                webViewSessionId,
                sdkVersion,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
                commonInfo(),
            ),
        )
    }

    /**
     * Same as sendError(code), except that detail fills the fourth slot, which the one-argument
     * overload leaves null.
     */
    override fun sendError(
        code: Int,
        detail: Any?,
    ) {
        logger.log(
            ErrorOccurred(
                null,
                errorReason(code),
                ErrorType.socialApi,
                detail,
                null,
                errorDetails(code),
                webViewSessionId,
                sdkVersion,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
                commonInfo(),
            ),
        )
    }

    /**
     * The returned Session is the handle that must be passed to one of the session-ending methods
     * to close it.
     */
    override fun sendInitialization(): Session {
        val event =
            Initialization(
                webViewSessionId,
                AppView.webView,
                NetflixPlatformProvider.getGamePlaySessionId(),
                null,
                sdkVersion,
                null,
                commonInfo(),
            )
        logger.logSession(event)
        return event
    }

    override fun sendWebViewPresentation(): Session {
        val event =
            WebViewPresentation(
                webViewSessionId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                sdkVersion,
                AppView.webView,
                commonInfo(),
            )
        logger.logSession(event)
        return event
    }

    /**
     * The logged view comes from the requested screen.
     */
    override fun sendOpenView(request: WebViewRequest?): Session {
        val event =
            OpenView(
                webViewSessionId,
                AppView.webView,
                null,
                when (request?.screen) {
                    null -> AppView.webView
                    SocialScreen.FRIENDS_LIST -> AppView.gameSocialFriendsList
                    SocialScreen.PRIVACY_SETTINGS -> AppView.privacySettings
                    SocialScreen.BLOCKED_LIST -> AppView.gameSocialBlockedPlayersList
                    SocialScreen.ACTION_SHEET,
                    SocialScreen.REPORT_PLAYER_SHEET,
                    SocialScreen.BLOCK_PLAYER_SHEET,
                    -> AppView.gameSocialInGamePlayerCard
                },
                NetflixPlatformProvider.getGamePlaySessionId(),
                request,
                sdkVersion,
                commonInfo(),
            )
        logger.logSession(event)
        return event
    }

    /**
     * Ends the session as failed with no error string. The overload that takes a code fills one
     * in.
     */
    override fun sendActionFailed(session: Session) {
        logger.logSessionEnd(
            ActionFailed(
                session,
                null,
            ),
        )
    }

    override fun sendSessionCanceled(session: Session) {
        logger.logSessionEnd(SessionCanceled(session))
    }

    override fun sendSessionEnded(session: Session) {
        logger.logSessionEnd(SessionEnded(session))
    }

    /**
     * The error string is looked up from the code. For example, a code missing from the messages
     * map gives "UNKNOWN_ERROR".
     */
    override fun sendActionFailed(
        session: Session,
        code: Int,
    ) {
        logger.logSessionEnd(
            ActionFailed(
                session,
                errorDetails(code).errorString,
            ),
        )
    }

    private fun errorDetails(code: Int): ErrorDetails {
        // Codes that are not in the messages map fall back to "UNKNOWN_ERROR". The code itself is
        // always kept as its decimal string.
        val message = SocialOperations.Errors.ErrorMessages.messages[code] ?: "UNKNOWN_ERROR"
        return ErrorDetails(
            message,
            code.toString(),
            true,
            null,
            null,
        )
    }

    // Maps the webview error codes to CL error reasons
    private fun errorReason(code: Int?): ErrorReason =
        when (code) {
            // Any code not listed here, and a null code, maps to invalidState. For example, 8006
            // gives invalidState.
            8002 -> ErrorReason.failedToLoad
            8000 -> ErrorReason.initializationError
            8001 -> ErrorReason.unrecoverableError
            8004 -> ErrorReason.missingAutoLoginToken
            8003 -> ErrorReason.didNotReceiveURLLoaded
            8005 -> ErrorReason.didNotReceiveWebBridgeReady
            8007 -> ErrorReason.timedOut
            else -> ErrorReason.invalidState
        }

    /**
     * restartInfo logs the ordinal as restartReasonCode, so reordering or inserting entries
     * changes the codes logged for existing reasons.
     */
    enum class RestartReason {
        BRIDGE_INITIALIZATION_ERROR,
        BRIDGE_UNRECOVERABLE_ERROR,
        DIALOG_ERROR_BRIDGE,
        DIALOG_ERROR_INIT,
        NAVIGATED_HOME,
        ON_START_BRIDGE_IN_ERROR_STATE,
        PROFILE_CHANGE,
    }

    private fun restartInfo(restartReason: RestartReason?): TrackingInfo? {
        val commonInfo = commonInfo()

        // commonInfo is turned back into a JSONObject through its string form so that the reason
        // fields can be merged into it. A null result gives an empty object.
        val existingJson = commonInfo?.let { JSONObject(it.toString()) } ?: JSONObject()

        val reasonInfo =
            restartReason?.let {
                val reasonJson: JSONObject =
                    JSONObject().apply {
                        put("restartReasonCode", it.ordinal)
                        put("restartReasonName", it.name)
                    }

                reasonJson.toTrackingInfo()
            }

        val reasonJson = reasonInfo?.let { JSONObject(it.toString()) } ?: JSONObject()

        // Reason keys are copied onto the common fields. A reason key with the same name as a
        // common key would overwrite it.
        for (key in reasonJson.keys()) {
            existingJson.put(key, reasonJson[key])
        }

        return existingJson.toTrackingInfo()
    }

    private fun commonInfo(): TrackingInfo? {
        // The app counts as foregrounded only when the lifecycle state reports foreground. A
        // missing platform property, lifecycle or state counts as backgrounded.
        val lifecycleState = NetflixPlatformProvider.getNetflixPlatformProperty()?.lifecycle?.state
        val appState =
            when {
                lifecycleState?.isForeground() == true -> AppStateType.foregrounded
                else -> AppStateType.backgrounded
            }

        // The network flags are read fresh on every call, so each event records the connectivity
        // at the moment it is logged.
        val networkInfo =
            JSONObject().also {
                it.put("appState", appState)
                it.put("networkAvailable", networkStatus.isAvailable)
                it.put("networkConstrained", networkStatus.isConstrained)
                it.put("networkCellular", networkStatus.isCellular)
            }

        return networkInfo.toTrackingInfo()
    }
}
