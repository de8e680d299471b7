/*
 * Keeps the reports that went out in this process, so that one still waiting in the preferences is
 * not sent twice.
 */
package actions

import java.util.concurrent.ConcurrentHashMap

class StateTracker {
    private val sent: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Records [report] as sent; false when it was already. */
    fun markSent(report: String): Boolean = sent.add(report)
}
