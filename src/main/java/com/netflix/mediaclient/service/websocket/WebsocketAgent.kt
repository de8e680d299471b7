/*
 * Starts the websocket agent in two stages. start builds the collector at once, then registers a
 * platform listener so the collector is started only when the platform reports it is initialized;
 * if initialization fails, the status is only logged. Right after registering, start reports
 * DEFAULT_STATUS through reportFailure without waiting for either callback.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.NetflixPlatformListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

class WebsocketAgent(
    studioContext: PlatformClientContext,
    deepLinkFetcherChain: List<String>,
    clLogger: ClLogger
) : BaseAgent(
    studioContext, deepLinkFetcherChain, clLogger
) {
    override fun agentName(): String {
        return "WebsocketAgent"
    }

    override fun start() {
        Log.i("nf_websocketAgent", "Created...")

        // Building happens first so that startCollector, called later from onInitialized, acts on
        // a collector that has already been built.
        buildCollector()

        // The collector starts only once the platform reports it is initialized
        val listener = object : NetflixPlatformListener {
            override fun onInitialized(userAgent: UserAgent) {
                Log.i("nf_websocketAgent", "NetflixPlatformListener onInitialized")
                startCollector()
            }

            override fun onInitializationFailed(status: Status) {
                Log.e("nf_websocketAgent", "NetflixPlatformListener onInitializationFailed $status")
            }
        }
        // If no platform property is available, the ?. call skips registration, so onInitialized
        // never fires and the collector is never started.
        NetflixPlatformProvider.getNetflixPlatformProperty()?.addListener(listener)
        reportFailure(StatusConstants.DEFAULT_STATUS)
    }

    companion object
}
