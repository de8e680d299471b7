/*
 * Follows the app's active state in a coroutine launched in the given scope and calls onAppActive
 * for every true value; collection ends when that scope is cancelled.
 */
package com.netflix.games.social.ui.core

import com.netflix.mediaclient.android.app.isActiveFlow
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Watches the app state and notifies the controller each time the app becomes active.
 */
internal fun SocialUiController.observeAppActive(scope: CoroutineScope) {
    scope.launch {
        NetflixPlatformProvider.netflixPlatformProperty?.services?.appState()!!.isActiveFlow()
            .filter { it } // We only care about when its true.
            .collect { onAppActive(this@launch) }
    }
}
