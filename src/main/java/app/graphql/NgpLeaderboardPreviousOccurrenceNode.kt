/*
 * Pairs a __typename with an optional OnNGPLeaderboard fragment, which is null when the response
 * carries none.
 */
package app.graphql

data class NgpLeaderboardPreviousOccurrenceNode(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
) {
    override fun toString() =
        "NgpLeaderboard_previousOccurrence(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
