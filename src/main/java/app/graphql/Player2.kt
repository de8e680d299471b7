/*
 * Groups a __typename string with four field sets for a player: player, presence, friendship and
 * block fields. Equality requires all five values to match, and hashCode folds the same five in
 * the same order.
 */
package app.graphql

import achievements3.BlockFields
import achievements3.FriendshipFields
import achievements3.PlayerFields
import achievements3.PresenceFields

class Player2(
    val __typename: String,
    val playerFields: PlayerFields,
    val presenceFields: PresenceFields,
    val friendshipFields: FriendshipFields,
    val blockFields: BlockFields,
) {
    /**
     * Folds the fields from left to right as result = 31 * result + next, so with hashes a to e
     * the value is 31^4·a + 31^3·b + 31^2·c + 31·d + e, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + playerFields.hashCode()
        result = 31 * result + presenceFields.hashCode()
        result = 31 * result + friendshipFields.hashCode()
        result = 31 * result + blockFields.hashCode()
        return result
    }

    override fun toString(): String = "Player(__typename=${__typename}, playerFields=$playerFields, presenceFields=$presenceFields, friendshipFields=$friendshipFields, blockFields=$blockFields)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Player2) return false
        return __typename == other.__typename &&
            playerFields == other.playerFields &&
            presenceFields == other.presenceFields &&
            friendshipFields == other.friendshipFields &&
            blockFields == other.blockFields
    }
}
