/*
 * Gives the game's current activity from the foreground tracker or, when there is none yet, waits
 * for the next one the tracker reports, for at most TIMEOUT_MS; null when none comes.
 */
package com.netflix.games.internal

import android.app.Activity
import com.netflix.mediaclient.android.app.AppForegroundTracker
import com.netflix.mediaclient.android.app.AppVisibility
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

class ActivityWaiter(private val tracker: AppForegroundTracker) {
    suspend fun awaitActivity(): Activity? = tracker.currentActivity ?: withTimeoutOrNull(TIMEOUT_MS) {
        suspendCancellableCoroutine { continuation ->
            val listener = object : AppVisibility.ActivityAvailabilityListener {
                override fun onActivity(activity: Activity) {
                    tracker.removeActivityAvailabilityListener(this)
                    if (continuation.isActive) continuation.resume(activity)
                }
            }
            tracker.addActivityAvailabilityListener(listener)
            continuation.invokeOnCancellation { tracker.removeActivityAvailabilityListener(listener) }
        }
    }

    companion object {
        private const val TIMEOUT_MS = 5_000L
    }
}
