/*
 * Exposes the user agent and discovery agent that discovery UI code needs.
 */
package com.netflix.games.discovery.uiInfra.api

import com.netflix.games.discovery.agent.DiscoveryAgent
import com.netflix.mediaclient.service.user.UserAgent

interface DiscoveryUiAgent {

	fun userAgent(): UserAgent

	fun discoveryAgent(): DiscoveryAgent
}
