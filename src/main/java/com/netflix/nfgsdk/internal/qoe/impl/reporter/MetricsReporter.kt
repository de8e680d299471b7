/*
 * Hands each screen lifecycle and visibility event to the sampled reporters, in their order. The
 * reporters: lifecycle keeps a presentation session open while a screen is started; navigation a
 * navigation-level session for the screen's view while it is started; render starts the screen's
 * render session when it resumes and cancels one still open when it pauses.
 */
package com.netflix.nfgsdk.internal.qoe.impl.reporter

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.Presentation
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.ActivityMetrics
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.b.c.NavigationLoggerImpl

internal class MetricsReporter(
  private val context: Context,
  private val netflixPlatform: NetflixPlatform,
  private val isDebug: Boolean,
  private val reporters: List<Reporter>
) : ActivityMetrics.MetricsListener {

  override fun onActivityStarted(activity: NetflixActivity) = dispatch("started", activity) { it.onActivityStarted(activity) }

  override fun onActivityStopped(activity: NetflixActivity) = dispatch("stopped", activity) { it.onActivityStopped(activity) }

  override fun onActivityResumed(activity: NetflixActivity) = dispatch("resumed", activity) { it.onActivityResumed(activity) }

  override fun onActivityPaused(activity: NetflixActivity) = dispatch("paused", activity) { it.onActivityPaused(activity) }

  override fun onVisible() = reporters.forEach { it.onVisible() }

  override fun onHidden() = reporters.forEach { it.onHidden() }

  private fun dispatch(event: String, activity: NetflixActivity, call: (Reporter) -> Unit) {
    if (isDebug) Log.d(TAG, "$event ${activity.getUiScreen()}")
    reporters.forEach(call)
  }

  companion object {
    private const val TAG = "nf_qoe_reporter"

    /** A presentation session for each started screen. */
    val lifecycle: Reporter = object : Reporter {
      private val sessions = mutableMapOf<NetflixActivity, Long>()

      override fun onActivityStarted(activity: NetflixActivity) {
        Logger.startSession(Presentation(activity.getUiScreen(), activity.trackingInfo()))?.let { sessions[activity] = it }
      }

      override fun onActivityStopped(activity: NetflixActivity) {
        sessions.remove(activity)?.let { Logger.endSession(it) }
      }
    }

    /** A navigation-level session for the view of each started screen. */
    val navigation: Reporter = object : Reporter {
      private val navigationLogger = NavigationLoggerImpl()
      private val sessions = mutableMapOf<NetflixActivity, Long>()

      override fun onActivityStarted(activity: NetflixActivity) {
        sessions[activity] = navigationLogger.startNavigationLevelSession(activity.getUiScreen(), activity.trackingInfo())
      }

      override fun onActivityStopped(activity: NetflixActivity) {
        sessions.remove(activity)?.let { navigationLogger.stopNavigationLevelSession(it) }
      }
    }

    /** The render session of each resumed screen; the screen ends it once it has rendered. */
    val render: Reporter = object : Reporter {
      private val rendering = mutableSetOf<NetflixActivity>()

      override fun onActivityResumed(activity: NetflixActivity) {
        rendering += activity
        activity.startRenderNavigationLevelSession()
      }

      override fun onActivityPaused(activity: NetflixActivity) {
        if (rendering.remove(activity)) activity.endRenderNavigationLevelSession(RenderCompletionReason.Canceled)
      }
    }

    val all: List<Reporter> = listOf(lifecycle, navigation, render)
  }
}
