/*
 * Names a leaderboard and carries the current player's optional entry in it, with equality and
 * hashing over both fields.
 */
package app.graphql

class NgpLeaderboardDetails(
 val name: String,
 val currentPlayerEntry: CurrentPlayerEntry?,
) {
 override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is NgpLeaderboardDetails) return false
  if (name != other.name) return false
  if (currentPlayerEntry != other.currentPlayerEntry) return false
  return true
 }

 override fun hashCode(): Int {
  // Computes 31 times name's hash plus the entry's hash, or plus 0 when there is no entry, which
  // keeps it consistent with equals.
  var result = name.hashCode()
  result = 31 * result + (currentPlayerEntry?.hashCode() ?: 0)
  return result
 }

 override fun toString(): String =
  "OnNGPLeaderboard(name=$name, currentPlayerEntry=$currentPlayerEntry)"
}
