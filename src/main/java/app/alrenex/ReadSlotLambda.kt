/*
 * Reads one slot for a ReadSlotOperation. It first processes the caller's pending slots. When
 * online, it syncs the requested slot's pending changes through LeaderboardDetails2 and returns
 * ReadSlotOperation.readSlot. Any exception on that path is logged with account info and becomes a
 * result carrying the mapped status. When offline, it builds an OK result without metadata and
 * processes pending slots again.
 */
package app.alrenex

import app.zenvadex.db.SlotMetadata
import app.zenvadex.model.ErrorStatus
import callbacks.SlotResult
import app.zenvadex.telemetry.ZenvaDexClientImpl
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope

internal class ReadSlotLambda(private val operation: ReadSlotOperation) : suspend (CoroutineScope) -> SlotResult {
    override suspend fun invoke(scope: CoroutineScope): SlotResult {
        Log.debug(
            "nf_zenvadex_OperationReadSlot",
            operation.callerGuid + ", " + operation.reqSlotId + ", " + operation.reqUuid
        )
        SyncConnectivity.processPendingSlots(operation.callerGuid, operation.databaseManager)
        if (!SyncConnectivity.isOffline(operation.applicationContext)) {
            try {
                val localSyncZenvaDexClient = LeaderboardDetails2(
                    operation.callerGuid,
                    operation.userAgent,
                    operation.applicationContext,
                    operation.databaseManager,
                    operation.zenvaDexCl
                )
                localSyncZenvaDexClient.syncPendingSlot(operation.reqSlotId)
                return ReadSlotOperation.readSlot(operation)
            } catch (e: Exception) {
                // The exception is mapped to an ErrorStatus so the caller receives a status
                // instead of a throw.
                val errorStatus: ErrorStatus = SyncConnectivity.toErrorStatus(e)
                SyncConnectivity.logZenvaDexError(
                    e.message,
                    errorStatus,
                    (operation.zenvaDexCl as ZenvaDexClientImpl).accountInfo(),
                    e
                )
                // The failure path passes SlotMetadata(null, null) rather than null, which is what
                // the offline path passes.
                return operation.buildResult(errorStatus, SlotMetadata(null, null))
            }
        }
        // offline: answer from the local data only
        val result = operation.buildResult(ErrorStatus.OK, null)
        SyncConnectivity.processPendingSlots(operation.callerGuid, operation.databaseManager)
        return result
    }
}
