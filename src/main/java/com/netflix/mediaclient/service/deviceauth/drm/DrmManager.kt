/*
 * The DRM side of device authentication, as its callers meet it: the callback that hears whether
 * the MSL crypto over the device's DRM came up, failed with a status, or lost its resources.
 */
package com.netflix.mediaclient.service.deviceauth.drm

import com.netflix.mediaclient.android.app.Status

interface DrmManager {
    interface DrmReadyCallback {
        fun onDrmReady()

        fun onDrmError(status: Status)

        fun onDrmResourceReclaimed()
    }
}
