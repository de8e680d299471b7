/*
 * Holds an optional description, and toString prints it under a schema-style type name.
 */
package app.graphql

data class OnNgpFriendshipInvitationNotFoundError(val description: String?) {
    override fun toString(): String = "OnNGPFriendship_InvitationNotFoundError(description=$description)"
}
