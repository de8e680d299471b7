/*
 * Holds the game data handed to the web app's init call; toString serializes it to the JSON text
 * that WebBridgeScripts splices into the script.
 */
package com.netflix.games.social.ui.webview

import org.json.JSONArray
import org.json.JSONObject

/**
 * Game dateils to pass to the web app.
 *
 * @property gameId Game ID
 * @property gameIconUrl Game Icon URL, optional
 * @property capabilities Array of supported Capabilities
 * @property gameplaySessionId Gameplay session id
 */
data class GameDetails(
    @JvmField var gameId: Int?,
    @JvmField var gameIconUrl: String?,
    @JvmField var status: Int?,
    val capabilities: List<Capability>,
    val gameplaySessionId: String?
) {
    /**
     * status is not written, so it never reaches the web app, and capabilities are sent as a list
     * of their toString values.
     */
    override fun toString(): String {
        val json = JSONObject()
        json.put("gameId", gameId)
        json.put("gameIconUrl", gameIconUrl)
        json.put("capabilities", JSONArray(capabilities.map { it.toString() }))
        json.put("gameplaySessionId", gameplaySessionId)
        return json.toString()
    }
}
