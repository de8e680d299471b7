/*
 * Runs one conflict-resolution request and returns its result, turning any exception into an error
 * result built from the same request instead of rethrowing it.
 */
package app.alrenex

import callbacks.ResolveConflictResult
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResolveConflictAction(private val request: ResolveConflictOperation) {
    suspend fun resolve(): ResolveConflictResult {
        Log.debug(
            "nf_zenvadex_OperationResolveConflict",
            "${request.profileGuid}, ${request.slotId}, ${request.requestUuid}, data: ${request.resolution.name}"
        )
        val result = try {
            request.resolveConflict()
        } catch (e: Exception) {
            val requestIdCopy = request.requestUuid
            val accountId = request.zenvaDexClient.accountId()
            // Handler removal is launched on the IO dispatcher and not awaited, so the error
            // result is returned before the handlers are removed.
            CoroutineScope(Dispatchers.IO).launch {
                request.zenvaDexLocalEventClient.removeHandlers()
            }
            // The status chosen here is used for both the logged error and the returned result.
            val errorStatus = SlotMapper.toErrorStatus(e)
            SlotMapper.logZenvaDexError(e.message, errorStatus, accountId, e)
            val result = SlotOperation.create(request, errorStatus, request.slotId, requestId = requestIdCopy)
            result
        }
        return result as ResolveConflictResult
    }
}
