/*
 * Reads the feature flag entry through KeyedStore and uses the platform's Gson instance to map its
 * raw JSON response onto a FeatureFlagsBlob.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.KeyedStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreEnvironment

internal class FeatureFlagsStore(
    environment: StoreEnvironment,
    api: NgpStoreApi.Api
) : KeyedStore<NgpStoreApi.FeatureFlagsBlob>(environment, api) {
    /**
     * Returns feature flags store as a [NgpStoreApi.FeatureFlagsBlob] object.
     */
    override fun parse(rawResponse: String): NgpStoreApi.FeatureFlagsBlob =
        platformContext.gson().fromJson(rawResponse, NgpStoreApi.FeatureFlagsBlob::class.java)

    /**
     * FeatureFlagsBlobStore returns the same key string, so both stores name one entry.
     */
    private val key = "featureflagstore"

    public override fun storeKey() = key
}
