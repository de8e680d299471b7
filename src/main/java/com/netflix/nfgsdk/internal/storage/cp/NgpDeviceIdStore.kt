/*
 * Reads the device ID entry through KeyedStore and uses the platform's Gson instance to turn the
 * raw JSON response into an NgpDeviceIdStoreBlob.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.KeyedStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreEnvironment

internal class NgpDeviceIdStore(
    environment: StoreEnvironment,
    api: NgpStoreApi.Api
) : KeyedStore<NgpStoreApi.NgpDeviceIdStoreBlob>(environment, api) {
    /**
     * Returns ngpdeviceidstore as a [NgpStoreApi.NgpDeviceIdStoreBlob] object.
     */
    override fun parse(rawResponse: String): NgpStoreApi.NgpDeviceIdStoreBlob =
        platformContext.gson().fromJson(rawResponse, NgpStoreApi.NgpDeviceIdStoreBlob::class.java)

    /**
     * DeviceIdBlobStore returns the same key string, so reads here name the entry that store is
     * keyed by.
     */
    private val key = "ngpdeviceidstore"

    public override fun storeKey() = key
}
