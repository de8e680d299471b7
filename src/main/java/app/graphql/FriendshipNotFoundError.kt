/*
 * Carries an optional description for a friendship-not-found result, compared by that description
 * alone.
 */
package app.graphql

class FriendshipNotFoundError(
    val description: String?,
) {
    override fun toString(): String = "OnNGPFriendship_FriendshipNotFoundError(description=$description)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FriendshipNotFoundError) return false
        return description == other.description
    }

    /**
     * A null description hashes to 0.
     */
    override fun hashCode(): Int = description?.hashCode() ?: 0
}
