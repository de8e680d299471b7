/*
 * The key that a stats database is opened with: the encryption helper for that key name.
 */
package com.netflix.nfgsdk.internal.storage.db

typealias StatsDbFactoryKey = EncryptedDatabaseHelper
