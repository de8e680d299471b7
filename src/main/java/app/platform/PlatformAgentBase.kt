/*
 * Base for platform agents, holding the realtime session, the client context and a composite store
 * of session-state listeners. A subclass creates the session and hands the store to it, so
 * listeners added to the store receive that session's events.
 */
package app.platform

import app.platform.agent.AppHost
import com.netflix.nfgsdk.internal.PlatformClientContext

abstract class PlatformAgentBase(context: PlatformClientContext, list: List<*>) :
    AppHost(context, list), AgentContract {
    /**
     * Null until the subclass's initialize assigns it.
     */
    var session: RealtimeSocket? = null
    val context: PlatformClientContext = context
    val store: CompositeListener<SessionStateListener> = CompositeListener<SessionStateListener>()

    companion object {
        private lateinit var errorMessage: String
        private lateinit var nullMessage: String

        init {
            initStrings(false)
        }

        private fun initStrings(force: Boolean) {
            if (force) initStrings(false)
            errorMessage = com.netflix.mediaclient.util.StringDecoder.decode("")
            nullMessage = com.netflix.mediaclient.util.StringDecoder.decode("")
        }
    }
}
