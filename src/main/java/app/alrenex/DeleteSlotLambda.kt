/*
 * Deletes one slot through the shared sync service when invoked, returning the pending request's
 * completion result on success; if anything throws, it maps the exception to an error status, logs
 * it with the user id and returns the request finished with that status.
 */
package app.alrenex

import app.account.AccountInfo
import callbacks.SaveResult
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope

class DeleteSlotLambda(
    private val request: PendingDeleteSyncer
) : suspend (CoroutineScope) -> SaveResult<Metadata> {
    override suspend fun invoke(scope: CoroutineScope): SaveResult<Metadata> {
        Log.d(
            "nf_zenvadex_OperationDeleteSlot",
            "${this.request.slotId}, ${this.request.transactionId}, ${this.request.attempt}"
        )
        try {
            // Completion runs only if the delete call returns without throwing.
            SyncConnectivity.service.deleteSlot(this.request.slotId, this.request.profileGuid)
            return this.request.completeOperation()
        } catch (e: Exception) {
            val errorResult = SyncConnectivity.service
            val zenvaDexErrorStatus = errorResult.toErrorStatus(e)
            val userId = (this.request.accountInfo as AccountInfo).userId()
            val errorMessage = e.message
            errorResult.logZenvaDexError(errorMessage, zenvaDexErrorStatus, userId, e)
            val result = this.request.finishWithError(zenvaDexErrorStatus, this.request.transactionId)
            return result
        }
    }
}
