/*
 * Carries the optional description of a not-found error for a player to be blocked, and is
 * compared, hashed and printed by that one nullable field.
 */
package app.graphql

class PlayerToBeBlockedNotFoundError(
 val description: String?,
) {
 override fun toString(): String {
  return "OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError(description=$description)"
 }

 override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is PlayerToBeBlockedNotFoundError) return false
  if (description != other.description) return false

  return true
 }

 override fun hashCode(): Int {
  return description?.hashCode() ?: 0
 }
}
