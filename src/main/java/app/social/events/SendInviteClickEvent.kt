package app.social.events

/**
 * An event used to send an invite to a player.
 *
 * @property playerId the ID of the player to send an invite.
 * */
data class SendInviteClickEvent(val playerId: String) : RelationshipEvent {
    override fun toString(): String {
        return "OnSendInviteClick(playerId=$playerId)"
    }
}
