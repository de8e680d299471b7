/*
 * Holds the outcome of an access check: its state and status, plus optional detail for logging,
 * profile gating, caching, tracing and moderation.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusDefaults
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

data class CheckAccessResult(
    val state: AccessState,
    val status: Status,
    var logReason: String? = null,
    val profileGateReason: ProfileGateReason? = null,
    val isCached: Boolean = false,
    val traceId: String? = null,
    val moderationMessage: ModerationMessage? = null,
) {
    /**
     * Wraps logReason in quotes so its bounds stay visible in log output.
     */
    override fun toString(): String =
        "CheckAccessResult state=$state, status=$status, " +
            "logReason=\"$logReason\", profileGateReason=$profileGateReason, " +
            "isCached=$isCached, traceId=$traceId, " +
            "moderationMessage=$moderationMessage"


    companion object {
        /**
         * The value before any check has run, with every optional field at its default, so
         * isCached is false.
         */
        fun initial() = CheckAccessResult(AccessState.NOT_READY, StatusDefaults.DEFAULT_STATUS)
    }
}

/** The access check result under the name the metrics flow and user-agent listener emit it by. */
typealias AccessMetrics = CheckAccessResult
