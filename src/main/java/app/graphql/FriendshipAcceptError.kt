/*
 * Holds an optional description; toString prints it under the fragment label.
 */
package app.graphql

data class FriendshipAcceptError(
  val description: String?
) {
  override fun toString(): String =
      "OnNGPFriendship_AcceptInvitationError(description=$description)"
}
