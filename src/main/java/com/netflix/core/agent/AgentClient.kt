/*
 * Contract for handling a string value, alone or with an AgentRequest.
 */
package com.netflix.core.agent

public interface AgentClient {

    public fun handle(value: String)

    public fun handle(request: AgentRequest, value: String)
}
