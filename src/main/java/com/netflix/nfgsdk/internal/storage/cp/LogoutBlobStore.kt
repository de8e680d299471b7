/*
 * Pairs a LogoutStoreBlob with the key LogoutStore reads from; unlike the other blob stores here,
 * the blob passed in may be null.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.BlobStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreEnvironment

internal class LogoutBlobStore(
    environment: StoreEnvironment,
    blob: NgpStoreApi.LogoutStoreBlob?
) : BlobStore<NgpStoreApi.LogoutStoreBlob>(environment, blob) {

    private val key = "logoutstore"

    public override fun storeKey() = key
}
