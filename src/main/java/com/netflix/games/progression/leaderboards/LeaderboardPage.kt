package com.netflix.games.progression.leaderboards

/**
 * Contains all relevant metadata about a page of leaderboard entries.
 *
 * @property leaderboardEntries List of leaderboard entries
 * @property startCursor Use for before cursor
 * @property endCursor Use for after cursor
 * @property hasNextPage True if there are more entries on the leaderboard beyond this page
 * @property hasPreviousPage True if there are previous entries on the leaderboard
 */
data class LeaderboardPage(
    val leaderboardEntries: List<LeaderboardEntry>?,
    val startCursor: String?,
    val endCursor: String?
) {
    /**
     * A blank cursor counts as absent, so an empty string means no further page; the entry list is
     * never consulted.
     */
    val hasNextPage: Boolean
        get() = !endCursor.isNullOrBlank()

    val hasPreviousPage: Boolean
        get() = !startCursor.isNullOrBlank()
}
