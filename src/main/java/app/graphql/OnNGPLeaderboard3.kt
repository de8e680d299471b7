/*
 * Names a leaderboard and holds its optional further entries.
 */
package app.graphql

data class OnNGPLeaderboard3(
  val name: String,
  val moreEntries: MoreEntries3?,
) {
    override fun toString(): String = "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"
}
