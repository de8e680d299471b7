package com.netflix.nfgsdk.internal.zenvadex.remote

import com.netflix.nfgsdk.internal.zenvadex.ZenvaDexStatus

/** Storage class wrapping the response fields of a cloud save slot request */
internal data class MutateSlotResponse(
  val responseStatus: ZenvaDexStatus,
  val slotId: String,
  val currentSnapshotId: String?,
  val base64String: String?,
  val errorDescription: String?,
  val requestUuid: String,
  val remoteTimestamp: String?,
  val traceId: String?
)
