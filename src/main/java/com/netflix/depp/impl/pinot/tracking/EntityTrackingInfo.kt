/*
 * Build metrics tracking info for three kinds of server element entity, taking video and unified
 * entity ids from the entity's video summary, rank from the entity, and request id, row and track
 * id from its tracking data. A missing request id becomes an empty string to fill the non-null
 * field, while a missing image key or track id stays null.
 */
package com.netflix.depp.impl.pinot.tracking

import com.netflix.cl.model.TrackingInfo
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

// Each mapper yields null when the entity carries no video summary.
fun ServerElementEntityData.VideoEntity.metricInfo(): TrackingInfo? =
    data.videoFragment?.video?.summary?.let { summary ->
        VideoTrackingInfo(
            videoId = summary.videoId,
            unifiedEntityId = summary.unifiedEntityId,
            requestId = tracking.requestId ?: "",
            rank = rank,
            row = tracking.row,
            trackId = tracking.trackId,
            imageKey = data.videoFragment?.artwork?.image?.imageFragment?.imageKey
        )
    }

/**
 * Item entities reach the summary through a reference inside itemFragment rather than through
 * videoFragment, and take the image key from itemFragment's artwork.
 */
fun ServerElementEntityData.ItemEntity.metricInfo(): TrackingInfo? =
    data.itemFragment?.video?.reference?.summary?.let { summary ->
        VideoTrackingInfo(
            videoId = summary.videoId,
            unifiedEntityId = summary.unifiedEntityId,
            requestId = tracking.requestId ?: "",
            rank = rank,
            row = tracking.row,
            trackId = tracking.trackId,
            imageKey = data.itemFragment?.artwork?.image?.imageFragment?.imageKey
        )
    }

/**
 * Section entities read the same itemFragment path as item entities, so equal data gives equal
 * results.
 */
fun ServerElementEntityData.SectionEntity.metricInfo(): TrackingInfo? =
    data.itemFragment?.video?.reference?.summary?.let { summary ->
        VideoTrackingInfo(
            videoId = summary.videoId,
            unifiedEntityId = summary.unifiedEntityId,
            requestId = tracking.requestId ?: "",
            rank = rank,
            row = tracking.row,
            trackId = tracking.trackId,
            imageKey = data.itemFragment?.artwork?.image?.imageFragment?.imageKey
        )
    }
