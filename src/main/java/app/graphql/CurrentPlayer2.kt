package app.graphql

/**
 * id and the recommendations list are non-null; the list may still be empty.
 */
data class CurrentPlayer2(
    val id: String,
    val friendshipRecommendations: List<FriendshipRecommendation>,
) {
    // Reports the GraphQL selection name instead of the Kotlin class name.
    override fun toString(): String =
        "OnNGPCurrentPlayer(id=$id, friendshipRecommendations=$friendshipRecommendations)"
}
