/*
 * The platform's agent registry under the name the user agent's start handlers take it by.
 */
package com.netflix.mediaclient.service

typealias AgentContext = app.platform.agent.AgentRegistry
