/*
 * Forwards enable and disable events to a producer channel as true and false; trySend never
 * suspends, and the result of a failed send is ignored.
 */
package com.netflix.mediaclient.android.app

import kotlinx.coroutines.channels.ProducerScope

class ChannelCallback(
    private val scope: ProducerScope<Boolean>,
) : Watcher.Callback {
    override fun onEnabled(watcher: Watcher) {
        scope.trySend(true)
    }
    override fun onDisabled(watcher: Watcher) {
        scope.trySend(false)
    }
}
