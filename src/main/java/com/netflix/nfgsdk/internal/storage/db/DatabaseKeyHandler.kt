package com.netflix.nfgsdk.internal.storage.db

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.securestore.SecureStores
import com.netflix.mediaclient.util.ByteCodec
import com.netflix.mediaclient.util.SecureStoreCrypto
import com.netflix.mediaclient.util.StringUtils
import java.security.SecureRandom

/**
 * Handler for getting a Room database key from the secure store of the device.
 *
 * If a database key has not been stored a new key will be created and stored.
 */
class DatabaseKeyHandler(private val context: Context, private val keyName: String) {
    companion object {}

    init {
        // Lazy crypto helper; the result is not kept
        lazy { SecureStoreCrypto(context) }
    }

    /**
     * Read failures are logged and yield null, so callers treat an unreadable store like one with
     * no key.
     */
    private fun loadStoredKey(): String? {
        return try {
            SecureStores.Default.store().read(keyName)
        } catch (t: Throwable) {
            Log.e(
                "nf_cloud_databaseKeyHandler",
                t,
                "Failed to load MSL store from secure store"
            )
            null
        }
    }

    /**
     * Load a stored database key from the secure store of the device. If no key was stored a new key will be generated and stored.
     *
     * @return Encoded database encryption key
     */
    fun loadOrCreateKey(): CharArray {
        val dbKey = loadStoredKey()
        if (dbKey != null && StringUtils.isNotBlank(dbKey)) {
            return dbKey.toCharArray()
        }

        // 32 random bytes hex-encode to a 64-character key. The hex string, not the raw bytes, is
        // stored and returned.
        val key = ByteArray(32)
        val secureRandom = SecureRandom.getInstanceStrong()
        secureRandom.nextBytes(key)

        val encodedKey = ByteCodec.toHex(key)

        // If the write fails, the new key is still returned for this open. A later call that finds
        // no stored key generates a different one.
        return try {
            SecureStores.Default.store().write(keyName, encodedKey)
            encodedKey.toCharArray()
        } catch (t: Throwable) {
            Log.e(
                "nf_cloud_databaseKeyHandler",
                t,
                "Failed to load MSL store from secure store"
            )
            encodedKey.toCharArray()
        }
    }

    /**
     * Check for a valid database key in the secure store.
     *
     * @return True if a key that resembles a database key is in the secure store, false otherwise.
     */
    fun hasValidKey(): Boolean {
        // This is the same validity test loadOrCreateKey uses to decide whether to reuse the
        // stored key.
        val key = loadStoredKey()
        return StringUtils.isNotBlank(key)
    }
}
