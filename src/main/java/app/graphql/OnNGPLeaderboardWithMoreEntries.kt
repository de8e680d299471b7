/*
 * Leaderboard name with an optional MoreEntries value that may be null.
 */
package app.graphql

data class OnNGPLeaderboard(
    val name: String,
    val moreEntries: MoreEntries?
)
