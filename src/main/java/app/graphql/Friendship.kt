/*
 * Pairs an untyped createdAt value, kept as Any, with required player details.
 */
package app.graphql

data class Friendship(
    val createdAt: Any,
    val player: PlayerDetails
)
