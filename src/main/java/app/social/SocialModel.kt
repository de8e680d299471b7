/*
 * The social event handler that SocialSubscriptionHandler routes real-time events to: it hands
 * each event on to the social code that collects [events].
 */
package app.social

import app.social.event.Event
import com.netflix.mediaclient.Log
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class SocialModel : NrtsEventHandler {
    private val eventFlow = MutableSharedFlow<Event>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val events: SharedFlow<Event> get() = eventFlow

    override fun handle(value: String, event: Event) {
        Log.d("nf_socialModel", "handle $value")
        eventFlow.tryEmit(event)
    }
}
