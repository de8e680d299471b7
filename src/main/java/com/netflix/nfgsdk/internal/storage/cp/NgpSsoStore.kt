/*
 * Reads the SSO entry through KeyedStore and turns its raw JSON response into an NgpSsoStoreBlob
 * using the platform's Gson instance.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.nfgsdk.internal.storage.KeyedStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreEnvironment

internal class NgpSsoStore(
    environment: StoreEnvironment,
    api: NgpStoreApi.Api
) : KeyedStore<NgpStoreApi.NgpSsoStoreBlob>(environment, api) {

    /**
     * Returns ssostore as a [NgpStoreApi.NgpSsoStoreBlob] object.
     */
    override fun parse(rawResponse: String): NgpStoreApi.NgpSsoStoreBlob =
        platformContext.gson().fromJson(rawResponse, NgpStoreApi.NgpSsoStoreBlob::class.java)

    /**
     * NgpSsoBlobStore returns the same key string, so this reader and that writer name one entry.
     */
    private val key = "ngpssostore"

    public override fun storeKey() = key
}
