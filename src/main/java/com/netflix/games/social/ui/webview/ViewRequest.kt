/*
 * Names a social view and optional params for openView; toString renders both as a JSON object
 * that becomes the JS argument.
 */
package com.netflix.games.social.ui.webview

import org.json.JSONObject

/**
 * Request to open a specific view.
 */
data class ViewRequest(
    val view: SocialView,
    @JvmField var params: JSONObject? = null
) {
    override fun toString(): String {
        val json = JSONObject()
        json.put("view", view.toString())
        json.put("params", params)
        return json.toString()
    }
}
