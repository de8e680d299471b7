package com.netflix.games.progression.leaderboards

/**
 * Enum to define direction of fetch (before/after) for the specific leaderboard
 */
enum class FetchDirection(val value: Int) {
    /** Before the specified page **/
    BEFORE(0),

    /** After the specified page **/
    AFTER(1);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): FetchDirection = when (value) {
            // Unknown values fall back to AFTER instead of throwing.
            AFTER.value -> AFTER
            BEFORE.value -> BEFORE
            else -> AFTER
        }
    }
}
