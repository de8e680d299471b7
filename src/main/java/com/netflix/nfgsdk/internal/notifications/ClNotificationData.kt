/*
 * A notification's data as the push-notification CL events carry it: the JSON object that the game
 * hands to handleNotificationEvent. Data that is no JSON object throws here, and the caller logs no
 * event for it.
 */
package com.netflix.nfgsdk.internal.notifications

import com.netflix.cl.model.JsonSerializer
import org.json.JSONObject

class ClNotificationData(jsonData: String) : JsonSerializer {
    private val data = JSONObject(jsonData)

    override fun toJSONObject(): JSONObject = data
}
