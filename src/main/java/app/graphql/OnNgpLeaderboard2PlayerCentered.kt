/*
 * Holds a leaderboard's name with optional player-centric entries; toString prints
 * OnNGPLeaderboard.
 */
package app.graphql

data class OnNgpLeaderboard2(
    val name: String,
    val playerCentricEntries: PlayerCentricEntries2?
) {
    override fun toString(): String =
        "OnNGPLeaderboard(name=$name, playerCentricEntries=$playerCentricEntries)"
}
