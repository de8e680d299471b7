/*
 * Reads the logout entry through KeyedStore and uses the platform's Gson instance to map its raw
 * JSON response onto a LogoutStoreBlob.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.KeyedStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreEnvironment

internal class LogoutStore(
    environment: StoreEnvironment,
    api: NgpStoreApi.Api
) : KeyedStore<NgpStoreApi.LogoutStoreBlob>(environment, api) {
    /**
     * Returns logoutStore object as a [NgpStoreApi.LogoutStoreBlob] object.
     */
    override fun parse(rawResponse: String): NgpStoreApi.LogoutStoreBlob =
        platformContext.gson().fromJson(rawResponse, NgpStoreApi.LogoutStoreBlob::class.java)

    /**
     * LogoutBlobStore returns the same key string, so both stores name one entry.
     */
    private val key = "logoutstore"

    public override fun storeKey() = key
}
