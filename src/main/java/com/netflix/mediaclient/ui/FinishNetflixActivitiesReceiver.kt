/*
 * Finishes the held activity when a broadcast with the finish action arrives; any other action is
 * only logged at verbose level and ignored.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.netflix.mediaclient.Log

/**
 * Broadcast receiver that finishes [activity] when it receives [ACTION_FINISH_ACTIVITY].
 */
internal class FinishNetflixActivitiesReceiver(val activity: Activity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_FINISH_ACTIVITY -> activity.finish()
            else -> {
                Log.v(TAG, "FinishActivityReceiver not handling action: ${intent.action}")
                return
            }
        }
    }

    companion object {
        /**
         * Senders must use this exact action string for the receiver to finish the activity.
         */
        const val ACTION_FINISH_ACTIVITY = "com.netflix.ACTION_FINISH_ACTIVITY"

        const val TAG = "FinishNetflixActivitiesReceiver"
    }
}
