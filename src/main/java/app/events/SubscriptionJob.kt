package app.events

import app.social.event.Event2
import app.social.event.KeyedEvent

@Suppress("ConstructorParameterNaming")
/**
 * Emits one event to holder.events, then passes a keyed event's key on to the owner.
 */
internal class SubscriptionJob(
    private val holder: FlowSession,
    private val event: Event2,
    private val owner: NrtsState,
) {
    suspend fun run() {
        with(holder.events) {
            emit(event)
        }
        if (event is KeyedEvent) {
            with(NrtsState) {
                owner.handleKey(event.key)
            }
        }
    }
}
