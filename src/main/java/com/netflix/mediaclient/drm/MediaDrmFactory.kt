/*
 * Opens the device's DRM for a scheme as the wrapper the SDK's DRM code reads.
 */
package com.netflix.mediaclient.drm

import com.netflix.mediaclient.drm.mediadrm.MediaDrmWrapper
import java.util.UUID

object MediaDrmFactory {
    @JvmStatic
    fun create(scheme: UUID): MediaDrmWrapper = MediaDrmWrapper(scheme)
}
