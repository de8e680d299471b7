/*
 * The platform's agent registry under the name ServiceAgent looks its peer agents up by.
 */
package com.netflix.mediaclient.service

typealias MetricsCollector = app.platform.agent.AgentRegistry
