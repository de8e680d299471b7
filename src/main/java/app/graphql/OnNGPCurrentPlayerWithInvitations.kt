/*
 * Current player id together with the list of received friendship invitations.
 */
package app.graphql

data class OnNGPCurrentPlayer(
    val id: String,
    val friendshipReceivedInvitations: List<FriendshipReceivedInvitation>,
)
