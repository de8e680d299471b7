/*
 * Pairs __typename with an optional leaderboard; toString labels it NgpLeaderboard, without the 5.
 */
package app.graphql

data class NgpLeaderboard5(
    val __typename: String,
    val onNGPLeaderboard: Leaderboard5?,
) {
    override fun toString(): String =
        "NgpLeaderboard(__typename=${__typename}, onNGPLeaderboard=$onNGPLeaderboard)"
}
