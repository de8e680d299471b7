/*
 * Receives the asynchronous shared-store device-id read that doInit starts, and resumes
 * DeviceAuthManager's init from there.
 */
package com.netflix.mediaclient.service.deviceauth;

import androidx.annotation.Nullable;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

class SharedStorageReadCallback implements DeviceIdStoreReader.DeviceIdListener {
    final DeviceAuthManager deviceAuth;
    final long startTime;

    SharedStorageReadCallback(DeviceAuthManager deviceAuth, long startTime) {
        this.deviceAuth = deviceAuth;
        this.startTime = startTime;
    }

    @Override
    public void onDeviceIdRead(@Nullable final NgpStoreApi.NgpDeviceIdStoreBlob ngpDeviceIdStoreBlob) {
        long currentTimeMillis2 = System.currentTimeMillis() - this.startTime;
        com.netflix.mediaclient.Log.debug("nf_deviceAuthAgent", "%s ngp_store read done. Took: %d, data: %s", this.deviceAuth.packageName, Long.valueOf(currentTimeMillis2), ngpDeviceIdStoreBlob);
        // The blob is cached before the null checks, so even a null read result reaches
        // DeviceIdStoreCache.
        this.deviceAuth.cacheDeviceIdBlob(ngpDeviceIdStoreBlob);

        // A missing blob or a missing token leaves deviceId null, as doInit found it, and init
        // still proceeds.
        if (ngpDeviceIdStoreBlob == null || ngpDeviceIdStoreBlob.deviceIdToken == null) {
            com.netflix.mediaclient.Log.info("nf_deviceAuthAgent", "%s onDeviceIdFromSharedStorage:: deviceIdToken is NOT found.", this.deviceAuth.packageName);
        } else {
            com.netflix.mediaclient.Log.debug("nf_deviceAuthAgent", "%s onDeviceIdFromSharedStorage:: deviceIdToken found: %s", this.deviceAuth.packageName, ngpDeviceIdStoreBlob.deviceIdToken);
            this.deviceAuth.deviceId = ngpDeviceIdStoreBlob.deviceIdToken;
        }
        // Always continues into initCrypto, so DRM and ESN setup run with or without a device id.
        this.deviceAuth.finishDeviceIdLookup();
    }
}
