/*
 * Callback that reports the Status produced for a given Agent.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.android.app.Status;

public interface AgentResultCallback {
    void onAgentResult(Agent agent, Status status);
}
