/*
 * Decides whether a waiting report may go out: each report once in the process, as the tracker
 * keeps those already sent.
 */
package app.diagnostics

import actions.StateTracker

class PendingDeleteSyncer(private val tracker: StateTracker, service: AgentHolder.Service) {
    /** True when [report] has not gone out yet in this process; it counts as sent from now on. */
    fun begin(report: String): Boolean = tracker.markSent(report)
}
