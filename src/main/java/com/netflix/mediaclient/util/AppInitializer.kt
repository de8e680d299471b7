/*
 * Called by the static constants holders before they set their values; the constants they hold
 * need nothing prepared first in this build, so it only records that it ran.
 */
package com.netflix.mediaclient.util

object AppInitializer {
    @Volatile
    var initialized = false
        private set

    @JvmStatic
    fun initialize() {
        initialized = true
    }
}
