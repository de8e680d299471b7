/*
 * Holds __typename plus five required fragment groups: player, presence, friendship, social
 * evidence and block fields. It has the same shape as Player.
 */
package app.graphql

import achievements3.BlockFields
import achievements3.FriendshipFields
import achievements3.PlayerFields
import achievements3.PresenceFields
import achievements3.SocialEvidenceFields

data class OnNGPPlayer (
  val __typename: String,
  val playerFields: PlayerFields,
  val presenceFields: PresenceFields,
  val friendshipFields: FriendshipFields,
  val socialEvidenceFields: SocialEvidenceFields,
  val blockFields: BlockFields
)
