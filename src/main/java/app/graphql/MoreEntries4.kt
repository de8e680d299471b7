/*
 * Pairs the response __typename string with a required LeaderboardEntries value, and toString
 * prints the name MoreEntries.
 */
package app.graphql

import achievements3.LeaderboardEntries

data class MoreEntries4(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries,
) {
    override fun toString(): String =
        "MoreEntries(__typename=${__typename}, leaderboardEntries=$leaderboardEntries)"
}
