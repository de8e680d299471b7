/*
 * Looks up the agent registered as NrtsAgent and collects its connection status flow with a
 * ConnectionStatusCollector. It suspends for as long as the flow keeps emitting, so the caller's
 * coroutine stays busy while listening.
 */
package com.netflix.games.social.ui.agent

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.nrts.connection.NrtsAgent
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Collects the connection status of the "NrtsAgent" for [SocialUiAgentImpl].
 */
internal class ConnectionStatusListener(
    private val owner: SocialUiAgentImpl,
    private val agent: UserAgent
) {
    suspend fun listen() {
        val nrtsAgent = NetflixPlatformProvider.netflixPlatformProperty
            ?.getAgentRegistry()?.getAgent("NrtsAgent") as NrtsAgent? ?: return
        nrtsAgent.connectionStatus()
            .collect(ConnectionStatusCollector(owner, agent))
    }
}
