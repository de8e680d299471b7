/*
 * Hands an NgpSsoStoreBlob, which must not be null, to BlobStore under the key that NgpSsoStore
 * reads from.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.BlobStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreEnvironment

internal class NgpSsoBlobStore(
    environment: StoreEnvironment,
    blob: NgpStoreApi.NgpSsoStoreBlob
) : BlobStore<NgpStoreApi.NgpSsoStoreBlob>(environment, blob) {

    private val key = "ngpssostore"

    public override fun storeKey() = key
}
