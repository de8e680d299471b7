/*
 * Builds the JavaScript call strings that drive the web app's window.webBridge API, with one
 * factory per command. Each factory turns its arguments into a JS argument list, usually by
 * interpolating an object whose toString emits JSON, so that JSON text becomes an object literal
 * in the script. It logs the finished script under the tag inherited from LogTag and wraps it in a
 * BridgeMessage with the bridge method name. The object keeps no state, so the factories can be
 * called in any order.
 */
package com.netflix.games.social.ui.webview

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import org.json.JSONObject

/**
 * Utility class for generating JavaScript commands to send to the web view.
 */
object WebBridgeScripts : LogTag("nf_WebBridgeHelper") {

    /**
     * Message to send to the web app with the JS code and command.
     *
     * @property command The command being sent to the web app.
     * @property script The JS code to send to the web app.
     * @property openViewParams Optional parameters for the openView command.
     */
    data class BridgeMessage(
        val script: String,
        val command: String,
        val openViewParams: ViewRequest? = null
    )

    /**
     * Generate init script.
     *
     * Calls window.webBridge.init()
     *
     * @param details Game Details.
     *
     * @return The JS code to send to the web app.
     */
    fun initScript(details: GameDetails): BridgeMessage {
        /**
         * String templating calls GameDetails.toString, which emits a JSON object, so the web app
         * receives init({...}) with an object literal argument. Fields left out of that JSON never
         * reach the script.
         */
        val script = "window.webBridge.init($details)"
        Log.d(logTag, "getInitWebBridgeScript: $script")
        /**
         * Only openView messages set openViewParams; init and the other notification commands
         * leave it null.
         */
        return BridgeMessage(script, "init")
    }

    /**
     * Generate open frinds list window script.
     *
     * Calls window.webBridge.social.openView()
     *
     * @return The JS code to send to the web app.
     */
    fun openFriendsListScript(): BridgeMessage {
        // No params are set here, so the request carries only the view.
        val request = ViewRequest(view = SocialView.FRIENDS_LIST)
        val script = "window.webBridge.social.openView($request)"
        Log.d(logTag, "getOpenFriendsListScript: $script")
        // The request embedded in the script is the same object returned as openViewParams, so the
        // two always describe one view.
        return BridgeMessage(script, "openView", request)
    }

    /**
     * Generate open social action sheet script.
     *
     * Calls window.webBridge.social.openView()
     *
     * @param playerId The user ID of the player to perform actions on.
     *
     * @return The JS code to send to the web app.
     */
    fun openSocialActionSheetScript(playerId: String): BridgeMessage {
        // The player ID goes in as a JSON value under playerId instead of being spliced into the
        // script text, so the JSON library serializes its characters.
        val request = ViewRequest(
            view = SocialView.PLAYER_ACTION,
            params = JSONObject().apply {
                put("playerId", playerId)
            }
        )
        val script = "window.webBridge.social.openView($request)"
        Log.d(logTag, "getOpenSocialActionSheetScript: $script")
        return BridgeMessage(script, "openView", request)
    }

    /**
     * Generate open block player action sheet script.
     *
     * Calls window.webBridge.social.openView()
     *
     * @param playerId The user ID of the player to block.
     *
     * @return The JS code to send to the web app.
     */
    fun openBlockPlayerActionSheetScript(playerId: String): BridgeMessage {
        // This has the same shape as the action sheet request; only the SocialView constant
        // differs.
        val request = ViewRequest(
            view = SocialView.BLOCK_PLAYER,
            params = JSONObject().apply {
                put("playerId", playerId)
            }
        )
        val script = "window.webBridge.social.openView($request)"
        Log.d(logTag, "getOpenBlockPlayerActionSheetScript: $script")
        return BridgeMessage(script, "openView", request)
    }

    /**
     * Generate open report player action sheet script.
     *
     * Calls window.webBridge.social.openView()
     *
     * @param playerId The user ID of the player to report.
     *
     * @return The JS code to send to the web app.
     */
    fun openReportPlayerActionSheetScript(playerId: String): BridgeMessage {
        // The key is playerId in all three player sheets; only the view constant changes.
        val request = ViewRequest(
            view = SocialView.REPORT_PLAYER,
            params = JSONObject().apply {
                put("playerId", playerId)
            }
        )
        val script = "window.webBridge.social.openView($request)"
        Log.d(logTag, "getOpenReportPlayerActionSheetScript: $script")
        return BridgeMessage(script, "openView", request)
    }

    /**
     * Generate on NRTS event script.
     *
     * Calls window.webBridge.social.onNRTSEvent()
     *
     * @param event The NRTS event to send to the web app.
     *
     * @return The JS code to send to the web app.
     */
    fun onNRTSEventScript(event: JSONObject): BridgeMessage {
        // The event is interpolated through JSONObject.toString and passed on unchanged.
        val script = "window.webBridge.social.onNRTSEvent($event)"
        Log.d(logTag, "getOnNRTSEventScript: $script")
        return BridgeMessage(script, "onNRTSEvent")
    }

    /**
     * Generate go back script.
     *
     * Calls window.webBridge.social.goBack()
     *
     * @return The JS code to send to the web app.
     */
    fun goBackScript(): BridgeMessage {
        Log.d(logTag, "getGoBackScript: window.webBridge.social.goBack()")
        // goBack takes no arguments, so the script is a fixed string and the log repeats it
        // literally.
        return BridgeMessage("window.webBridge.social.goBack()", "goBack")
    }

    /**
     * Generate on alert close script.
     *
     * Calls window.webBridge.social.onAlertClose()
     *
     * @param alertType The type of alert that was closed.
     * @param setId The ID associated with the alert.
     *
     * @return The JS code to send to the web app.
     */
    fun onAlertCloseScript(alertType: AlertType, setId: Number): BridgeMessage {
        // quote turns the enum name into a quoted JS string literal, while setId goes in through
        // Number.toString as a bare number. For a constant named A and setId 7, the script is
        // onAlertClose("A", 7).
        val script = "window.webBridge.social.onAlertClose(${JSONObject.quote(alertType.name)}, $setId)"
        Log.d(logTag, "getOnAlertCloseScript: $script")
        return BridgeMessage(script, "onAlertClose")
    }

    /**
     * Generate open privacy settings script.
     *
     * Calls window.webBridge.social.openView()
     *
     * @return The JS code to send to the web app.
     */
    fun openPrivacySettingsScript(): BridgeMessage {
        // Privacy settings and blocked players open the same way as the friends list: a view with
        // no params.
        val request = ViewRequest(view = SocialView.PRIVACY_SETTINGS)
        val script = "window.webBridge.social.openView($request)"
        Log.d(logTag, "getOpenPrivacySettingsScript: $script")
        return BridgeMessage(script, "openView", request)
    }

    /**
     * Generate open blocked players script.
     *
     * Calls window.webBridge.social.openView()
     *
     * @return The JS code to send to the web app.
     */
    fun openBlockedPlayersScript(): BridgeMessage {
        val request = ViewRequest(view = SocialView.BLOCKED_PLAYERS)
        val script = "window.webBridge.social.openView($request)"
        Log.d(logTag, "getOpenBlockedPlayersScript: $script")
        return BridgeMessage(script, "openView", request)
    }

    /**
     * Generate on gameplay session id change script.
     *
     * Calls window.webBridge.social.onGameplaySessionIdChange()
     *
     * @param gameplaySessionId The new gameplay session id.
     *
     * @return The JS code to send to the web app.
     */
    fun onGameplaySessionIdChangeScript(gameplaySessionId: String?): BridgeMessage {
        // A null session ID becomes an empty string, so the web app always receives a string
        // argument and never null.
        val newId = gameplaySessionId ?: ""
        // quote adds the surrounding quotes and escapes the ID so it forms one JS string literal.
        // For the ID abc, the call is onGameplaySessionIdChange("abc").
        val quotedId = JSONObject.quote(newId)
        val script = "window.webBridge.social.onGameplaySessionIdChange($quotedId)"
        Log.d(logTag, "getGameplaySessionIdChangeScript: $script")
        return BridgeMessage(script, "onGameplaySessionIdChange")
    }
}
