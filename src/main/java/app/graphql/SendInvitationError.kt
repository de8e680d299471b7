/*
 * Holds an optional description of a failed invitation, printed under the
 * OnNGPFriendship_SendInvitationError label.
 */
package app.graphql

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class SendInvitationError(
  /**
   * An error description.
   */
  val description: String?
) {
  override fun toString(): String = "OnNGPFriendship_SendInvitationError(description=$description)"
}
