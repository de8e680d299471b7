/*
 * Handles a social event that arrived over the real-time connection, with its text form.
 */
package app.social

import app.social.event.Event

interface NrtsEventHandler {
    fun handle(value: String, event: Event)
}
