/*
 * Builds the QoE parts for one process, choosing each by a sampling draw against percentages from
 * QoeConfig. One random threshold is drawn per instance and compared with every percentage. As a
 * result, a feature with a lower percentage is sampled only if every feature with a higher
 * percentage also is. Visibility comes either from a ClTracker, which also serves as navigation
 * tracker and activity listener, or from UiVisibilityManager. Both feed the
 * ActivityLifecycleMetrics that the reporters listen to.
 */
package com.netflix.nfgsdk.internal.qoe.impl

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.Logger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.ui.UiVisibilityManager
import com.netflix.nfgsdk.internal.qoe.api.ActivityMetrics
import com.netflix.nfgsdk.internal.qoe.api.QoeApi
import com.netflix.nfgsdk.internal.qoe.api.QoeConfig
import com.netflix.nfgsdk.internal.qoe.api.QoeSdk
import com.netflix.nfgsdk.internal.qoe.api.b.ApolloTracker
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationTracker
import com.netflix.nfgsdk.internal.qoe.api.reporter.GraphQlQoeReporter
import com.netflix.nfgsdk.internal.qoe.api.settings.QoeSettings
import com.netflix.nfgsdk.internal.qoe.impl.cl.ClTracker
import com.netflix.nfgsdk.internal.qoe.impl.cl.ClValidator
import com.netflix.nfgsdk.internal.qoe.impl.reporter.MetricsReporter
import com.netflix.nfgsdk.internal.qoe.impl.reporter.Reporter
import com.netflix.nfgsdk.internal.qoe.impl.settings.DefaultSettings
import kotlin.random.Random

/**
 * Manages the metrics for every sampled user.
 */
internal class QoeManager(
  context: Context,
  platform: NetflixPlatform,
  qoeConfig: QoeConfig
) : QoeSdk {
  /**
   * A pseudo random threshold from 1 to 100; a feature is sampled when the threshold is at most
   * its sampling percentage.
   */
  private val threshold: Int = Random.nextInt(100) + 1

  /**
   * For example, threshold 37 passes 40 and 100 but fails 30; a percentage of 0 never passes and
   * 100 always does.
   */
  private fun isSampled(samplingPercentage: Int): Boolean {
    val result = threshold <= samplingPercentage

    Log.d(logTag, "threshold($threshold) <= samplingPercentage($samplingPercentage) || BuildConfig.ENABLE_QOE_CL(false = $result)")
    return result
  }

  private val metrics: ActivityMetrics = ActivityLifecycleMetrics(context)

  override var navigationTracker: NavigationTracker? = null
    private set

  override var settings: QoeSettings? = null
    private set

  // No GraphQL request tracking is sampled: requests go out untracked.
  override fun metrics(): ApolloTracker? = null

  override fun graphQlReporter(): GraphQlQoeReporter? = null

  init {
    // When sampled, ClTracker's visibility callbacks are relayed into metrics, so listeners added
    // below still receive onVisible and onHidden.
    if (isSampled(qoeConfig.clSamplingPercentage())) {
      ClTracker(
        clValidator = ClValidator(),
        onVisible = { metrics.onVisible() },
        onHidden = { metrics.onHidden() }
      ).apply {
        metrics.addListener(this)
        navigationTracker = this
      }
    } else {
      // Otherwise the platform UI visibility listener drives metrics, and navigationTracker stays
      // null.
      UiVisibilityManager
        .registerUiVisibilityChangeListener(object : UiVisibilityManager.UiVisibilityListener {
          override fun onNetflixUiVisibilityChange(visible: Boolean) {
            if (visible) {
              metrics.onVisible()
            } else {
              metrics.onHidden()
            }
          }
        })
    }

    if (isSampled(qoeConfig.navigationSamplingPercentage())) {
      settings = DefaultSettings()
    }
    // Every sampled category adds its reporters; if none is sampled, no MetricsReporter is
    // created, and metrics has only the optional ClTracker listener.
    val reporters = mutableListOf<Reporter>()
    if (isSampled(qoeConfig.sessionSamplingPercentage())) reporters.add(MetricsReporter.lifecycle)
    if (isSampled(qoeConfig.renderSamplingPercentage())) reporters.add(MetricsReporter.render)
    if (isSampled(qoeConfig.lifecycleSamplingPercentage())) reporters.add(MetricsReporter.navigation)
    if (isSampled(qoeConfig.listSamplingPercentage())) reporters.addAll(MetricsReporter.all)
    if (reporters.isNotEmpty()) {
      metrics.addListener(
        MetricsReporter(
          context = context,
          netflixPlatform = platform,
          isDebug = true,
          reporters = reporters
        )
      )
    }
    QoeApi.register(this)
  }

  companion object : Logger("QoeClManager")
}
