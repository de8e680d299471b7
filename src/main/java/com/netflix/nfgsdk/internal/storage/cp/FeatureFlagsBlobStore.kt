/*
 * Hands a FeatureFlagsBlob to BlobStore under the key FeatureFlagsStore reads, giving one store to
 * read the flags and another to carry them.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.BlobStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreEnvironment

internal class FeatureFlagsBlobStore(
    environment: StoreEnvironment,
    blob: NgpStoreApi.FeatureFlagsBlob
) : BlobStore<NgpStoreApi.FeatureFlagsBlob>(environment, blob) {

    private val key = "featureflagstore"

    public override fun storeKey() = key
}
