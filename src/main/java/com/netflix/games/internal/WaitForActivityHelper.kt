/*
 * Suspends until ActivityTracker can supply an Activity accepted by a filter. A current activity
 * that passes the filter and isn't finishing or destroyed is returned at once. Otherwise a
 * listener waits for the first accepted activity. The wait gives up with null after timeoutMillis,
 * which is 5000 by default, so nothing acceptable within five seconds means null. The listener is
 * removed in every outcome.
 */
package com.netflix.games.internal

import android.app.Activity
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.ActivityTracker
import com.netflix.mediaclient.android.app.ActivityTracker.ActivityListener
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ActivityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

internal class WaitForActivityHelper(
    private val activityTracker: ActivityTracker,
    private val timeoutMillis: Long = 5000,
    override val coroutineContext: CoroutineContext = Dispatchers.Default,
) : CoroutineScope {
    internal suspend fun waitForActivity(filter: (Activity) -> Boolean = ::allowAnyActivity): Activity? {
        val currentActivity = activityTracker.currentActivity
        if (currentActivity != null) {
            // A live current activity that fails the filter is not returned. The code falls
            // through to waiting, just as for a finishing one.
            if (filter(currentActivity) &&
                !ActivityUtils.isFinishingOrDestroyed(
                    currentActivity,
                )
            ) {
                Log.d(
                    TAG,
                    "waitForActivity returned ${currentActivity.componentName}",
                )
                return currentActivity
            }
            Log.d(TAG, "currentActivity $currentActivity destroyed... wait for next activity")
        }

        // Wait for the next activity accepted by the filter, up to the timeout.
        var activityListener: ActivityListener? = null
        var result: Activity? = null
        try {
            result =
                withTimeout(timeoutMillis) {
                    // Activities the filter rejects are ignored and the wait continues. Only an
                    // accepted one resumes the coroutine.
                    suspendCancellableCoroutine<Activity> { continuation ->
                        activityListener =
                            object : ActivityListener {
                                override fun onActivity(activity: Activity) {
                                    Log.d(TAG, "waitForActivity notified with ${activity.componentName}")
                                    if (filter(activity) && continuation.isActive) {
                                        Log.d(TAG, "waitForActivity returned ${activity.componentName}")
                                        continuation.resume(value = activity)
                                    }
                                }
                            }.also { listener ->
                                activityTracker.addListener(listener)
                                Log.d(TAG, "waitForActivity add activity listener")
                            }
                    }
                }
        } catch (e: Exception) {
            // A timeout arrives as TimeoutCancellationException, which is an Exception. It is
            // logged here and result stays null.
            Log.w(TAG, "waitForActivity resulted in ${e.message}")
        } finally {
            // activityListener is still null if the block was cancelled before the listener was
            // created, so there is nothing to remove.
            activityListener?.let {
                activityTracker.removeListener(it)
            }

            Log.d(TAG, "waitForActivity remove activity listener")
        }

        return result
    }

    internal companion object {
        /**
         * Ready-made filter for callers that must skip the SDK's own screens, meaning activities
         * extending SdkBaseActivity.
         */
        internal val isNotSdkActivity: (Activity) -> Boolean = { activity ->
            activity !is SdkBaseActivity
        }

        private const val TAG = "nf_WaitForActivityHelper"

        /**
         * Default filter accepting everything, so without a filter the current or next tracked
         * activity is returned.
         */
        private fun allowAnyActivity(activity: Activity) = true
    }
}
