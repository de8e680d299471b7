/*
 * Process-wide state that outlives one platform: the tracker of the reports already sent.
 */
package app.lifecycle

import actions.StateTracker

object AppLifecycle {
    @JvmField
    val tracker = StateTracker()
}
