/*
 * Supplies a database passphrase stored under the name given to the constructor, read from the
 * secure store or, when the flag is off, from encrypted prefs. hasKey and getOrCreateKey read the
 * same entry. When that entry is empty, getOrCreateKey makes 32 random bytes with a strong
 * SecureRandom, turns them into a string, saves it under the same name and returns it as chars.
 * Storage failures are logged; in getOrCreateKey, secure store read and save failures are also thrown.
 */
package com.netflix.nfgsdk.internal.database.encryption

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.securestore.SecureStoreProvider
import com.netflix.mediaclient.util.ByteArrayUtils
import com.netflix.mediaclient.util.EncryptedPrefs
import com.netflix.mediaclient.util.StringUtils
import java.security.SecureRandom

/**
 * Provides the database encryption key, kept either in the secure store or in encrypted prefs.
 */
class DatabaseKeyHandler(private val context: Context, private val key: String) {
  private val useSecureStore = true
  /**
   * Lazy, so EncryptedPrefs is built only when a prefs branch first runs.
   */
  private val prefs by lazy { EncryptedPrefs(context) }

  /**
   * Returns true if we have a given key, false otherwise.
   */
  fun hasKey(): Boolean {
    // Reads the same entry as getOrCreateKey, so both agree on whether a key exists.
    val known = if (useSecureStore) {
      loadFromSecureStore()
    } else {
      loadFromEncryptedPrefs()
    }
    return StringUtils.hasValue(known)
  }

  /**
   * Returns the existing key CharArray.
   *
   * Uses [SecureRandom] to create a new one iff one doesn't exist yet and stores it.
   */
  fun getOrCreateKey(): CharArray {
    val existingKey = if (useSecureStore) {
      SecureStoreProvider.store().load(key)
    } else {
      loadFromEncryptedPrefs()
    }
    // A stored value is reused only when hasValue accepts it. Otherwise, including null after a
    // failed prefs load, a fresh key is made and overwrites the entry.
    existingKey?.let {
      if (StringUtils.hasValue(it)) {
        return it.toCharArray()
      }
    }
    // Generate a new secret, and save it
    val secret = ByteArray(32)
    // getInstanceStrong throws if no strong algorithm is configured, and that exception passes to
    // the caller.
    SecureRandom.getInstanceStrong().nextBytes(secret)

    // The random bytes become text so the key can be kept as a string value.
    val newKey = ByteArrayUtils.encodeToString(secret)

    if (useSecureStore) {
      try {
        SecureStoreProvider.store().save(key, newKey)
      } catch (t: Throwable) {
        Log.errorFormat(logTag, t, "Failed to load MSL store from secure store")
        throw t
      }
    } else {
      try {
        prefs.putString(key, newKey)
      } catch (t: Throwable) {
        Log.errorFormat(logTag, t, "Failed to put in encrypted pref")
      }
    }
   // Returned whether or not the prefs save above succeeded.
   return newKey.toCharArray()
  }

  /**
   * Attempt to load the key from secure storage. Returns null if not found or on error.
   */
  private fun loadFromSecureStore(): String? {
    return try {
      val storeValue = SecureStoreProvider.store().load(key)
      storeValue
    } catch (t: Throwable) {
      Log.errorFormat(logTag, t, "Failed to load MSL store from secure store")
      null
    }
  }

  /**
   * Attempt to load the key from encrypted shared prefs. Returns null on error.
   */
  private fun loadFromEncryptedPrefs(): String? {
    return try {
      prefs.getString(key)
    } catch (t: Throwable) {
      Log.errorFormat(logTag, t, "Failed to get from encrypted pref")
      null
    }
  }

  companion object {
    private const val logTag = "nf_cloud_databaseKeyHandler"
  }
}
