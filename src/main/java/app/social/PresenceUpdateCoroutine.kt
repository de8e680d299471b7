/*
 * Forwards one presence status, with the event data's player ids and updatedAt time, to the
 * model's event sender.
 */
package app.social

import com.netflix.games.social.PresenceStatus
import kotlinx.coroutines.CoroutineScope

internal class PresenceUpdateCoroutine(
    private val model: SocialModel,
    private val eventData: NrtsEventData,
    private val presenceStatus: PresenceStatus
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // If the sender is null, or the call returns null, the listener's onPresenceNotSent is
        // called instead, provided a listener is set.
        model.eventSender?.sendPresence(
            eventData.targetPlayerId,
            eventData.playerId,
            presenceStatus,
            eventData.updatedAt
        ) ?: model.listener?.onPresenceNotSent();
    }
}
