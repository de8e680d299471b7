/*
 * Told once how a ServiceAgent's init ended: the agent and its status.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

fun interface AgentInitListener {
    fun onInitComplete(agent: Agent, status: Status)
}
