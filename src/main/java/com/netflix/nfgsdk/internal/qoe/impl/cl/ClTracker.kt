/*
 * The client-logging QoE tracker. As navigation tracker it keeps one navigation-level session per
 * app view, from startNavigation to endNavigation; a new start for the same view cancels the one
 * still open. As activity listener it counts the started screens and calls onVisible when the
 * first starts and onHidden when the last stops.
 */
package com.netflix.nfgsdk.internal.qoe.impl.cl

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.ActivityMetrics
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationTracker
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.b.c.NavigationLogger
import com.netflix.nfgsdk.internal.qoe.b.c.NavigationLoggerImpl

internal class ClTracker(
  private val clValidator: ClValidator,
  private val onVisible: () -> Unit,
  private val onHidden: () -> Unit,
  private val navigationLogger: NavigationLogger = NavigationLoggerImpl()
) : NavigationTracker, ActivityMetrics.MetricsListener {
  private val sessions = mutableMapOf<AppView, Long>()
  private var startedScreens = 0

  override fun startNavigation(netflixActivity: NetflixActivity, appView: AppView, trackingInfo: TrackingInfo?) =
    startNavigation(netflixActivity, appView, trackingInfo, true, RenderCompletionReason.Canceled, false)

  /**
   * With [flag], the screen's render session starts too (one still open is cancelled).
   */
  override fun startNavigation(
    netflixActivity: NetflixActivity,
    appView: AppView,
    trackingInfo: TrackingInfo?,
    flag: Boolean,
    renderCompletionReason: RenderCompletionReason,
    extraFlag: Boolean
  ) {
    synchronized(sessions) {
      sessions.remove(appView)?.let { navigationLogger.cancelNavigationLevelSession(it) }
      val sessionId = navigationLogger.startNavigationLevelSession(appView, trackingInfo)
      if (clValidator.isValidSession(sessionId)) sessions[appView] = sessionId
    }
    if (flag) netflixActivity.startRenderNavigationLevelSession()
  }

  override fun endNavigation(netflixActivity: NetflixActivity, appView: AppView) {
    synchronized(sessions) { sessions.remove(appView) }?.let { navigationLogger.stopNavigationLevelSession(it) }
  }

  override fun onActivityStarted(activity: NetflixActivity) {
    if (startedScreens++ == 0) onVisible()
  }

  override fun onActivityStopped(activity: NetflixActivity) {
    if (startedScreens > 0 && --startedScreens == 0) onHidden()
  }
}
