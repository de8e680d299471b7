/*
 * Reacts to app lifecycle events for the access service: coming to the foreground calls the config
 * refresh and auth check directly, while every user interaction launches a coroutine on the
 * service that awaits an access refresh.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.UserInteractionEvent
import com.netflix.mediaclient.android.app.UserInteractionListener

import kotlinx.coroutines.launch

class ForegroundListener(private val service: AccessServiceImpl) : UserInteractionListener() {

    override fun onForeground(event: UserInteractionEvent) {
        Log.info("nf_AccessServiceImpl", "onForeground: refreshConfigAndCheckAuthOnAppForeground")
        service.refreshConfigAndCheckAuth()
    }
    
    override fun onUserInteraction(event: UserInteractionEvent) {
        service.launch {
            service.awaitAccessRefresh()
        }
    }
}
