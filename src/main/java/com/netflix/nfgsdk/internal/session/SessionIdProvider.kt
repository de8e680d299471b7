/*
 * Hands out a session ID for game play, created on the first request and kept until more than five
 * minutes pass after markStart. resetTimer stops that timeout clock, markStart starts it, and
 * reset clears both the ID and the clock. If the "pft_game_session_id" preference holds a value,
 * it replaces the random UUID.
 */
package com.netflix.nfgsdk.internal.session

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.TimeUtil
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Produces or recalls a session ID for game play session based on the last resume time and session timeout
 * @param context Android context used to read the forced session ID preference
 */
internal class SessionIdProvider(private val context: Context) {
    private var sessionId: String? = null
    private var lastResumeTime: Long = 0L
    private val sessionTimeoutMs = TimeUnit.MINUTES.toMillis(5)
    private val TAG = "nf_game_sessionId"

    fun getSessionId(): String? {
        // This is zero while the clock is stopped, so a stopped timer never expires the ID.
        val timeSinceLastShown = if (lastResumeTime > 0) (TimeUtil.nowMs() - lastResumeTime) else 0

        // Expiry returns null instead of a new ID. For example, a markStart six minutes ago gives
        // 360000 ≥ 300000, so this call and later ones return null until resetTimer or a fresh
        // markStart lets the next branch create an ID.
        if (timeSinceLastShown >= sessionTimeoutMs) {
            sessionId = null
        } else if (sessionId == null) {
            //Generate session ID only when needed (first event of the session)
            sessionId = UUID.randomUUID().toString()
            //Check for forced value
            val forcedValue = PreferenceUtils.getString(context, "pft_game_session_id", null)
            if (forcedValue != null) {
                Log.d(TAG, "game sessionId forcedValue:$forcedValue")
                sessionId = forcedValue
            }
            Log.d(TAG, "new game sessionId: $sessionId")
        }

        return sessionId
    }

    fun resetTimer() {
        lastResumeTime = 0L
    }

    fun markStart() {
        lastResumeTime = TimeUtil.nowMs()
    }

    fun reset() {
        sessionId = null
        lastResumeTime = 0L
    }
}
