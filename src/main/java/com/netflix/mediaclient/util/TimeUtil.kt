/*
 * Wall-clock time in milliseconds under the name the session trackers read it, from the SDK's one
 * global clock.
 */
package com.netflix.mediaclient.util

import com.netflix.games.internal.Clock

object TimeUtil {
    @JvmStatic
    fun nowMs(): Long = Clock.nowMs()
}
