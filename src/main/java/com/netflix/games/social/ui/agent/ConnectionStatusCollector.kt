/*
 * Turns each emitted connection status into the owner's connected flag and keeps it updated on
 * every emission.
 */
package com.netflix.games.social.ui.agent

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.nrts.connection.ConnectionStatus
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the agent's connection state on each status change and notifies the
 * connection handler once connected with an activated profile.
 */
internal class ConnectionStatusCollector(
    private val owner: SocialUiAgentImpl,
    private val agent: UserAgent
) : FlowCollector<ConnectionStatus> {
    override suspend fun emit(value: ConnectionStatus) {
        handleStatus(value)
    }
    private suspend fun handleStatus(status: ConnectionStatus) {
        Log.d("nf_socialUiAgentImpl", "listenToConnectionStatus: $status")

        when (status) {
            is ConnectionStatus.Connected -> {
                owner.setConnected(true)
                // The comparison with true treats a null activation flag as not activated. In that
                // case the handler is skipped, though the connected flag is already set, until a
                // later Connected status arrives with an activated profile.
                if (agent.isCurrentProfileActivated == true) {
                    val handler = owner.connectionHandler
                    handler.onConnected()
                }
            }

            is ConnectionStatus.Disconnected -> {
                owner.setConnected(false)
            }
        }
    }
}
