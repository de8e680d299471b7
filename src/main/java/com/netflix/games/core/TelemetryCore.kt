/*
 * What each telemetry client has beside the public API: the state it runs with, its name for
 * logs, and the player-attribution query that answers through a callback.
 */
package com.netflix.games.core

import com.netflix.games.Callback

interface TelemetryCore {
    val telemetryState: TelemetryState

    val clientName: String

    /** Answers exactly once through the callback whether player attribution is enabled. */
    fun shouldEnablePlayerAttribution(callback: Callback<Boolean>)
}
