/*
 * Pairs the response __typename with nullable leaderboard entries, and toString prints the name
 * PlayerCentricEntries.
 */
package app.graphql

import achievements3.LeaderboardEntries

data class PlayerCentricEntries2(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries?
) {
    override fun toString(): String =
        "PlayerCentricEntries(__typename=${__typename}, leaderboardEntries=$leaderboardEntries)"
}
