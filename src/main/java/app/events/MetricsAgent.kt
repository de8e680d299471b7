/*
 * Agent that holds the platform's metrics settings for the code that batches and sends events.
 */
package app.events

import app.platform.agent.AppHost
import com.netflix.nfgsdk.internal.PlatformClientContext

class MetricsAgent(
    context: PlatformClientContext,
    dependencies: List<String>,
    val config: MetricsConfig,
) : AppHost(context, dependencies)
