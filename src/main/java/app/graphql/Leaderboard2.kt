/*
 * Carries a leaderboard's GraphQL __typename and an optional OnNGPLeaderboard2 part, with equality
 * over both; a null part contributes 0 to the hash.
 */
package app.graphql

class Leaderboard2(
  val __typename: String,
  val onNGPLeaderboard: OnNGPLeaderboard2?,
) {
  override fun equals(other: Any?): Boolean = this === other || (other is Leaderboard2
      && __typename == other.__typename
      && onNGPLeaderboard == other.onNGPLeaderboard)

  override fun hashCode(): Int = __typename.hashCode() * 31 + (onNGPLeaderboard?.hashCode() ?: 0)

  override fun toString(): String = "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
