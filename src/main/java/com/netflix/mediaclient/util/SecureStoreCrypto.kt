/*
 * Reads and writes secrets by name in the app's encrypted preferences (EncryptedPrefs). A read
 * that fails gives null; a write that fails throws, so the caller can tell the secret was not kept.
 */
package com.netflix.mediaclient.util

import android.content.Context

class SecureStoreCrypto(context: Context) {
    private val prefs = EncryptedPrefs(context)

    fun read(name: String): String? = prefs.getString(name)

    fun write(name: String, value: String) {
        check(prefs.putString(name, value)) { "secret $name was not stored" }
    }
}
