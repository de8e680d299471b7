/*
 * Callback for a Status reported together with the Agent it concerns.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.android.app.Status;

public interface AgentListener {
    void onAgentStatus(Agent agent, Status status);
}
