/*
 * The diagnostics session of the signed-in player: it runs while the current profile is activated
 * (started, with its start time and the time it has run in all in eventHolder); the agent starts
 * and stops it as the player's access changes.
 */
package app.diagnostics

import app.platform.agent.AgentRegistry
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerAccessEventType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import java.util.concurrent.atomic.AtomicBoolean

class AgentState(
    private val registry: AgentRegistry,
    idReader: IdReader,
    @JvmField val eventHolder: FriendsScreenBody,
) {
    @JvmField
    var userActivated: Boolean = false

    @JvmField
    val started = AtomicBoolean(false)

    val userAgent: UserAgent
        get() = registry.getAgent(UserAgent::class.java) ?: error("no user agent in the platform")

    fun start(reason: String) {
        if (started.compareAndSet(false, true)) {
            eventHolder.startTime = System.currentTimeMillis()
            Log.debug(TAG, "session started: $reason")
        }
    }

    fun stop(reason: String) {
        if (started.compareAndSet(true, false)) {
            eventHolder.elapsedTime += System.currentTimeMillis() - eventHolder.startTime
            Log.debug(TAG, "session stopped: $reason")
        }
    }

    companion object {
        private const val TAG = "nf_diagnostics"

        /** Another player took over: the session's times and id start again. */
        @JvmStatic
        fun shouldReset(event: PlayerAccessEvent): Boolean = event.eventType() == PlayerAccessEventType.PLAYER_SWITCHED
    }
}
