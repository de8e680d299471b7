/*
 * A count of attempts within a window of windowMillis that began at windowStart; the caller counts,
 * opens and resets the window.
 */
package com.netflix.mediaclient.util

class RateLimiter(val windowMillis: Long) {
    var count: Int = 0
    var windowStart: Long = 0L
}
