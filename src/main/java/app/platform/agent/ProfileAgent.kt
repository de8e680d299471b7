/*
 * Agent slot for the current player's profile in the platform's start-up order.
 */
package app.platform.agent

import com.netflix.nfgsdk.internal.PlatformClientContext

class ProfileAgent(context: PlatformClientContext, dependencies: List<String>) : AppHost(context, dependencies)
