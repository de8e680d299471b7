/*
 * Process-wide services the SDK's own screens read: the platform's clock and id source.
 * Time comes from the global Clocks, so a swapped clock is seen here too.
 */
package com.netflix.games.internal

import java.util.UUID

object InternalServices {
    val platform: PlatformServices = PlatformServices

    fun now(): Long = Clocks.now()

    object PlatformServices {
        fun currentTimeMillis(): Long = Clocks.currentTimeMillis()

        /** A new random id, unique for this process's sessions. */
        fun generateId(): String = UUID.randomUUID().toString()
    }
}
