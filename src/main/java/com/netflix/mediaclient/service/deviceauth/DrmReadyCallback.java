/*
 * Relays DRM manager listener events from crypto setup back into DeviceAuthManager. Readiness goes
 * to handleDrmReady and failure goes to handleCryptoInitFailure, and each of these ends init;
 * resource reclaim is ignored. startTime is the wall-clock ms at which initCrypto began crypto
 * setup.
 */
package com.netflix.mediaclient.service.deviceauth;

import com.netflix.mediaclient.android.app.Status;

class DrmReadyCallback implements com.netflix.mediaclient.service.deviceauth.drm.DrmManager.Listener {
    final DeviceAuthManager deviceAuth;
    final long startTime;

    DrmReadyCallback(DeviceAuthManager deviceAuth, long startTime) {
        this.deviceAuth = deviceAuth;
        this.startTime = startTime;
    }

    @Override
    public void onDrmResourceReclaimed() {
        com.netflix.mediaclient.Log.verbose("nf_deviceAuthAgent", "::init: drmResourceReclaimed:: NOOP");
    }

    @Override
    public void onDrmReady() {
        // The elapsed time is computed only when logging is on, so it has no effect on the flow.
        if (com.netflix.mediaclient.Log.isLoggingEnabled()) {
            com.netflix.mediaclient.Log.debug("nf_deviceAuthAgent", "DRM manager is ready took=%d", Long.valueOf(System.currentTimeMillis() - this.startTime));
        }
        this.deviceAuth.handleDrmReady();
    }

    @Override
    public void onDrmFailure(Status status) {
        if (com.netflix.mediaclient.Log.isLoggingEnabled()) {
            com.netflix.mediaclient.Log.error("nf_deviceAuthAgent", "::init: Failed to create MSL crypto registry" + status);
        }
        this.deviceAuth.handleCryptoInitFailure(status, null);
    }
}
