package app.platform.agent

/** The platform's user-agent listener under the name the platform agent's classes give it. */
typealias UserAgentCallback2 = com.netflix.mediaclient.service.UserAgentListener
