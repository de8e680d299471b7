/*
 * Loads the native library once, and sets the flag only after loading succeeds, so a failed load
 * is retried on the next call.
 */
package com.netflix.nfgsdk.internal.database.encryption

/**
 * Loads the SQLCipher native library at most once.
 */
object SqlCipherLoader {
  @JvmField
  var loaded = false

  @JvmStatic
  fun loadLibrary() {
    if (loaded) return
    System.loadLibrary("sqlcipher")
    loaded = true
  }
}
