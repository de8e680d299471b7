/*
 * What the diagnostics agent's reports work with, made when the agent starts: the platform's
 * user agent (looked up when used) and the store the waiting report is kept in, with the client
 * context, report sink and id reader.
 */
package app.diagnostics

import app.platform.agent.AgentRegistry
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

class AgentHolder(
    registry: AgentRegistry,
    @JvmField val clientContext: PlatformClientContext,
    @JvmField val reportSink: ReportSink,
    @JvmField val idReader: IdReader,
    store: Any,
) {
    @JvmField
    val service = Service(registry, store)

    class Service(private val registry: AgentRegistry, @JvmField val store: Any) {
        val userAgent: UserAgent
            get() = registry.getAgent(UserAgent::class.java) ?: error("no user agent in the platform")
    }
}
