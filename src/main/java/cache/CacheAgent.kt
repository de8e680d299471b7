/*
 * Agent that holds the platform's HTTP client and its response store for the agents that fetch.
 */
package cache

import app.platform.agent.AppHost
import com.netflix.nfgsdk.internal.PlatformClientContext
import drm.widevine.HttpClientFactory

class CacheAgent(
    context: PlatformClientContext,
    val httpClient: HttpClientFactory,
    dependencies: List<String>,
) : AppHost(context, dependencies)
