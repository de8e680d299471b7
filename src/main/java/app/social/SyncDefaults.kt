/*
 * The subscription that SocialSubscriptionHandler starts when it is not the direct receiver: it
 * registers the handler with the agent that holds the real-time connection's state, for the
 * events of [source].
 */
package app.social

import app.social.event.EventReceiver
import app.social.event.NrtsStateHolder
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

internal class SyncDefaults(receiver: EventReceiver, source: String) {
    init {
        val holder = NetflixPlatformProvider.getNetflixPlatform()?.agents()?.agents?.values
            ?.firstOrNull { it is NrtsStateHolder } as NrtsStateHolder?
        Log.d("nf_socialSubscriptionHandler", "subscribe $source: ${holder != null}")
        holder?.nrtsState?.value?.directEventReceiver = receiver
    }
}
