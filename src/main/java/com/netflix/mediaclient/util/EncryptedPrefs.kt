/*
 * Stores and reads long and string values in an encrypted preference file that is opened on first
 * use through the lazy prefs property. Every getter and setter reports errors to Log.log
 * instead of throwing, including errors from creating the file. Setters then return false, and
 * getters return -1 or null.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.netflix.mediaclient.Log

/**
 * Preferences backed by EncryptedSharedPreferences, created on first use.
 */
class EncryptedPrefs( private val context: Context) {

    lateinit var  fallbackPrefs: SharedPreferences
    /**
     * Kotlin's lazy does not cache a thrown exception, so a failed creation is attempted again on
     * the next get or put.
     */
    private val prefs: SharedPreferences by lazy { createPrefs(context) }

    fun putLong(key: String, value: Long): Boolean {
        return try {
            // apply() writes asynchronously and returns Unit, and let maps that to true, so true
            // means the edit was queued.
            return prefs.edit().putLong(key, value).apply().let { true }
        } catch (t: Throwable) {
            Log.log(TAG, "Failed to save to long preferences!",t)
            false
        }
    }

    fun getLong(key: String): Long {
        return try {
            // A missing key also yields -1, so a stored -1 looks the same as an absent one.
            prefs.getLong(key,-1)
        } catch (t: Throwable) {
            Log.log(TAG, "Failed to get long preferences!",t)
            -1
        }
    }


    fun putString(key: String, value: String?): Boolean {
        return try {
            return prefs.edit().putString(key, value).apply().let { true }
        } catch (t: Throwable) {
            Log.log(TAG, "Failed to save to string preferences!",t)
            false
        }
    }

    fun getString(key: String): String? {
        return try {
            prefs.getString(key,null)
        } catch (t: Throwable) {
            Log.log(TAG, "Failed to get string preferences!",t)
            null
        }
    }

    private fun createPrefs(context: Context): SharedPreferences {
        return try {

            val applicationContext: Context = context.getApplicationContext()
            val masterKeys = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            // AES-256-SIV encrypts key names deterministically, so the same name always finds its
            // entry, while values use AES-256-GCM.
            EncryptedSharedPreferences.create(
                "nfgsdk_encrypted_shared_prefs",
                masterKeys,
                applicationContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (t: Throwable) {
            throw t
        }
    }


    companion object {
        private const val TAG = "nf_securepref"
    }


}
