/*
 * Turns cloud save activity into analytics events and passes each one to the injected ClLogger.
 * Every read and write is logged twice: once when the request is sent and once when the reply
 * arrives. The reply event also carries the status code, the status name and the sizes of the
 * returned payload. Conflict resolutions reuse the write event shape, with the write type chosen
 * from the resolution. Errors become a cloud save ErrorOccurred event, and a database summary
 * packs every stored slot into one record array. Each event carries fresh metrics from the
 * optional provider and the game SDK type from the platform provider.
 */
package com.netflix.nfgsdk.internal.zenvadex.logging

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.SummarizeCloudSaveDB
import com.netflix.cl.model.event.discrete.game.mobile.ZenvaDexReadRequest
import com.netflix.cl.model.event.discrete.game.mobile.ZenvaDexWriteRequest
import com.netflix.cl.model.game.CloudSaveDbRecord
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.SlotStatus
import com.netflix.games.cl.ClLogger
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.zenvadex.ZenvaDexStatus
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import com.netflix.nfgsdk.internal.zenvadex.db.SlotState
import com.netflix.nfgsdk.internal.zenvadex.util.operation
import com.netflix.nfgsdk.internal.metrics.MetricsProvider

/**
 * metricsProvider may be null; events are still sent, just with a null metrics field.
 */
internal class ClZenvaDexLogger(private val logger: ClLogger, private val metricsProvider: MetricsProvider?) :
  ZenvaDexLogger {
  override fun logReadRequestSent(
    slotId: String,
    type: CloudSaveReadType,
    profileId: String?,
    snapshotId: String?,
    content: ByteArray?
  ) {
    logger.logEvent(
      ZenvaDexReadRequest(
        null,
        null,
        operation.encode(null).length.toDouble(),
        null,
        slotId,
        null,
        null,
        CloudSaveRequestStatus.sent,
        type,
        profileId,
        metricsProvider?.createMetrics(),
        NetflixPlatformProvider.getGameSdkType(),
        null
      )
    )
  }

  /**
   * The encoded length is the character count of base64String, so a 12-character string logs 12.0,
   * and it stays null when base64String is null. The decoded size comes from operation.decode on
   * the same string.
   */
  override fun logReadRequestReceived(
    slotId: String,
    type: CloudSaveReadType,
    profileId: String?,
    snapshotId: String?,
    metrics: ZenvaDexStatus,
    base64String: String?,
    remoteTimestamp: String?
  ) {
    // The status is split across two fields: its numeric code as a string and its enum name.
    logger.logEvent(
      ZenvaDexReadRequest(
        remoteTimestamp,
        snapshotId,
        base64String?.length?.toDouble(),
        metrics.code.toString(),
        slotId,
        operation.decode(base64String)?.size?.toDouble(),
        metrics.name,
        CloudSaveRequestStatus.received,
        type,
        profileId,
        metricsProvider?.createMetrics(),
        NetflixPlatformProvider.getGameSdkType(),
        null
      )
    )
  }

  /**
   * The raw size is content.size, or null when content is null. The encoded length comes from
   * running operation.encode over the same content.
   */
  override fun logWriteRequestSent(
    slotId: String,
    type: CloudSaveWriteType,
    profileId: String?,
    snapshotId: String?,
    content: ByteArray?
  ) {
    logger.logEvent(
      ZenvaDexWriteRequest(
        null,
        snapshotId,
        operation.encode(content)?.length?.toDouble(),
        null,
        slotId,
        content?.size?.toDouble(),
        null,
        CloudSaveRequestStatus.sent,
        type,
        profileId,
        metricsProvider?.createMetrics(),
        NetflixPlatformProvider.getGameSdkType(),
        null
      )
    )
  }

  /**
   * Builds its fields exactly as logReadRequestReceived does but emits a ZenvaDexWriteRequest, so
   * read and write replies derive sizes and status the same way.
   */
  override fun logWriteRequestReceived(
    slotId: String,
    type: CloudSaveWriteType,
    profileId: String?,
    snapshotId: String?,
    metrics: ZenvaDexStatus,
    base64String: String?,
    remoteTimestamp: String?
  ) {
    logger.logEvent(
      ZenvaDexWriteRequest(
        remoteTimestamp,
        snapshotId,
        base64String?.length?.toDouble(),
        metrics.code.toString(),
        slotId,
        operation.decode(base64String)?.size?.toDouble(),
        metrics.name,
        CloudSaveRequestStatus.received,
        type,
        profileId,
        metricsProvider?.createMetrics(),
        NetflixPlatformProvider.getGameSdkType(),
        null
      )
    )
  }

  override fun logResolveRequestSent(
    slotId: String,
    resolution: ConflictResolution,
    profileId: String?,
    snapshotId: String?
  ) {
    // KEEP_REMOTE maps to resolveSlotRemote, and every other resolution value maps to
    // resolveSlotLocal.
    val zenvaDexWriteType =
      if (resolution == ConflictResolution.KEEP_REMOTE) CloudSaveWriteType.resolveSlotRemote
      else CloudSaveWriteType.resolveSlotLocal
    // Delegates to ZenvaDexLogger.logWriteWithoutContent with this logger as the receiver instead
    // of building the event here.
    ZenvaDexLogger.logWriteWithoutContent(this, slotId, zenvaDexWriteType, profileId, null)
  }

  override fun logResolveRequestReceived(
    slotId: String,
    resolution: ConflictResolution,
    profileId: String?,
    snapshotId: String?,
    metrics: ZenvaDexStatus,
    base64String: String?,
    remoteTimestamp: String?
  ) {
    // Uses the same resolution-to-write-type mapping as logResolveRequestSent, so the sent and
    // received events for one resolve share a type.
    val zenvaDexWriteType =
      if (resolution == ConflictResolution.KEEP_REMOTE) CloudSaveWriteType.resolveSlotRemote
      else CloudSaveWriteType.resolveSlotLocal
    // base64String is not forwarded, so the encoded-length field is always null for resolve
    // replies.
    logWriteRequestReceived(
      slotId = slotId,
      type = zenvaDexWriteType,
      profileId = profileId,
      snapshotId = snapshotId,
      metrics = metrics,
      base64String = null,
      remoteTimestamp = remoteTimestamp
    )
  }

  /**
   * slotId may be null for errors that are not tied to a slot.
   */
  override fun logError(
    responseStatus: ZenvaDexStatus,
    throwable: Throwable?,
    slotId: String?
  ) {
    logger.logEvent(
      ErrorOccurred(
        null,
        ErrorType.zenvaDex,
        slotId,
        ErrorDetails(
          responseStatus.name,
          responseStatus.code.toString(),
          null,
          throwable?.let { Log.getStackTraceString(throwable) },
          null
        ),
        metricsProvider?.createMetrics(),
        NetflixPlatformProvider.getGameSdkType(),
        null
      )
    )
  }

  /**
   * Produces one record per slot in list order and sends a single event; an empty list still sends
   * an event with an empty array.
   */
  override fun logDbSummary(slotList: List<Slot>) {
    val slotLog = mutableListOf<CloudSaveDbRecord>()
    slotList.forEach {
      val status = it.status
      // Map the stored slot state ordinal to the logged slot status
      val slotStatus =
        when (status) {
          // status is compared against SlotState ordinals, so this depends on the enum's
          // declaration order. Both in-flight and offline-waiting slots count as local, and any
          // ordinal not listed also falls back to local.
          SlotState.LOCAL_IN_FLIGHT.ordinal,
          SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal -> SlotStatus.local
          SlotState.REMOTE.ordinal -> SlotStatus.remote
          SlotState.CONFLICT.ordinal -> SlotStatus.conflict
          else -> SlotStatus.local
        }
      // The content size is the character length of the stored content string, or null when the
      // slot has no content.
      slotLog.add(
        CloudSaveDbRecord(
          it.slotId,
          it.content?.length?.toDouble(),
          slotStatus,
          it.currentSnapshotId,
          it.remoteTimestamp,
          it.traceId
        )
      )
    }
    logger.logEvent(
      SummarizeCloudSaveDB(
        slotLog.toTypedArray(),
        metricsProvider?.createMetrics(),
        NetflixPlatformProvider.getGameSdkType(),
        null
      )
    )
  }
}
