/*
 * Pairs the returned __typename with an optional leaderboard part that may be null.
 */
package app.graphql

public data class NgpLeaderboard6(
  public val __typename: String,
  public val onNGPLeaderboard: OnNGPLeaderboard6?,
) {
  public override fun toString(): String =
    "NgpLeaderboard(__typename=${__typename}, onNGPLeaderboard=$onNGPLeaderboard)"
}
