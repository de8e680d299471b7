/*
 * Holds an agent's initialization outcome: a required Status, an optional message, and the agent's
 * name read at construction, or null when the agent is null.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.android.app.Status;

public final class InitializationAgentResult {
    final Status status;
    private String message;
    private String agentName;

    InitializationAgentResult(Status status, String message, Agent agent) {
        if (status == null) {
            throw new IllegalArgumentException("InitializationAgentResult:: status can not be null!");
        }

        this.status = status;
        this. message = message;
        this.agentName = agent == null ? null : agent.getAgentName();
    }
}
