/*
 * Defines an agent that creates its social, achievement, tracking and download components as soon
 * as it is constructed and puts off building the notification client until first use. Its start
 * hands the work to AgentStartCoroutine on the IO dispatcher, so start returns before that work
 * runs.
 */
package app.platform.agent

import achievements.AchievementUiAgent
import app.sdk.notification.PlatformClient
import app.social.SocialManager
import app.tracking.AgentTracker
import com.netflix.mediaclient.service.Agent
import com.netflix.nfgsdk.internal.PlatformClientContext
import identity.prefetch.DownloadStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Agent that builds its platform components and runs its start work on the IO dispatcher
class NetflixAgent(context: PlatformClientContext, requires: List<String>) : AppHost(context, requires) {
    val dataSource: SocialManager = SocialManager(context.getAndroidContext())
    val store: AchievementUiAgent = AchievementUiAgent(context.getAndroidContext())
    val eventBus: AgentTracker = AgentTracker()
    val networkRepo: DownloadStore = DownloadStore(context.getAndroidContext())
    /**
     * createComponent runs on the first read of value, and later reads reuse the same client.
     */
    val lazyComponent: Lazy<PlatformClient> = lazy { createComponent(context) }
    var isStarted: Boolean = false
    /**
     * Decrypted once per instance at construction and returned by getAgentName, which
     * AgentStatusHandler uses as its dependentsMap key.
     */
    val agentNameText: String = StatusDispatchLambda.decrypt("")

    override fun getAgentName(): String {
        return agentNameText
    }

    override fun start() {
        // A new scope is created on each call and is not kept, so the launched job cannot be
        // cancelled from this class.
        CoroutineScope(Dispatchers.IO).launch(block = AgentStartCoroutine(this))
    }

    companion object {
        fun createComponent(context: PlatformClientContext): PlatformClient {
            return PlatformClient(context.getAndroidContext())
        }
    }
}
