/*
 * Sets up a Room builder for SQLCipher. withEncryption loads the native library, gets the
 * passphrase from DatabaseKeyHandler for the given name, turns its chars into UTF-8 bytes and
 * installs a SupportOpenHelperFactory built from them. hasKey checks for a stored key without
 * creating one.
 */
package com.netflix.nfgsdk.internal.database.encryption

import android.content.Context
import androidx.room.RoomDatabase
import com.netflix.nfgsdk.internal.storage.db.DatabaseKeyHandler
import java.nio.CharBuffer
import java.nio.charset.Charset
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * Configures Room databases to be opened through SQLCipher with a key from [DatabaseKeyHandler].
 */
class SqlCipherDatabaseEncryptor(context: Context, key: String) : DatabaseEncryptor {
  private val metrics = DatabaseKeyHandler(context, key)

  /**
   * Have we created the key and saved it yet?
   */
  fun hasKey(): Boolean {
    return metrics.hasValidKey()
  }

  /**
   * Sets a SQLCipher open helper factory on the builder, using the stored key or a newly created one.
   */
  override fun <T : RoomDatabase> RoomDatabase.Builder<T>.withEncryption(): RoomDatabase.Builder<T> {
    // The native library must be loaded before the factory opens a database.
    SqlCipherLoader.loadLibrary()
    val key = metrics.loadOrCreateKey()

    val bytes = if (key.isNotEmpty()) {
      val charBuffer = CharBuffer.wrap(key)
      val tmpBuffer = Charset.forName("UTF-8").encode(charBuffer)
      // Copies exactly limit() bytes, since the encoder's buffer can be larger than its content.
      // An ASCII-only key of n chars gives n bytes.
      ByteArray(tmpBuffer.limit()).also { tmpBuffer.get(it) }
    } else {
      ByteArray(0)
    }
    return openHelperFactory(SupportOpenHelperFactory(bytes))
  }

}
