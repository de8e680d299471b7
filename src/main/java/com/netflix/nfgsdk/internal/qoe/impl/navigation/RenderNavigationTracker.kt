/*
 * Keeps at most one render-navigation logging session at a time: startSession cancels whatever is
 * in progress, creates a RenderNavigationLevel event and starts it through Logger, and endSession
 * closes the exclusive action with the outcome chosen by the reason, then forgets the session.
 */
package com.netflix.nfgsdk.internal.qoe.impl.navigation

import com.netflix.cl.ExtLogger
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.action.RenderNavigationLevel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagHolder
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

public class RenderNavigationTracker {
    fun startSession() {
        // A tracked or still-registered exclusive session is cancelled before a new one starts
        if (currentSession != null || Logger.INSTANCE.existExclusiveSession("RenderNavigationLevel")) {
            Log.debug(logTag, "RenderNavigationLevel: Cancelling the current session in progress")
            // endSession clears currentSession, so the session created below becomes the only one
            // tracked.
            if (currentSession != null) {
                endSession(RenderCompletionReason.Canceled)
            } else {
                ExtLogger.INSTANCE.cancelExclusiveAction("RenderNavigationLevel")
            }
        }
        RenderNavigationLevel(null, null, null, null, null, false, null).let {
            currentSession = it
            Logger.INSTANCE.startSession(it)
        }
    }
    fun endSession(
        reason: RenderCompletionReason,
    ) {
        // Only a held session is reported to ExtLogger; with none, the call just logs an error.
        currentSession
            ?.also {
                when (reason) {
                    RenderCompletionReason.Success -> ExtLogger.INSTANCE.endExclusiveAction("RenderNavigationLevel")
                    RenderCompletionReason.Canceled -> ExtLogger.INSTANCE.cancelExclusiveAction("RenderNavigationLevel")
                    RenderCompletionReason.Failed -> ExtLogger.INSTANCE.failedExclusiveAction("RenderNavigationLevel", null)
                }
            }
            ?: Log.error(
                logTag,
                "EndRenderNavigationLevelSession: No start render session in progress")
        // Cleared on every path, so a second endSession call reaches the error branch instead of
        // reporting twice.
        currentSession = null
    }
    companion object : LogTagHolder("ActivityNavigationTracker")
    /**
     * Set by startSession and reset by endSession; null means no session is in progress.
     */
    private var currentSession: RenderNavigationLevel? = null
}
