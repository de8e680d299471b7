/*
 * The welcome screen's data: the kids welcome image and the tracking record that is logged when
 * it is shown.
 */
package com.netflix.mediaclient.ui.auth.welcome

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

interface WelcomeRepository {
    suspend fun fetchKidsImageUrl(): KidsImageUrlData
}

/** imageUrl is null when the server sent no artwork. */
data class KidsImageUrlData(
    val imageUrl: String?,
    val trackingInfo: WelcomeBillboardTrackingInfo
)

data class WelcomeBillboardTrackingInfo(
    val entityType: String,
    val location: String,
    val imageKey: String,
    val gameId: String,
    val entityId: String,
    val requestId: String
) : TrackingInfo {
    override fun toJSONObject(): JSONObject = JSONObject()
        .put("entityType", entityType)
        .put("location", location)
        .put("imageKey", imageKey)
        .put("gameId", gameId)
        .put("entityId", entityId)
        .put("requestId", requestId)
}
