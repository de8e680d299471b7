/*
 * Takes the real-time events that the connection hands on to it directly.
 */
package app.social.event

interface EventReceiver {
    fun handleEvent(event: Event)
}
