/*
 * Supplies one shared ten-second Duration, built once when the object loads and returned
 * unchanged.
 */
package com.netflix.games

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Default timeout.
 */
object TimeoutDefaults {
    private val timeout = 10.toDuration(DurationUnit.SECONDS)

    @JvmStatic
    fun timeout() = timeout
}
