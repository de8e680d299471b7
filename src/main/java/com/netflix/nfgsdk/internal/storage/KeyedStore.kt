/*
 * Reads one entry of the shared store (storeKey) from every game's store URI, parses each answer
 * and hands the callback the first one it accepts, or null when none is accepted.
 */
package com.netflix.nfgsdk.internal.storage

abstract class KeyedStore<T>(
    environment: StoreEnvironment,
    private val api: NgpStoreApi.Api,
) : StoreBase(environment) {

    protected abstract fun parse(rawResponse: String): T

    fun read(callback: NgpStoreApi.ReadCallback<T>) {
        executor.execute {
            val accepted = uris.asSequence()
                .mapNotNull { uri -> api.query(uri, storeKey()) }
                .mapNotNull { raw -> runCatching { parse(raw) }.getOrNull() }
                .firstOrNull { callback.isResponseValid(it) }
            callback.onNgpStoreReadDone(accepted)
        }
    }
}
