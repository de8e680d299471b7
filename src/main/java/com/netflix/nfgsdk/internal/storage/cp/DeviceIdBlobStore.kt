/*
 * Hands an NgpDeviceIdStoreBlob to BlobStore under the key NgpDeviceIdStore reads; this is the
 * only class here not marked internal.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.BlobStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreEnvironment

class DeviceIdBlobStore (
    environment: StoreEnvironment,
    blob: NgpStoreApi.NgpDeviceIdStoreBlob
) : BlobStore<NgpStoreApi.NgpDeviceIdStoreBlob>(environment, blob) {

    private val key = "ngpdeviceidstore"

    public override fun storeKey() = key
}
