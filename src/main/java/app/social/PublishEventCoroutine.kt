/*
 * Maps the payload with EventMapper and sends it with the event data's target and player ids
 * through the model's event sender.
 */
package app.social

import kotlinx.coroutines.CoroutineScope

internal class PublishEventCoroutine(
    private val model: SocialModel,
    private val eventData: NrtsEventData,
    private val payload: EventPayload
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // If the sender or the send result is null, the listener is notified instead.
        model.eventSender?.sendEvent(eventData.targetPlayerId, eventData.playerId, EventMapper.map(payload))
            ?: model.listener?.onEventNotSent();
    }
}
