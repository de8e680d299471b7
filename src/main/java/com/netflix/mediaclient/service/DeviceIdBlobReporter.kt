/*
 * Keeps the device-id blob that the last read of the shared ngp_store gave back (null when the
 * store held none), as the device-auth agent reports it after each read.
 */
package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

object DeviceIdBlobReporter {
    @Volatile
    var lastBlob: NgpStoreApi.NgpDeviceIdStoreBlob? = null
        private set

    @JvmStatic
    fun report(blob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        lastBlob = blob
    }
}
