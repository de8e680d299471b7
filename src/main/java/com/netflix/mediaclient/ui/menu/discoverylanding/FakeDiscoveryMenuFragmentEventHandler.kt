package com.netflix.mediaclient.ui.menu.discoverylanding

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Fake version of DiscoveryMenuFragmentEventHandler that ignores every event.
 */
@StabilityInferred(parameters = 1)
object FakeDiscoveryMenuFragmentEventHandler : DiscoveryMenuFragmentEventHandler {
    const val stable = 0
    override fun handleEvent(event: DiscoveryMenuFragmentEventHandler.Event) {
        // no op
    }
}
