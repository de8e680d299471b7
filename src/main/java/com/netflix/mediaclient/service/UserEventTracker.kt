/*
 * Notes the user agent's start path (signed out, known to MSL, not known to MSL) and each logout
 * with its reason in the log, under one tag, so a session's sign-in history can be read back.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log

object UserEventTracker {
    private const val TAG = "nf_userAgent_events"

    fun trackInitState(state: String) {
        Log.i(TAG, "init state: $state")
    }

    fun trackLogout(reason: String) {
        Log.i(TAG, "logout: $reason")
    }
}
