/*
 * Whether the MSL agent's store is ready: the agent marks it once its client is created.
 */
package com.netflix.nfgsdk.internal.storage.cp

object MslStorageState {
    @Volatile
    var isReady: Boolean = false
        private set

    @JvmStatic
    fun markReady() {
        isReady = true
    }
}
