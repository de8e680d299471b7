/*
 * Builds a flow from the agent's user agent, but only when the string argument is non-null.
 */
package com.netflix.games.social.ui.b

import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** Maps to the flow built from the agent's user agent, or to an empty flow when there is no value. */
internal fun UserAgentFlow(flow: (UserAgent) -> Flow<*>, agent: SocialUiAgentImpl, metrics: String?): Flow<*> {
  if (metrics == null) return emptyFlow<Nothing>()
  // If the string is non-null but the agent has no user agent, !! throws NullPointerException.
  val userAgent = SocialUiAgentImpl.userAgentOf(agent)!!

  return flow(userAgent)
}
