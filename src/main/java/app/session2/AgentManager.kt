/*
 * Agent that runs the game session's start-up work on its dispatchers once the agents it waits
 * for are ready.
 */
package app.session2

import app.platform.agent.AppHost
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.CoroutineDispatcher

class AgentManager(
    context: PlatformClientContext,
    dependencies: List<String>,
    val dispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher,
) : AppHost(context, dependencies)
