/*
 * Watches the NrtsAgent's connection-status flow. On each enabled flag, if the current profile is
 * activated, it starts event collection on the IO dispatcher, unless events are globally disabled
 * or the handler already holds a job. If the platform, its registry or the agent is missing,
 * invoke returns at once, and disabled flags change nothing.
 */
package app.social

import app.events.NrtsAgentImpl
import app.social.event.DisabledFlag
import app.social.event.EnabledFlag
import app.social.event.NrtsStateHolder
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ListenConnectionStatusCoroutine(
    private val owner: SocialManager,
    private val userAgent: UserAgent
) {

    /**
     * Suspends inside collect until the status flow completes or the calling coroutine is
     * cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val registry = NetflixPlatformProvider.netflixPlatform?.agentRegistry
        val agent = if (registry != null) registry.agents.get("NrtsAgent") as Agent? else null
        ((agent ?: return) as NrtsStateHolder as NrtsAgentImpl).state.value.connectionStatus
            .collect { flag ->
                Log.debug("nf_socialUiAgentImpl", "listenToConnectionStatus: $flag");
                when (flag) {
                    is EnabledFlag -> {
                        if (userAgent.isCurrentProfileActivated()) {
                            val handler = owner.socialSubscriptionHandler
                            if (!SocialSubscriptionHandler.eventsDisabled) {
                                Log.debug("nf_socialSubscriptionHandler", "collectEvents alreadyOn: ${handler.eventsJob != null}");
                                // Start collecting events only once.
                                if (handler.eventsJob == null) {
                                    // The job runs in a new scope, not the collector's, so
                                    // cancelling this listener does not stop it; the stored job
                                    // reference stops later launches.
                                    handler.eventsJob = CoroutineScope(Dispatchers.IO).launch {
                                        CollectEventsCoroutine(handler)(this)
                                    }
                                }
                            }
                        }
                    }

                    is DisabledFlag -> Unit
                }
            }
    }
}
