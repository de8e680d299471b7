/*
 * Something that is switched on and off and tells its callbacks each time: WatcherFlows turns
 * those calls into a Flow of Booleans.
 */
package com.netflix.mediaclient.android.app

interface Watcher {
    interface Callback {
        fun onEnabled(watcher: Watcher)

        fun onDisabled(watcher: Watcher)
    }

    fun addCallback(callback: Callback)

    fun removeCallback(callback: Callback)
}
