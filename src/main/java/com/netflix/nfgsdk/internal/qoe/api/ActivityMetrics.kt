package com.netflix.nfgsdk.internal.qoe.api

import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivity
import org.json.JSONException

/**
 * Dispatches lifecycle events of [NetflixActivity] instances and the visibility of the Netflix UI
 * to registered listeners.
 */
internal interface ActivityMetrics {
  /**
   * Add a listener for activity metrics.
   */
  fun addListener(listener: MetricsListener)

  /**
   * Notifies listeners, called when the Netflix UI is visible to the user.
   */
  fun onVisible()

  /**
   * Notifies listeners, called when the Netflix UI is hidden from the user.
   */
  fun onHidden()

  /**
   * Listener for activity metrics.
   */
  interface MetricsListener {
    /**
     * A [NetflixActivity] has started.
     */
    @Throws(JSONException::class)
    fun onActivityStarted(activity: NetflixActivity) = Unit

    /**
     * A [NetflixActivity] has stopped.
     */
    fun onActivityStopped(activity: NetflixActivity) = Unit

    /**
     * A [NetflixActivity] has been destroyed.
     */
    fun onActivityDestroyed(activity: NetflixActivity) = Unit

    /**
     * A [NetflixActivity] has been created.
     */
    fun onActivityCreated(activity: NetflixActivity, savedInstanceState: Bundle?) = Unit

    /**
     * A [NetflixActivity] has saved its current state.
     */
    fun onActivitySaveInstanceState(activity: NetflixActivity, outState: Bundle) = Unit

    /**
     * A [NetflixActivity] has paused.
     */
    fun onActivityPaused(activity: NetflixActivity) = Unit

    /**
     * A [NetflixActivity] has resumed.
     */
    fun onActivityResumed(activity: NetflixActivity) = Unit

    /**
     * Notifies listeners, called when the Netflix UI is hidden from the user.
     */
    fun onHidden() = Unit

    /**
     * Notifies listeners, called when the Netflix UI is visible to the user.
     */
    fun onVisible() = Unit
  }
}
