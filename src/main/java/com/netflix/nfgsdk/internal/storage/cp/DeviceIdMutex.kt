/*
 * Treats the keyed entry as a flag: each response is logged at debug level, and only its presence,
 * never its content, decides the result.
 */
package com.netflix.nfgsdk.internal.storage.cp

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.KeyedStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreEnvironment

internal class DeviceIdMutex(
    environment: StoreEnvironment,
    api: NgpStoreApi.Api
): KeyedStore<Boolean>(environment, api) {
    private val key = "deviceidmutex"

    public override fun storeKey(): String = key

    override fun parse(rawResponse: String): Boolean {
        Log.d("nf_read_deviceid_mutex", "DeviceID mutex response was $rawResponse")

        // For example, "" yields false, while "0" or "false" still yields true, because the text
        // is never parsed.
        return rawResponse.isNotEmpty()
    }
}
