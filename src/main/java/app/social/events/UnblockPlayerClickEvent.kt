package app.social.events

/**
 * An event used to unblock a player.
 *
 * @property playerId the ID of the player to unblock.
 * */
data class UnblockPlayerClickEvent(val playerId: String) : RelationshipEvent {
    override fun toString(): String {
        return "OnUnblockPlayerClick(playerId=$playerId)"
    }
}
