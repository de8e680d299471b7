/*
 * Builds PresenceInfoResult values: success carries the info with no error, and failure carries
 * null info plus an Error wrapping the code.
 */
package com.netflix.games.social

import com.netflix.games.Error

/**
 * Creates the outcome of a PresenceInfo request
 */
object PresenceInfoResults {
    @JvmStatic
    fun success(info: PresenceInfo): PresenceInfoResult {
        return PresenceInfoResult(info, null)
    }

    @JvmStatic
    fun failure(error: Int): PresenceInfoResult {
        return PresenceInfoResult(null, Error(error))
    }
}
