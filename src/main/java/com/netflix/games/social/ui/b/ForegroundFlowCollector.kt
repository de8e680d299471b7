/*
 * Collects a Boolean flow; each emission logs a foreground message and launches two independent
 * refreshes in the given scope.
 */
package com.netflix.games.social.ui.b

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ForegroundFlowCollector(
    private val scope: CoroutineScope,
    private val metrics: SocialUiAgentImpl,
) : FlowCollector<Boolean> {
  /**
   * The value is never read, so true and false both trigger the refreshes, and emit returns
   * without awaiting them.
   */
  override suspend fun emit(value: Boolean) {
    Log.info("nf_socialUiAgentImpl", "App is in foreground - refresh social")
    scope.launch(SocialUiAgentImpl.metricsContext(metrics)) {
      SocialUiAgentImpl.refreshSocial(metrics)
    }

    scope.launch { metrics.refreshFor("appForeground") }
  }
}
