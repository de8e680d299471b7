/*
 * What watches the host app's activities: the tracker that tells visibility listeners when the
 * app's first activity starts and when its last one stops.
 */
package app.lifecycle

interface ActivityObserver {
    fun addVisibilityListener(visibilityListener: VisibilityListener)
}

/** Hears the host app come to the front (its first activity started) and leave it (all stopped). */
interface VisibilityListener {
    fun onFirstActivityStarted(host: ActivityObserver?)

    fun onAllActivitiesStopped(host: ActivityObserver?)
}

/** Hears each resume of a host activity. */
interface ResumeListener {
    fun onActivityResumed(activity: android.app.Activity)
}
