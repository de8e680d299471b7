/*
 * Keeps one guest account record in memory and mirrors it as a JSON string under a single
 * preference key. initialize parses that string into currentData. Each update method copies
 * currentData with one field changed and writes the whole record back through store, and does
 * nothing when no record is held. createFromProfile builds or refreshes the record from a
 * UserProfile, and clear drops both copies. Callers share one instance through getInstance, so
 * updates have no effect until initialize or createFromProfile has set a record.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.R
import org.json.JSONException
import org.json.JSONObject

/**
 * Manager for storing and managing guest account data.
 */
internal class GuestAccountDataManager {
    private val tag = "nf_GuestAccountDataManager"
    private val prefsKey = "useragent_guest_account_data"
    private val keyPlayerId = "playerId"
    private val keyProfileName = "profileName"
    private val keyAvatarUrl = "avatarUrl"
    private val keyFullHandle = "fullHandle"
    private val keyAuthCode = "authCode"
    private val keyProfileGuid = "profileGuid"
    private val keyUserChoseGuestProgress = "userChoseGuestProgress"
    private val keyIsInTransferProcess = "isInTransferProcess"
    /**
     * Used when the stored JSON lacks this flag and as the starting value for a record created
     * from a profile.
     */
    private val defaultUserChoseGuestProgress = true
    /**
     * Fallback for isInTransferProcess when the stored JSON lacks that key.
     */
    private var defaultIsInTransferProcess = false

    /**
     * In-memory copy returned by getData; set by store, load and initialize, and nulled by clear.
     */
    private var currentData: GuestAccountData? = null

    fun getData(): GuestAccountData? = currentData

    private fun store(
        context: Context,
        guestAccountData: GuestAccountData,
    ): Boolean {
        // currentData is replaced before the JSON is built, so if a JSONException is thrown,
        // memory holds the new record while the preference keeps the old one.
        return try {
            currentData = guestAccountData
            JSONObject().apply {
                // putOpt leaves out null values, so a null field is absent from the stored JSON.
                putOpt(keyPlayerId, guestAccountData.playerId)
                putOpt(keyProfileName, guestAccountData.profileName)
                putOpt(keyAvatarUrl, guestAccountData.avatarUrl)
                putOpt(keyFullHandle, guestAccountData.fullHandle)
                putOpt(keyAuthCode, guestAccountData.authorizationCode)
                putOpt(keyProfileGuid, guestAccountData.profileGuid)
                // The two booleans are always written, so load only falls back to the defaults for
                // JSON that lacks them.
                put(keyUserChoseGuestProgress, guestAccountData.userChoseGuestProgress)
                put(keyIsInTransferProcess, guestAccountData.isInTransferProcess)
            }.also { json ->
                PreferenceUtils.putStringPref(
                    context,
                    prefsKey,
                    json.toString()
                )
            }
            com.netflix.mediaclient.Log.debug(tag, "Guest account data stored successfully $currentData")
            true
        } catch (error: JSONException) {
            com.netflix.mediaclient.Log.e(tag, error, "Failed to store guest account data")
            false
        }
    }

    private fun load(context: Context): GuestAccountData? {
        val stored = PreferenceUtils.getStringPref(
            context,
            prefsKey,
            null
        )

        // A missing or empty preference returns null without touching currentData.
        if (StringUtils.isEmpty(stored)) {
            com.netflix.mediaclient.Log.debug(tag, "No guest account data found in preferences")
            return null
        }

        return try {
            val json = JSONObject(stored)
            val playerId = json.optString(keyPlayerId)
            // An absent or empty name is replaced by the localized guest name resource.
            val profileName = json.optString(keyProfileName)
                .takeIf { name -> !name.isNullOrEmpty() }
                ?: context.getString(R.string.guest_mode_guest_name)
            // optString yields an empty string for a missing key, so a field stored as null comes
            // back as "". For example, a record saved with authCode null loads with authCode "".
            val avatarUrl = json.optString(keyAvatarUrl)
            val fullHandle = json.optString(keyFullHandle)
            val authCode = json.optString(keyAuthCode)
            val profileGuid = json.optString(keyProfileGuid)
            val userChoseGuestProgress = json.optBoolean(
                keyUserChoseGuestProgress,
                defaultUserChoseGuestProgress
            )
            val isInTransferProcess = json.optBoolean(
                keyIsInTransferProcess,
                defaultIsInTransferProcess
            )

            // An empty playerId rejects the whole record, and currentData is left as it was.
            if (StringUtils.isEmpty(playerId)) {
                com.netflix.mediaclient.Log.debug(tag, "Player ID is missing in guest account data")
                return null
            }

            GuestAccountData(
                playerId = playerId,
                profileName = profileName,
                avatarUrl = avatarUrl,
                fullHandle = fullHandle,
                authorizationCode = authCode,
                profileGuid = profileGuid,
                userChoseGuestProgress = userChoseGuestProgress,
                isInTransferProcess = isInTransferProcess
            ).also { data ->
                currentData = data
                com.netflix.mediaclient.Log.debug(tag, "Loaded guest account data from preferences: $data")
            }
        } catch (error: JSONException) {
            // Malformed JSON is logged and treated like no stored data.
            com.netflix.mediaclient.Log.e(tag, error, "Failed to parse guest account data from preferences")
            null
        }
    }

    fun initialize(context: Context) {
        val data = load(context)
        data
            ?.also { loaded -> com.netflix.mediaclient.Log.debug(tag, "Initialized guest account data from preferences: $loaded") }
            ?: com.netflix.mediaclient.Log.debug(tag, "No guest account data to initialize")
        // The load result overwrites currentData even when it is null, so a stored record that
        // fails to parse or lacks a playerId clears the in-memory copy.
        currentData = data
    }

    fun updateAuthCode(context: Context, authCode: String) {
        // Acts only when a record is held; the copy replaces currentData and the stored string in
        // one store call, and store's success flag is ignored.
        currentData?.let { data ->
            store(
                context = context,
                guestAccountData = data.copy(
                    authorizationCode = authCode
                )
            )
            com.netflix.mediaclient.Log.debug(tag, "Updated guest account data with new authorization code")
        } ?: com.netflix.mediaclient.Log.debug(tag, "No guest account data to update with authorization code")
    }

    fun updateHandle(context: Context, handle: String) {
        // Same pattern as updateAuthCode, changing only fullHandle.
        currentData?.let { data ->
            store(
                context = context,
                guestAccountData = data.copy(
                    fullHandle = handle
                )
            )
            com.netflix.mediaclient.Log.debug(tag, "Updated guest account data with new handle")
        } ?: com.netflix.mediaclient.Log.debug(tag, "No guest account data to update with handle")
    }

    fun updateUserChoseGuestProgress(context: Context, userChoseGuestProgress: Boolean) {
        // Same pattern, changing only the user's guest progress choice.
        currentData?.let { data ->
            store(
                context = context,
                guestAccountData = data.copy(
                    userChoseGuestProgress = userChoseGuestProgress
                )
            )
            com.netflix.mediaclient.Log.debug(
                tag,
                "Updated guest account data with user choice"
            )
        } ?: com.netflix.mediaclient.Log.debug(
            tag,
            "No guest account data to update with user choice"
        )
    }

    fun updateTransferProcessState(context: Context, value: Boolean) {
        // Same pattern, changing only the transfer flag.
        currentData?.let { data ->
            store(
                context = context,
                guestAccountData = data.copy(
                    isInTransferProcess = value
                )
            )
            com.netflix.mediaclient.Log.debug(
                tag,
                "Updated guest account data with guest2member transfer process state: $value"
            )
        } ?: com.netflix.mediaclient.Log.debug(
            tag,
            "No guest account data to update guest2member transfer process state"
        )
    }

    fun createFromProfile(context: Context, profile: UserProfile) {
        // An existing record keeps its authCode, userChoseGuestProgress and isInTransferProcess
        // and takes the identity fields from the profile. A new record starts with a null
        // authCode, progress choice true and transfer flag false.
        val data = currentData?.let { guestAccountData ->
            guestAccountData.copy(
                playerId = profile.ucid.orEmpty(),
                profileName = profile.profileName,
                avatarUrl = profile.avatarUrl,
                fullHandle = profile.fullHandle,
                profileGuid = profile.profileGuid
            )
        } ?: GuestAccountData(
            playerId = profile.ucid.orEmpty(),
            profileName = profile.profileName,
            avatarUrl = profile.avatarUrl,
            fullHandle = profile.fullHandle,
            authorizationCode = null,
            profileGuid = profile.profileGuid,
            userChoseGuestProgress = defaultUserChoseGuestProgress,
            isInTransferProcess = false
        )

        store(
            context = context,
            guestAccountData = data
        )

        com.netflix.mediaclient.Log.debug(tag, "created guest account data with profile data")
    }

    /**
     * Clears memory and the stored preference, so a later initialize finds nothing.
     */
    fun clear(context: Context) {
        currentData = null
        PreferenceUtils.removePref(context, prefsKey)
        com.netflix.mediaclient.Log.debug(tag, "Guest account data cleared from preferences")
    }

    fun hasGuestAccount(): Boolean {
        // Reads only currentData, so it is false until initialize or createFromProfile sets a
        // record. It checks for non-null only, not for an empty playerId.
        return currentData?.playerId != null
    }

    companion object {

        /**
         * Double-checked locking: the unlocked read skips the lock once set, and the second read
         * under the lock keeps two threads from each creating an instance.
         */
        @Volatile
        private var instance: GuestAccountDataManager? = null

        fun getInstance(): GuestAccountDataManager =
            instance ?: synchronized(this) {
                instance ?: GuestAccountDataManager().also { instance = it }
            }
    }
}
