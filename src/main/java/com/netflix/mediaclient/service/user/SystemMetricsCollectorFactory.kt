/*
 * Chooses which stateful system metrics collector to build from a ConfigUtils flag read through
 * the user agent's app context. Both variants receive the same user, MSL and logging agents.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.util.ConfigUtils

object SystemMetricsCollectorFactory {
    @JvmStatic
    fun createCollector(
        userAgent: UserAgentImpl,
        msl: MslAgent,
        logging: LoggingAgent,
    ): StatefulSystemMetricsCollector =
        if (ConfigUtils.isEnabled(userAgent.getAppContext())) {
            PrimarySystemMetricsCollector(userAgent, msl, logging)
        } else {
            FallbackSystemMetricsCollector(userAgent, msl, logging)
        }
}
