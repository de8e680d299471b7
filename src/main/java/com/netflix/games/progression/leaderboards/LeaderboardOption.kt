package com.netflix.games.progression.leaderboards

/**
 * Enum to specify whether to fetch current or previous leaderboard
 */
enum class LeaderboardOption(val value: Int) {
    CURRENT(0),
    PREVIOUS(1);
    companion object {
        @JvmStatic
        fun fromValue(value: Int): LeaderboardOption = when (value) {
            // Unrecognised values map to CURRENT instead of failing.
            CURRENT.value -> CURRENT
            PREVIOUS.value -> PREVIOUS
            else -> CURRENT
        }
    }
}
