/*
 * Argument checks shared by Java callers: checkNotNull fails with the given message when a
 * required value is null.
 */
package com.netflix.mediaclient.util

object LeaderboardDetails2 {
    @JvmStatic
    fun checkNotNull(value: Any?, message: String?) {
        if (value == null) throw NullPointerException(message)
    }
}
