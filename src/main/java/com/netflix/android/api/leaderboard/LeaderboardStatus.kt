package com.netflix.android.api.leaderboard

/**
 * Outcome of a leaderboard request. Code 0 is the non-error outcome; error codes start at 1000 and
 * run consecutively.
 */
enum class LeaderboardStatus(val value: Int) {
    OK(0),

    ERROR_UNKNOWN(1000),

    ERROR_NETWORK(1001),

    ERROR_PLATFORM_NOT_INITIALIZED(1002),

    ERROR_USER_PROFILE_NOT_SELECTED(1003),

    /**
     * No leaderboard has the given id.
     */
    ERROR_UNKNOWN_LEADERBOARD(1004),

    /**
     * The player has no entry on the leaderboard.
     */
    ERROR_ENTRY_NOT_FOUND(1005),

    /**
     * A previous occurrence was asked for a leaderboard that does not recur.
     */
    ERROR_LEADERBOARD_NON_RECURRING(1006),

    ERROR_VERSION_NOT_FOUND(1007),

    ERROR_VALIDATION(1008),

    ERROR_INTERNAL(1009)
}
