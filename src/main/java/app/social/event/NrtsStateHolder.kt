/*
 * An agent that holds the state of the real-time (NRTS) connection: the connection itself and the
 * receiver that its events are handed to directly.
 */
package app.social.event

import kotlinx.coroutines.flow.StateFlow

interface NrtsStateHolder {
    val nrtsState: StateFlow<NrtsState>
}

class NrtsState(val connection: NrtsConnection) {
    @Volatile
    var directEventReceiver: EventReceiver? = null
}

/** [transport] is what sends messages while [isConnected]. */
class NrtsConnection(val isConnected: Boolean, val transport: Any?)
