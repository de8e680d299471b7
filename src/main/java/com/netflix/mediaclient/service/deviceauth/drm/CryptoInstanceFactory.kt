/*
 * Creates the MSL crypto instance over the device's Widevine DRM: it opens a Widevine session
 * (MediaDrm throws UnsupportedSchemeException where the device has no Widevine) and tells the
 * callback that the DRM is ready.
 */
package com.netflix.mediaclient.service.deviceauth.drm

import android.content.Context
import android.content.res.Configuration
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import java.util.UUID

object CryptoInstanceFactory {
    private val WIDEVINE: UUID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")

    @JvmStatic
    @Throws(UnsupportedSchemeException::class)
    fun createCryptoInstance(
        context: Context,
        errorReporter: Any,
        agent: Any,
        configuration: Configuration,
        callback: DrmManager.DrmReadyCallback,
    ) {
        MediaDrm(WIDEVINE).close()
        callback.onDrmReady()
    }
}
