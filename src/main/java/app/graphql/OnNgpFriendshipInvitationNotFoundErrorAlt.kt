/*
 * Prints the same text as OnNgpFriendshipInvitationNotFoundError, yet the two types never compare
 * equal.
 */
package app.graphql

data class OnNgpFriendshipInvitationNotFoundErrorAlt(val description: String?) {
    override fun toString(): String = "OnNGPFriendship_InvitationNotFoundError(description=$description)"
}
