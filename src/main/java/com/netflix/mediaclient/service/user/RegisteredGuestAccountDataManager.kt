/*
 * Keeps the registered-guest flag as one JSON string preference with an isInRegistrationProcess
 * key, mirrored in an in-memory cache reached through a lazily created singleton. initialize fills
 * the cache from preferences, and getRegisteredGuestAccountData only returns the cache, so it
 * stays null until initialize or a setter has run. setInRegistrationProcess writes through store,
 * which sets the cache and then persists. clear wipes both the cache and the preference.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Stores the registered guest account data in preferences and keeps a cached copy in memory
 */
class RegisteredGuestAccountDataManager {
    /**
     * Null means nothing was loaded, nothing was stored yet, or the data was cleared.
     */
    private var cachedAccountData: RegisteredGuestAccountData? = null
    private val tag = "nf_registeredGuestAccountDataManager"
    private val prefKey = "useragent_registered_guest_account_data"
    private val isInRegistrationProcessKey = "isInRegistrationProcess"
    /**
     * Used when stored JSON lacks the key, so "{}" loads as false.
     */
    private var defaultInRegistrationProcess: Boolean = false


    private fun store(context: Context, registeredGuestAccountData: RegisteredGuestAccountData): Boolean {
        // The cache is replaced before serialization, so if JSONException is thrown, the cache
        // holds the new value while the preference keeps the old one, and false is returned.
        this.cachedAccountData = registeredGuestAccountData
        return try {
            val json = JSONObject().apply {
                put(isInRegistrationProcessKey, registeredGuestAccountData.isInRegistrationProcess())
            }
            PreferenceUtils.putStringPref(
                context,
                prefKey,
                json.toString()
            )
            Log.d(
                tag,
                "Registered Guest account data stored successfully ${this.cachedAccountData}"
            )
            true
        } catch (e: JSONException) {
            Log.e(tag, "Failed to store guest account data", e)
            false
        }
    }

    /**
     * Returns the cached registered guest account data
     */
    fun getRegisteredGuestAccountData(): RegisteredGuestAccountData? {
        return cachedAccountData
    }

    /**
     * Retrieves the stored registered guest account data from preferences
     */
    private fun load(context: Context): RegisteredGuestAccountData? {
        val jsonString = PreferenceUtils.getStringPref(
            context,
            prefKey,
            null
        )
        // An absent or empty preference returns null without touching the cache.
        if ( StringUtils.isEmpty(jsonString)) {
            Log.d(tag, "No registeredGuestAccountDataJson found in preferences")
            return null
        }
        return try {
            // A malformed string throws here and is caught below, returning null and leaving the
            // cache as it was.
            val json = JSONObject(jsonString)
            val loaded =  RegisteredGuestAccountData(
                json.optBoolean(isInRegistrationProcessKey, defaultInRegistrationProcess)
            )
            this.cachedAccountData = loaded
            Log.d(
                tag,
                "Loaded registered guest account data from preferences: $loaded"
            )
            cachedAccountData
        } catch (e: JSONException) {
            Log.e(tag, "Failed to parse registered guest account data from preferences", e)
            null
        }
    }

    /**
     * Initializes the cached account data from preferences without triggering storage
     */
    fun initialize(context: Context) {
        val initialized = load(context)
        if (initialized != null) {
            Log.d(tag, "Initialized registered guest account data from preferences: $initialized")
        } else {
            Log.d(tag, "No registered guest account data to initialize")
        }
        // Overwrites the cache with the load result, so a missing or unparsable preference resets
        // the cache to null.
        this.cachedAccountData = initialized
    }

    /**
     * Set the registered guest account data's in-registration-process status
     */
    fun setInRegistrationProcess(context: Context, isInRegistrationProcess: Boolean) {
        // without stored data, only a request that starts the registration process is handled
        if (cachedAccountData == null) {
            // There is no existing data, if the new status is to set isInRegistrationProcess = true,
            // if so, create a new registeredGuestAccountData with isInRegistrationProcess=true
            if (isInRegistrationProcess) {
                // With no cached data, a true request creates and persists new data, while a false
                // request is dropped; for example, calling with false on a fresh install stores
                // nothing.
                val newData = RegisteredGuestAccountData(
                    inRegistrationProcess = true
                )
                this.cachedAccountData = newData
                store(context, newData)
                Log.d(
                    tag,
                    "Created new registered guest account data with registration process state: true"
                )
                return
            }

            // Else, ignore the request
            Log.d(
                tag,
                "ignoring the request to store registered guest account data : isInRegistrationProcess"
            )
            return
        }

        // If there is an existing data, update it with the new status
        val registeredGuestAccountData: RegisteredGuestAccountData = RegisteredGuestAccountData.of(
            isInRegistrationProcess = isInRegistrationProcess
        )
        // Existing data is always replaced, never removed, so cached true followed by a false call
        // leaves a stored entry holding false; only clear deletes it.
        store(context, registeredGuestAccountData)
        Log.d(
            tag,
            "Updated registered guest account data with registration process state: $isInRegistrationProcess"
        )
    }

    /**
     * Clear the registered guest account data from both cache and preferences
     */
    fun clear(context: Context) {
        // The cache and the preference are both cleared, so the next initialize loads null.
        this.cachedAccountData = null
        PreferenceUtils.removePref(context, prefKey)
        Log.d(tag, "Registered Guest account data cleared from preferences")
    }

    companion object {
        @Volatile
        private var instance: RegisteredGuestAccountDataManager? = null

        fun getInstance(): RegisteredGuestAccountDataManager {
            return instance ?: synchronized(this) {
                instance ?: RegisteredGuestAccountDataManager().also { instance = it }
            }
        }
    }
}
