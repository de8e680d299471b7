/*
 * Groups one subscription's event key, the shared flow that carries its events and the coroutine
 * job that serves it. As a data class, its equality and copy use those three properties. toString
 * puts the request, the flow and the job between fixed labels from the companion and ends with a
 * closing parenthesis.
 */
package app.events

import app.social.event.Event
import app.social.event.EventKey
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

@Suppress("ConstructorParameterNaming")
/**
 * Holds SharedFlow, matching CoroutineJob, and Request key per subscription.
 */
data class FlowSession(
    val request: EventKey,
    val events: MutableSharedFlow<Event>,
    val job: Job,
) {
    override fun toString(): String =
        buildString { append(toStringPrefix).append(request).append(separatorText).append(events).append(requestLabel).append(job).append(')') }

    private companion object {
        private inline val requestLabel get() = StringDecoder.decode("")
        private inline val separatorText get() = StringDecoder.decode("")
        private inline val toStringPrefix get() = StringDecoder.decode("")
    }
}
