/*
 * Runs one conflict resolution for a key and reports the outcome to a listener. invoke builds a
 * MoreEntries operation with a fresh request UUID and the owner's user agent, context and
 * callback, then runs resolve on the IO dispatcher. Any exception becomes a failure result, and
 * either result is delivered through runNonCancellable.
 */
package app.alrenex

import app.zenvadex.ZenvaDexRepository
import app.zenvadex.MoreEntries
import app.zenvadex.SyncConnectivity
import app.zenvadex.telemetry.TelemetryLogger
import callbacks.ConflictResolutionResult
import callbacks.ResultCallback
import com.netflix.games.storage.blobs.ConflictResolution
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 class ResolveConflictLambda(
    private val guid: String,
    private val key: String,
    private val owner: ZenvaDexManager,
    private val databaseManager: ZenvaDexRepository,
    private val resolution: ConflictResolution,
    private val listener: ResultCallback
) {
    suspend operator fun invoke(i: CoroutineScope) {
        val result =
            try {
                val operation = MoreEntries(
                    guid,
                    key,
                    owner.userAgent,
                    owner.context,
                    databaseManager,
                    resolution,
                    owner.zenvaDexCallback,
                    SyncConnectivity.generateUuid()
                )
                withContext(Dispatchers.IO) {
                    operation.resolve()
                }
            } catch (e: Exception) {
                // The failure status comes from validating the profile for guid, and the same
                // status feeds the error report, the telemetry and the result.
                val status = owner.validateProfile(guid)
                owner.reportError(
                    "resolveConflict(\"$key\") threw an exception",
                    status,
                    e
                )

                TelemetryLogger.log(
                    owner.zenvaDexCallback,
                    resolution,
                    key,
                    null,
                    status.name,
                )
                ConflictResolutionResult(status)
            }
        // Delivery happens after the try/catch, so the listener gets exactly one result whether
        // resolve succeeded or threw.
        ZenvaDexManager.runNonCancellable(ConflictCallbackLambda(listener, result))
    }

    private class ConflictCallbackLambda(
        private val listener: ResultCallback,
        private val result: ConflictResolutionResult
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            listener.accept(result)
        }
    }
}
