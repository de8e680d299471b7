/*
 * Source of time readings. Clocks is the one global instance (a swappable delegate over
 * SystemClocks); now() and its other names read wall-clock milliseconds, elapsedMs() the time
 * since boot. The companion lets callers read the global clock as Clock.now().
 */
package com.netflix.games.internal

interface Clock {
    fun currentTimeMillis(): Long

    fun elapsedRealtime(): Long

    fun nanoTime(): Long

    fun cpuTime(): Long

    fun cpuTimeText(): String

    fun now(): Long = currentTimeMillis()

    fun nowMs(): Long = currentTimeMillis()

    fun nowMillis(): Long = currentTimeMillis()

    fun currentTime(): Long = currentTimeMillis()

    fun elapsedMs(): Long = elapsedRealtime()

    /** Milliseconds on the now() scale, so that it less an earlier now() is the time between them. */
    fun elapsedMillis(): Long = currentTimeMillis()

    companion object : Clock by Clocks
}

/** Other names that callers give the global clock. */
typealias DefaultClock = Clocks
typealias SystemTimeProvider = Clocks
typealias TimeProvider = Clocks
typealias TimeSource = Clocks
typealias GameClock = Clocks
typealias GameTime = Clocks
typealias GamesTime = Clocks
typealias Timing = Clocks
typealias TimeUtils = Clocks
