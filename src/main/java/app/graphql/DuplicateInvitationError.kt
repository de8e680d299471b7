/*
 * Wraps the optional description of a duplicate friendship invitation error; a null description
 * hashes to 0, and two null descriptions compare equal.
 */
package app.graphql

class DuplicateInvitationError (
  val description: String?
) {
  override fun toString(): String = "OnNGPFriendship_DuplicateInvitationError(description=$description)"

  override fun hashCode(): Int = description?.hashCode() ?: 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DuplicateInvitationError) return false

    return this.description == other.description
  }
}
