/*
 * Reports whether to show the discovery home or the profile gate by comparing the config agent's
 * start screen setting, and answers the access check's DiscoveryConfig questions the same way. A
 * disabled flag overrides both answers. isEnabled is called only once, when the lazy flag is first
 * touched, and later changes to it are ignored.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.config.SdkConfigAgent
// The config's post-login navigation is the start screen it names.
import com.netflix.nfgsdk.internal.graphql.data.type.PostLoginNavigation as StartScreen
import java.util.concurrent.atomic.AtomicBoolean

internal class ConfigPageGate(
    private val configAgent: SdkConfigAgent,
    isEnabled: () -> Boolean,
) : StartScreenPolicy, DiscoveryConfig {

    // Once true, neither start screen is reported any more
    private val disabled : Lazy<AtomicBoolean> = lazy { AtomicBoolean(!isEnabled()) }

    override fun shouldShowDiscoveryHome(): Boolean {
        if (disabled.value.get()) return false
            return configAgent.path() == StartScreen.DISCOVERY_HOME
    }

    override fun shouldShowProfileGate(): Boolean {
        if (disabled.value.get()) return false
            return configAgent.path() == StartScreen.PROFILE_GATE
    }

    /**
     * Calling this before any query still reads isEnabled once to create the flag, then forces the
     * flag to true.
     */
    override fun disable() {
        disabled.value.set(true)
    }

    override fun isDiscoveryHomeEnabled(): Boolean = shouldShowDiscoveryHome()

    override fun isDiscoveryProfileGateEnabled(): Boolean = shouldShowProfileGate()
}
