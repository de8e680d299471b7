/*
 * Wires a DefaultAgentClient, creating fresh collaborators on every call to create.
 */
package com.netflix.core.agent

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.core.logging.AppLogger
import com.netflix.mediaclient.service.AgentRepository

/**
 * Builds the default [AgentClient] from its collaborators.
 */
object AgentClientFactory {
    /**
     * The same AppLogger reaches all four constructed objects, while only AgentRepositoryAdapter
     * also receives the repository and the Logger object.
     */
    fun create(
        context: Context,
        logger: AppLogger,
        agentRepository: AgentRepository
    ): AgentClient =
        DefaultAgentClient(
            AccepttypeData(context, logger),
            AgentRepositoryAdapter(
                context,
                agentRepository,
                Logger,
                logger
            ),
            EventRecorder(context, logger),
            logger
        )
}
