/*
 * Turns a Watcher's enable and disable callbacks into a cold Flow of Booleans, where each
 * collection adds its own callback and removes it when collection ends.
 */
package com.netflix.mediaclient.android.app

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object WatcherFlows {
    @JvmStatic
    fun Watcher.observe(): Flow<Boolean> =
        callbackFlow {
            val callback = ChannelCallback(this)
            addCallback(callback)
            awaitClose { removeCallback(callback) }
        }
}
