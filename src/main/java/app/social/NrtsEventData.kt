/*
 * Player ids, target topic and timestamp for one outgoing presence update or event.
 */
package app.social

data class NrtsEventData(
    val targetTopic: String,
    val targetPlayerId: String,
    val playerId: String,
    val updatedAt: Long
)
