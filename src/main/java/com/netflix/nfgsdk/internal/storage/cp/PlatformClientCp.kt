/*
 * This game's hold on the shared store's device-id mutex: while it sets up MSL, its own store
 * answers the mutex entry with the reason, which the other games read as held (DeviceIdMutex);
 * release empties the entry again.
 */
package com.netflix.nfgsdk.internal.storage.cp

import android.content.ContentValues
import android.net.Uri
import com.netflix.games.ApplicationHolder

object PlatformClientCp {
    private const val KEY = "deviceidmutex"
    private val uri: Uri = Uri.parse("content://com.netflix.nfgsdk.ngpstore")

    @JvmStatic
    fun holdDeviceIdMutex(reason: String) = write(reason)

    @JvmStatic
    fun releaseDeviceIdMutex() = write("")

    private fun write(value: String) {
        ApplicationHolder.application.contentResolver.update(uri, ContentValues().apply { put(KEY, value) }, null, null)
    }
}
