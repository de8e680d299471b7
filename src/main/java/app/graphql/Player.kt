/*
 * Holds __typename plus five required fragment groups for a player. The fields match OnNGPPlayer
 * one for one, but the two types remain distinct.
 */
package app.graphql

import achievements3.BlockFields
import achievements3.FriendshipFields
import achievements3.PlayerFields
import achievements3.PresenceFields
import achievements3.SocialEvidenceFields

data class Player (
  val __typename: String,
  val playerFields: PlayerFields,
  val presenceFields: PresenceFields,
  val friendshipFields: FriendshipFields,
  val socialEvidenceFields: SocialEvidenceFields,
  val blockFields: BlockFields
)
