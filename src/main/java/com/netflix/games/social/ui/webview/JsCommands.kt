/*
 * Builds the JavaScript calls that SocialWebView sends to the web app's window.webBridge API,
 * one per command; a view is opened through openView with a ViewRequest, as WebBridgeScripts
 * does it.
 */
package com.netflix.games.social.ui.webview

import org.json.JSONObject

object JsCommands {

    /** One call to send: its bridge method [name], the [script] and the [action] it is logged under. */
    data class Command(val name: String, val script: String, val action: CommandAction)

    fun open(params: SocialOpenRequest): Command {
        val request = ViewRequest(params.view, JSONObject().apply {
            params.playerId?.let { put("playerId", it) }
            put("gameplaySessionId", params.gameplaySessionId ?: "")
        })
        return openView(request, CommandAction.OPEN)
    }

    fun openHome(): Command = openView(ViewRequest(SocialView.HOME), CommandAction.OPEN_HOME)

    fun openProfile(id: String): Command = openView(playerView(SocialView.PLAYER_ACTION, id), CommandAction.OPEN_PROFILE)

    fun openGame(id: String): Command =
        Command("openGame", "window.webBridge.social.openGame(${JSONObject.quote(id)})", CommandAction.OPEN_GAME)

    fun openInvite(id: String): Command =
        Command("openInvite", "window.webBridge.social.openInvite(${JSONObject.quote(id)})", CommandAction.OPEN_INVITE)

    fun openFriends(): Command = openView(ViewRequest(SocialView.FRIENDS_LIST), CommandAction.OPEN_FRIENDS)

    fun openNotifications(): Command =
        Command("openNotifications", "window.webBridge.social.openNotifications()", CommandAction.OPEN_NOTIFICATIONS)

    /** A null id is sent as an empty string. */
    fun gameplaySessionId(sessionId: String?): Command = Command(
        "onGameplaySessionIdChange",
        "window.webBridge.social.onGameplaySessionIdChange(${JSONObject.quote(sessionId ?: "")})",
        CommandAction.GAMEPLAY_SESSION_ID
    )

    fun message(json: JSONObject): Command =
        Command("onNRTSEvent", "window.webBridge.social.onNRTSEvent($json)", CommandAction.MESSAGE)

    fun goBack(): Command = Command("goBack", "window.webBridge.social.goBack()", CommandAction.GO_BACK)

    fun alertResponse(type: AlertType, alertId: Number?): Command = Command(
        "onAlertClose",
        "window.webBridge.social.onAlertClose(${JSONObject.quote(type.name)}, ${alertId ?: -1})",
        CommandAction.ALERT_RESPONSE
    )

    private fun playerView(view: SocialView, playerId: String) =
        ViewRequest(view, JSONObject().apply { put("playerId", playerId) })

    private fun openView(request: ViewRequest, action: CommandAction) =
        Command("openView", "window.webBridge.social.openView($request)", action)
}
