/*
 * Result shared by the get and save requests; the nullable fields stay null when the server sent
 * no slot data.
 */
package com.netflix.nfgsdk.internal.zenvadex.request

import com.netflix.android.api.zenvadex.ZenvaDexStatus

data class MutateSlotResponse(
    val responseStatus: ZenvaDexStatus,
    val slotId: String,
    val currentSnapshotId: String?,
    val base64String: String?,
    val errorDescription: String?,
    val requestUuid: String,
    val remoteTimestamp: String?,
)
