/*
 * The platform's agent registry under the name the service classes import.
 */
package com.netflix.mediaclient.service

typealias AgentRegistry = app.platform.agent.AgentRegistry
