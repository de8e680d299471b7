/*
 * Gathers one player's GraphQL type name with five separate fragment groups: player, presence,
 * friendship, social evidence and block fields. Each group keeps its own typed value and none of
 * them is nullable.
 */
package app.graphql

import achievements3.BlockFields
import achievements3.FriendshipFields
import achievements3.PlayerFields
import achievements3.PresenceFields
import achievements3.SocialEvidenceFields

data class PlayerData2(
  val __typename: String,
  val playerFields: PlayerFields,
  val presenceFields: PresenceFields,
  val friendshipFields: FriendshipFields,
  val socialEvidenceFields: SocialEvidenceFields,
  val blockFields: BlockFields
) {
  /**
   * Fields print in declaration order, separated by commas, under the OnNGPPlayer label.
   */
  override fun toString(): String = buildString {
    append("OnNGPPlayer(")
    append("__typename=$__typename, ")
    append("playerFields=$playerFields, ")
    append("presenceFields=$presenceFields, ")
    append("friendshipFields=$friendshipFields, ")
    append("socialEvidenceFields=$socialEvidenceFields, ")
    append("blockFields=$blockFields")
    append(')')
  }
}
