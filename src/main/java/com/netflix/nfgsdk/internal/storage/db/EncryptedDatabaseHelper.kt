/*
 * Plugs a SQLCipher open helper into a Room builder, keyed by DatabaseKeyHandler.
 */
package com.netflix.nfgsdk.internal.storage.db

import android.content.Context
import androidx.room.RoomDatabase
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

class EncryptedDatabaseHelper(context: Context, keyName: String) {
    companion object

    private val keyStore = DatabaseKeyHandler(context, keyName)

    fun hasStoredKey(): Boolean {
        return keyStore.hasValidKey()
    }

    fun <T : RoomDatabase> withEncryptedKey(roomBuilder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> {
        // The first call creates and stores a key, so hasStoredKey is only meaningful before it.
        val key = keyStore.loadOrCreateKey()
        // SQLCipher receives the hex key characters as passphrase bytes.
        val factory = SupportFactory(
            SQLiteDatabase.getBytes(key)
        )
        return roomBuilder
            .openHelperFactory(factory)
    }
}
