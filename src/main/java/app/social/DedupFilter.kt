/*
 * Remembers the last event seen under each key name, so that the same event delivered twice in a
 * row is handled once.
 */
package app.social

import app.social.event.Event

internal class DedupFilter {
    private val last = HashMap<String, Event>()

    /** True when [event] equals the last event seen under [keyName]; otherwise it is remembered. */
    @Synchronized
    fun isDuplicate(keyName: String, event: Event): Boolean {
        if (last[keyName] == event) return true
        last[keyName] = event
        return false
    }
}
