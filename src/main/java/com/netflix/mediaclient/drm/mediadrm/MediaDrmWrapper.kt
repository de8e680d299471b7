/*
 * The SDK's handle on the device's DRM: one android.media.MediaDrm for a scheme, with the
 * property reads and writes that the ESN and device-auth code make, closed when they are done.
 */
package com.netflix.mediaclient.drm.mediadrm

import android.media.MediaDrm
import app.logging.DeviceAgent
import java.util.UUID

class MediaDrmWrapper(scheme: UUID) {
    private val mediaDrm = MediaDrm(scheme)

    fun getPropertyString(name: String): String = mediaDrm.getPropertyString(name)

    fun getPropertyByteArray(name: String): ByteArray = mediaDrm.getPropertyByteArray(name)

    fun setPropertyString(name: String, value: String) = mediaDrm.setPropertyString(name, value)

    fun close() = mediaDrm.close()

    companion object {
        @JvmField
        val WIDEVINE_SCHEME: UUID = DeviceAgent.WIDEVINE_SCHEME
    }
}
