/*
 * Previous leaderboard occurrence: __typename plus the optional Leaderboard variant, printed under
 * the schema field name.
 */
package app.graphql

data class NgpLeaderboardPreviousOccurrence(
    val __typename: String,
    val onNGPLeaderboard: Leaderboard?,
) {
    override fun toString(): String =
        "NgpLeaderboard_previousOccurrence(__typename=${__typename}, onNGPLeaderboard=${onNGPLeaderboard})"
}
