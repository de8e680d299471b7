/*
 * Pairs a GraphQL __typename with an optional leaderboard fragment, and two instances are equal
 * only when both fields match.
 */
package app.graphql

class NgpLeaderboard4(
 val __typename: String,
 val onNgpLeaderboard: OnNgpLeaderboard2?,
) {
 override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is NgpLeaderboard4) return false
  if (__typename != other.__typename) return false
  if (onNgpLeaderboard != other.onNgpLeaderboard) return false
  return true
 }

 override fun hashCode(): Int {
  // Starts from __typename's hash and folds in the fragment with multiplier 31, with a null
  // fragment counting as 0, so equal objects hash alike.
  var result = __typename.hashCode()
  result = 31 * result + (onNgpLeaderboard?.hashCode() ?: 0)
  return result
 }

 override fun toString(): String =
  "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNgpLeaderboard)"
}
