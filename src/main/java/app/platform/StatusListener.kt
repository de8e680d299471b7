/*
 * Bridges user-agent callbacks to the agent's realtime session. A failure is only logged, while
 * readiness starts the session.
 */
package app.platform

import app.platform.agent.UserAgentCallback2
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

class StatusListener(private val agent: NetflixPlatformAgent) : UserAgentCallback2 {
    override fun onUserAgentFailed(status: Status?) {
        Log.error(
            logTag,
            statusPrefix + status
        )
    }

    override fun onUserAgentReady(userAgent: UserAgent) {
        Log.debug(logTag, loginMessage)
        val session = agent.session
        // If initialize has not yet created a session, readiness does nothing.
        session?.start()
    }

    companion object {
        private lateinit var statusPrefix: String
        private lateinit var logTag: String
        private lateinit var agentParam: String
        private lateinit var loginMessage: String
        private lateinit var statusMessage: String

        init {
            initStrings(false)
        }

        private fun initStrings(force: Boolean) {
            if (force) initStrings(false)
            statusMessage = NetflixPlatformAgent.decode("")
            loginMessage = NetflixPlatformAgent.decode("")
            agentParam = NetflixPlatformAgent.decode("")
            logTag = NetflixPlatformAgent.decode("")
            statusPrefix = NetflixPlatformAgent.decode("")
        }
    }
}
