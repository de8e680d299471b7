/*
 * Result of the friendship invitation send field: __typename names the concrete type, and four
 * nullable fields carry the success variant and three error variants, so a caller checks which one
 * is non-null.
 */
package app.graphql

data class NgpFriendshipSendInvitation(
    val __typename: String,
    val onNGPFriendship_SendInvitationSuccess: SendInvitationSuccess?,
    val onNGPFriendship_DuplicateInvitationError: DuplicateInvitationError?,
    val onNGPFriendship_FriendshipAlreadyExistsError: FriendshipAlreadyExistsError?,
    val onNGPFriendship_SendInvitationError: SendInvitationError?,
) {
    /**
     * Prints under the schema field name NgpFriendship_sendInvitation rather than the class name,
     * listing every property.
     */
    override fun toString(): String =
        "NgpFriendship_sendInvitation(__typename=${__typename}, onNGPFriendship_SendInvitationSuccess=${onNGPFriendship_SendInvitationSuccess}" +
            ", onNGPFriendship_DuplicateInvitationError=${onNGPFriendship_DuplicateInvitationError}, onNGPFriendship_FriendshipAlreadyExistsError=" +
            "${onNGPFriendship_FriendshipAlreadyExistsError}, onNGPFriendship_SendInvitationError=${onNGPFriendship_SendInvitationError})"
}
