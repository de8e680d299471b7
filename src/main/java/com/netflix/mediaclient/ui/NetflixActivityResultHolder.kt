/*
 * Suspends a caller until an activity reports a result. The caller registers a one-shot callback
 * under a session key and then launches the UI through activitySetup. When the activity finishes,
 * it calls notifyResult with the same key, which removes and invokes the callback and resumes the
 * coroutine.
 */
package com.netflix.mediaclient.ui

import com.netflix.games.internal.InternalServices
import com.netflix.mediaclient.Log
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private const val TAG = "NetflixActivityResultHolder"

object NetflixActivityResultHolder {
    /**
     * One callback per key; registering the same key again replaces the earlier entry.
     */
    private val pendingResults = mutableMapOf<String, (NetflixActivityResult) -> Unit>()

    suspend fun waitForNetflixActivityResult(
        netflixActivitySessionKey: String,
        activitySetup: (netflixActivitySessionKey: String) -> Unit,
    ): NetflixActivityResult {
        Log.i(TAG, "Starting UI wait for reason: $netflixActivitySessionKey")
        var start = InternalServices.platform.currentTimeMillis()
        return suspendCancellableCoroutine { continuation ->
            val callback = { result: NetflixActivityResult ->
                var elapsed = InternalServices.now() - start
                Log.i(TAG, "waitForNetflixActivityResult: UI Wait for $netflixActivitySessionKey ended after $elapsed millis.")
                continuation.resume(result)
            }
            pendingResults[netflixActivitySessionKey] = callback
            continuation.invokeOnCancellation {
                if (pendingResults[netflixActivitySessionKey] === callback) {
                    pendingResults.remove(netflixActivitySessionKey)
                }
            }
            // Runs after the callback is stored, so a result delivered during setup still finds
            // it.
            activitySetup(netflixActivitySessionKey)
        }
    }

    fun notifyResult(netflixActivitySessionKey: String, result: NetflixActivityResult) {
        // Removing before invoking means a second notify for the same key, or one for an unknown
        // key, does nothing.
        val callback = pendingResults.remove(netflixActivitySessionKey)
        callback?.invoke(result)
    }
}
