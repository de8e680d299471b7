/*
 * Fans each ConnectionListener call out to every registered MessageHandler. Each call holds the
 * list's lock while iterating, so it cannot interleave with additions or removals made through the
 * synchronized list.
 */
package app.platform

import java.util.ArrayList
import java.util.Collections

class CompositeListener<T : MessageHandler> : ConnectionListener {

    /**
     * Callers should change this list only through its own methods, or under the same lock.
     */
    val listeners: MutableList<T> = Collections.synchronizedList(ArrayList())

    override fun anyAccepts(message: String): Boolean {
        synchronized(listeners) {
            return listeners.any { it.anyAccepts(message) }
        }
    }

    override fun dispatch(state: SocketEvent) {
        synchronized(listeners) {
            listeners.forEach { it.dispatch(state) }
        }
    }

    override fun anyActive(): Boolean {
        synchronized(listeners) {
            return listeners.any { it.anyActive() }
        }
    }

    override fun onClose() {
        synchronized(listeners) {
            listeners.forEach { it.onClose() }
        }
    }
}
