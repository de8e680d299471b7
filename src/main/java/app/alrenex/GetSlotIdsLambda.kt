/*
 * Runs a slot-id fetch as a suspend lambda. It builds a GetSlotIdsTask from the owner's current
 * user agent, context and telemetry client, and runs it on the IO dispatcher. If anything throws,
 * it reports and logs the failure and substitutes an empty SlotIdsResult carrying the profile's
 * validation status. Either result is wrapped in CallbackLambda, which passes it to
 * callback.accept, and handed to ZenvaDexManager.deliverResult.
 */
package app.alrenex

import app.zenvadex.db.ZenvaDexDbManager
import app.zenvadex.model.ZenvaDexCallback
import app.zenvadex.model.ErrorStatus
import callbacks.SlotIdsResult
import com.netflix.cl.model.game.CloudSaveReadType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetSlotIdsLambda(
    private val callerGuid: String,
    private val owner: ZenvaDexManager,
    private val dbManager: ZenvaDexDbManager,
    private val requestId: String,
    private val callback: ZenvaDexCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result: SlotIdsResult = try {
            val task = GetSlotIdsTask(
                callerGuid,
                owner.currentUserAgent(),
                owner.applicationContext,
                dbManager,
                owner.zenvaDexCl,
                requestId
            )
            withContext(Dispatchers.IO, FetchSlotIdsLambda(task))
        } catch (e: Exception) {
            // The error status comes from validating the caller's profile, not from the exception,
            // so the report, the telemetry log and the returned result all carry that same status.
            val status: ErrorStatus = owner.validateProfile(callerGuid)
            owner.reportError("getSlotIds() threw an exception", status, e)
            owner.zenvaDexCl.log(CloudSaveReadType.getIds, null, null, status.name)
            SlotIdsResult(emptyList(), status)
        }
        // Delivery sits outside the try, so success and failure reach the callback through the
        // same path.
        ZenvaDexManager.deliverResult(CallbackLambda(callback, result))
    }

    class CallbackLambda(private val callback: ZenvaDexCallback, private val slotResult: SlotIdsResult) : suspend () -> Unit {
        override suspend fun invoke() {
            callback.accept(slotResult)
        }
    }
}
