/*
 * Writes one entry of the shared store (storeKey) as JSON to every game's store URI.
 */
package com.netflix.nfgsdk.internal.storage

import android.content.ContentValues
import com.netflix.mediaclient.Log

abstract class BlobStore<T>(
    environment: StoreEnvironment,
    private val blob: T?,
) : StoreBase(environment) {

    fun write() {
        executor.execute {
            val values = ContentValues().apply { put(storeKey(), platformContext.getGson().toJson(blob)) }
            uris.forEach { uri ->
                val rows = runCatching { context.contentResolver.update(uri, values, null, null) }.getOrDefault(-1)
                Log.d("nf_ngpStoreWrite", "store=${storeKey()} uri=$uri rows=$rows")
            }
        }
    }
}
