/*
 * Holds a received friendship invitation: its creation time, typed only as Any, and its sender.
 */
package app.graphql

data class FriendshipReceivedInvitation(
  public val createdAt: Any,
  public val sender: Sender,
)
