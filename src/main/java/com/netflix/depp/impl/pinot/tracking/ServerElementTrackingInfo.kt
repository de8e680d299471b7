/*
 * Tracking info of the entity tiles a section lists: the entity's unified id, its rank in the section and
 * the section's request id, row and track id; the three kinds are tracked alike. A missing request
 * id becomes an empty string and a missing track id is left out, as in VideoTrackingInfo.
 */
package com.netflix.depp.impl.pinot.tracking

import com.netflix.cl.model.TrackingInfo
import com.netflix.depp.impl.pinot.model.SectionMetadata
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import org.json.JSONObject

fun appIconTrackingInfo(data: ServerElementEntityData.AppIconEntityData): TrackingInfo =
    entityTrackingInfo(
        data.data.pinotAppIconEntityTreatment?.unifiedEntity?.onGame?.unifiedEntityId.orEmpty(),
        data.sectionMetadata,
        data.rank,
    )

fun boxArtTrackingInfo(data: ServerElementEntityData.BoxArtEntityData): TrackingInfo =
    entityTrackingInfo(
        data.data.pinotBoxShotEntityTreatment?.unifiedEntity?.movieOrShowEntity?.videoSummaryData?.unifiedEntityId.orEmpty(),
        data.sectionMetadata,
        data.rank,
    )

fun standardBoxArtTrackingInfo(data: ServerElementEntityData.StandardBoxArtEntityData): TrackingInfo =
    entityTrackingInfo(
        data.data.pinotStandardBoxshotEntityTreatment?.unifiedEntity?.movieOrShowEntity?.videoSummaryData?.unifiedEntityId
            .orEmpty(),
        data.sectionMetadata,
        data.rank,
    )

private fun entityTrackingInfo(entityId: String, section: SectionMetadata, rank: Int): TrackingInfo {
    val json = JSONObject()
        .put("unifiedEntityId", entityId)
        .put("requestId", section.requestId ?: "")
        .put("rank", rank)
        .put("row", section.row)
    section.trackingId?.let { json.put("trackId", it) }
    return TrackingInfo { json }
}
