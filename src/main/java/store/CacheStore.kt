/*
 * In-memory store of fetched responses by URL, bounded to the most recent [maxEntries].
 */
package store

class CacheStore(private val maxEntries: Int = 64) {
    private val entries = object : LinkedHashMap<String, ByteArray>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, ByteArray>?) = size > maxEntries
    }

    @Synchronized
    fun get(url: String): ByteArray? = entries[url]

    @Synchronized
    fun put(url: String, body: ByteArray) {
        entries[url] = body
    }
}
