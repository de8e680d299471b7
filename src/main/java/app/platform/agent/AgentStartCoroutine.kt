/*
 * NetflixAgent's start work, run on the IO dispatcher: creates its platform component, marks the
 * agent started and reports it ready.
 */
package app.platform.agent

import app.lifecycle.StatusConstants
import kotlinx.coroutines.CoroutineScope

internal class AgentStartCoroutine(private val agent: NetflixAgent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        agent.lazyComponent.value
        agent.isStarted = true
        agent.reportStatus(StatusConstants.OK)
    }
}
