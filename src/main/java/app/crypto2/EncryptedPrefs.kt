/*
 * Keeps string key/value pairs in one JSON object that is stored encrypted in shared preferences
 * under a single key. initialize must run first: it builds the AES-GCM cipher from the inherited
 * key, then loads, decrypts and parses any stored blob into the in-memory cache. get and put work
 * only on the cache, and each put that changes a value calls save, which encrypts and writes the
 * whole cache back. Values are held in the cache as Base64 of their bytes. The companion holds log
 * and message strings, built once when the class loads.
 */
package app.crypto2

import android.content.Context
import app.device.identity.DeviceTagBuilder
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.Base64Helper
import com.netflix.mediaclient.util.SharedPrefs
import com.netflix.mediaclient.util.TextUtil
import org.json.JSONObject

class EncryptedPrefs(context: Context, deviceTag: DeviceTagBuilder) : CryptoComponent(context, deviceTag) {
    companion object {
        /**
         * Built on first use by getOrInitTable2 and reused by every later decode2 call.
         */
        private var keyTable2: CharArray? = null
        private lateinit var logTag: String
        private lateinit var loadErrorMessage: String
        private lateinit var emptyCacheMessage: String
        private lateinit var charsetName: String
        private lateinit var prefixRaw: String
        private lateinit var prefixDecrypted: String
        private lateinit var prefixParsed: String
        private lateinit var prefixPlainJson: String
        private lateinit var prefixEncryptedJson: String
        private lateinit var duplicateKeyMessage: String
        private lateinit var prefKey: String
        private lateinit var charsetUtf: String
        private lateinit var errorMessage: String

        init {
            initStrings10(false)
        }

        /**
         * The companion init calls this with false, so each assignment runs once; with force true
         * the whole set is assigned twice.
         */
        private fun initStrings10(force: Boolean) {
            if (force) initStrings10(false)
            logTag = decode2("")
            loadErrorMessage = decode2("")
            emptyCacheMessage = decode2("")
            charsetName = decode2("")
            prefixRaw = decode2("")
            prefixDecrypted = decode2("")
            prefixParsed = decode2("")
            prefixPlainJson = decode2("")
            prefixEncryptedJson = decode2("")
            duplicateKeyMessage = decode2("")
            prefKey = decode2("")
            charsetUtf = decode2("")
            errorMessage = decode2("")
        }

        /**
         * Each output char is the input char XOR the table entry at the same index; the result
         * array starts as zero chars, so += acts as a plain assignment. Inputs can be at most
         * 0x7FFF chars, the table length.
         */
        private fun decode2(encoded: String): String {
            val table = getOrInitTable2()

            val result = CharArray(encoded.length)
            val input = encoded.toCharArray()

            for (i in encoded.indices) {
                result[i] += (input[i].code xor table[i].code)
            }

            return String(result)
        }

        /**
         * On the first call it fills 0x7FFF entries from a running state that starts at 3. Each
         * step mixes the state with the index and reduces it mod 63, so every entry lies in 0..62.
         */
        private fun getOrInitTable2(): CharArray {
            var table = keyTable2
            if (table == null) {
                table = CharArray(0x7FFF)
                keyTable2 = table

                var state = 3
                for (i in 0 until 0x7FFF) {
                    state = (state + (state xor i) + 63) % 63
                    table[i] = state.toChar()
                }
            }
            return table
        }
    }

    /**
     * Maps each key to the Base64 of its value's bytes; this whole object is what save serializes
     * and encrypts.
     */
    lateinit var cache: JSONObject
    lateinit var cipher: AesGcmCipher

    /**
     * Must complete before get, put or save, because cache and cipher are lateinit and
     * uninitialized access throws.
     */
    override fun initialize() {
        cipher = AesGcmCipher(key)
        // Only the read and decrypt run under the instance lock; the cache is assigned after the
        // lock is released.
        val loadedJson: String? = synchronized(this) {
            val rawJson = SharedPrefs.getString2(context, prefKey, null)
            Log.debug(logTag, prefixRaw + rawJson)

            var decryptedJson: String? = null
            if (!TextUtil.isBlank(rawJson)) {
                try {
                    val encryptedBytes = Base64Helper.decode(rawJson)
                    val decrypted = cipher.decrypt(encryptedBytes)
                    decryptedJson = String(decrypted, charset(charsetName))
                } catch (t: Throwable) {
                    Log.errorWithThrowable(logTag, loadErrorMessage, t)
                    SharedPrefs.remove(context, prefKey)
                }
                Log.debug(logTag, prefixDecrypted + decryptedJson)
            }
            decryptedJson
        }

        // A missing, blank or unreadable blob all lead to a fresh empty JSONObject.
        cache = if (!TextUtil.isBlank(loadedJson)) {
            Log.debug(logTag, prefixParsed + loadedJson)
            // Parse existing JSON object
            JSONObject(loadedJson)
        } else {
            Log.debug(logTag, emptyCacheMessage)
            JSONObject()
        }
    }

    /**
     * Returns null for a null key, an absent key, or a stored value that is not valid Base64.
     */
    @Synchronized
    operator fun get(key: String?): String? {
        if (key == null) return null
        val encodedValue = cache.opt(key) as String? ?: return null
        return try {
            val decodedBytes = Base64Helper.decode(encodedValue)
            String(decodedBytes, charset(charsetUtf))
        } catch (t: Throwable) {
            null
        }
    }

    @Synchronized
    fun put(key: String?, value: String?) {
        // A null key or value is ignored and nothing is stored.
        if (key == null || value == null) return

        try {
            val encodedValue = Base64Helper.encode(value.toByteArray())
            val existing = cache.opt(key) as String?
            if (TextUtil.isEqual(encodedValue, existing)) {
                Log.debugFormat(logTag, duplicateKeyMessage, key)
                return
            }
            // The cache is updated before save. If save throws, the catch swallows it, so memory
            // keeps the new value while storage keeps the old blob until the next successful save.
            cache.put(key, encodedValue)
            save()
        } catch (t: Throwable) {
            // failures while storing are ignored
        }
    }

    /**
     * Rewrites the entire encrypted blob on every call, so its cost grows with the number of
     * entries.
     */
    @Synchronized
    fun save() {
        val plaintext = cache.toString()
        val plaintextBytes = plaintext.toByteArray()

        Log.debug(logTag, prefixPlainJson + plaintext)

        val encryptedBytes = cipher.encrypt(plaintextBytes)
        val encryptedBase64 = Base64Helper.encode(encryptedBytes)
        Log.debug(logTag, prefixEncryptedJson + encryptedBase64)

        SharedPrefs.putString(context, prefKey, encryptedBase64)
    }

}
