/*
 * Maps string keys to values in insertion order; each suspend call holds one mutex, so concurrent
 * callers take turns.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue.db

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RequestEntryStore {
    /**
     * Putting an existing key again replaces its value but keeps its first position.
     */
    private val entries = linkedMapOf<String, Any>()
    private val mutex = Mutex()

    suspend fun put(key: String, value: Any) = mutex.withLock {
        entries[key] = value
    }

    suspend fun size(): Int = mutex.withLock { entries.size }

    suspend fun keys(): Set<String> = mutex.withLock {
        // A snapshot of the keys is returned, in insertion order.
        entries.keys.toSet()
    }

    suspend fun get(key: String): Any? = mutex.withLock {
        entries[key]
    }

    suspend fun lookup(key: String): Any? = get(key)

    suspend fun remove(key: String): Any? = mutex.withLock {
        entries.remove(key)
    }

    // Clears without taking the mutex.
    fun clear() {
        entries.clear()
    }
}
