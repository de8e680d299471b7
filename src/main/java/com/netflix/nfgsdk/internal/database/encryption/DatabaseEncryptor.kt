/*
 * How a Room database builder is set up to open its database encrypted (SqlCipherDatabaseEncryptor).
 */
package com.netflix.nfgsdk.internal.database.encryption

import androidx.room.RoomDatabase

interface DatabaseEncryptor {
    fun <T : RoomDatabase> RoomDatabase.Builder<T>.withEncryption(): RoomDatabase.Builder<T>
}
