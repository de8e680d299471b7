/*
 * Agent that runs the game session's start-up work on its dispatchers once the agents it waits
 * for are ready. It keeps the signed-in player's offline token (in the SDK's preferences), which a
 * logout clears.
 */
package app.session2

import app.platform.agent.AppHost
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.offline.OfflineAgent
import com.netflix.nfgsdk.internal.session.PrefsOfflineTokenStore
import kotlinx.coroutines.CoroutineDispatcher

class AgentManager(
    context: PlatformClientContext,
    dependencies: List<String>,
    val dispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher,
) : AppHost(context, dependencies), OfflineAgent {
    private val offlineTokenStore = PrefsOfflineTokenStore(application)

    override fun clearOfflineToken() {
        offlineTokenStore.clearOfflineToken()
    }

    companion object {
        /** The session classes' hidden strings, read by the platform agents' reader. */
        fun dev(encoded: String): String = app.platform.agent.ConnectionListener.decrypt(encoded)
    }
}
