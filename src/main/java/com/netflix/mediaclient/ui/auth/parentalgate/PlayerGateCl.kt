/*
 * What the player gate reports while it shows: the render navigation level of the activity that
 * hosts it, and each submitted birth year.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.fragment.app.FragmentActivity
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationMetricsListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * Reports gate progress only to the debug log and to the hosting activity's render navigation
 * session, and keeps no state between calls.
 */
class PlayerGateCl {
    /**
     * Opens a render navigation session only when the activity implements
     * NavigationMetricsListener; otherwise only the log line is written. appView and location are
     * only logged.
     */
    fun startNavigationLevel(activity: FragmentActivity, appView: AppView?, location: PlayerGateLocation?) {
        Log.d(TAG, "start $appView at $location")
        (activity as? NavigationMetricsListener)?.startRenderNavigationLevelSession()
    }

    /**
     * Ends the session with reason when the activity implements NavigationMetricsListener;
     * dismissable is only logged.
     */
    fun endNavigationLevel(
        activity: FragmentActivity,
        appView: AppView?,
        reason: RenderCompletionReason,
        dismissable: Boolean
    ) {
        Log.d(TAG, "end $appView: $reason, dismissed: $dismissable")
        (activity as? NavigationMetricsListener)?.endRenderNavigationLevelSession(reason)
    }

    /**
     * Only logs: attemptCount and success come from the caller.
     */
    fun logSubmitBirthdate(success: Boolean, location: PlayerGateLocation?, attemptCount: Int) {
        Log.d(TAG, "birth year submitted at $location: success $success, attempt $attemptCount")
    }

    companion object {
        private const val TAG = "PlayerGateCl"
    }
}
