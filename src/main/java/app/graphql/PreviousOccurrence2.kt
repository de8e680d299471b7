/*
 * Wraps a previous leaderboard occurrence; the leaderboard part is nullable, and toString uses a
 * schema-style name.
 */
package app.graphql

data class PreviousOccurrence2(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard3?
) {
    override fun toString(): String =
        "NgpLeaderboard_previousOccurrence(__typename=${__typename}, onNGPLeaderboard=$onNGPLeaderboard)"
}
