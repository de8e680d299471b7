/*
 * Represents a sender as a __typename plus five fragment groups covering player, presence,
 * friendship, social evidence and block data. Every field is required, and equality compares all
 * six in declaration order, returning false at the first mismatch.
 */
package app.graphql

import achievements3.BlockFields
import achievements3.FriendshipFields
import achievements3.PlayerFields
import achievements3.PresenceFields
import achievements3.SocialEvidenceFields

class Sender (
  val typename: String,
  val playerFields: PlayerFields,
  val presenceFields: PresenceFields,
  val friendshipFields: FriendshipFields,
  val socialEvidenceFields: SocialEvidenceFields,
  val blockFields: BlockFields
) {
  override fun toString(): String =
      "Sender(__typename=$typename, playerFields=$playerFields, presenceFields=$presenceFields, friendshipFields=$friendshipFields, socialEvidenceFields=$socialEvidenceFields, blockFields=$blockFields)"

  /**
   * Combines the six hashes from left to right as result*31 + next, starting from the typename
   * hash; any field folded in here must also be compared in equals, or two equal senders could
   * hash differently.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = result * 31 + playerFields.hashCode()
    result = result * 31 + presenceFields.hashCode()
    result = result * 31 + friendshipFields.hashCode()
    result = result * 31 + socialEvidenceFields.hashCode()
    result = result * 31 + blockFields.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Sender) return false

    if (this.typename != other.typename) return false
    if (this.playerFields != other.playerFields) return false
    if (this.presenceFields != other.presenceFields) return false
    if (this.friendshipFields != other.friendshipFields) return false
    if (this.socialEvidenceFields != other.socialEvidenceFields) return false
    if (this.blockFields != other.blockFields) return false

    return true
  }
}
