/*
 * The platform's agent registry under the name the composite agents look their peer agents up by.
 */
package com.netflix.mediaclient.service

typealias Holder = app.platform.agent.AgentRegistry
