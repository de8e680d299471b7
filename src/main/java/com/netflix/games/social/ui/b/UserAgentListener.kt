/*
 * Relays user session callbacks to the agent: a logout resets its collector, and a refreshed
 * profile change starts two refreshes in the agent's scope and then updates the collector.
 */
package com.netflix.games.social.ui.b

import com.netflix.mediaclient.service.user.SimpleUserAgentListener
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.launch

/**
 * Listens for user session changes: resets the collector on logout and refreshes the social
 * data when the profile changes.
 */
class UserAgentListener(private val metrics: SocialUiAgentImpl) : SimpleUserAgentListener() {
  override fun onLogout(reason: UserAgent.LogoutReason?) {
    metrics.metricsCollector.reset()
  }

  override fun onProfileChange(isUserRefreshed: Boolean) {
    if (isUserRefreshed) {
      metrics.launch(SocialUiAgentImpl.metricsContext(metrics)) { SocialUiAgentImpl.refreshSocial(metrics) }
      metrics.launch { metrics.refreshFor("profileChange") }
      // Runs right after both launches and does not wait for either refresh to finish.
      metrics.metricsCollector.update(SocialUiAgentImpl.metricsKey(metrics))
    }
  }

  override fun onLogin() {}
}
