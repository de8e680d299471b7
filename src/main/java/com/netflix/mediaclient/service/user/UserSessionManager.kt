/*
 * Tracks the signed-in user's session: the active profile, a cached list of profiles persisted in
 * shared preferences, and a flag saying whether a PIN-locked profile has been unlocked.
 * setActiveUser stores the user token and upserts the profile into the cached list, then calls
 * selectProfile, which finds that profile in the list, sets the unlock flag by selection mode and
 * starts a logging session. getUserState and isActiveProfileReady derive the login state from
 * those fields. logout clears them all and, unless the logout is local-only, writes a sign-out
 * record to the shared store. The mutable fields are not locked; only the token write in logout
 * holds the userStore monitor.
 */
package com.netflix.mediaclient.service.user

import app.platform.agent.AgentRegistry
import app.platform.agent.ServiceProvider
import android.content.Context
import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.ProfileGuid
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.SharedPrefs
import com.netflix.mediaclient.util.TextUtil
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserSessionManager(
    val platformContext: PlatformClientContext,
    handler: Handler,
    val storeProvider: ServiceProvider,
) {

    val context: Context = platformContext.getContext()
    val userStore: UserCredentialRegistry = UserCredentialRegistry(context, storeProvider)
    val storageKey: String = UserProfiles.getStoredProfiles(context)
    var currentUser: User? = null
    /**
     * Null means not loaded yet: upsertProfile loads it from preferences on demand, and logout
     * sets it back to null; selectProfile treats null as an error and clears currentProfile.
     */
    var profiles: MutableList<UserProfile>? = null
    var currentProfile: UserProfile? = null
    val stateTracker: ProfileMetadataCache = ProfileMetadataCache(context)
    /**
     * Set only by selectProfile and reset by logout; getUserState reads it only when the current
     * profile is PIN-locked.
     */
    var pinUnlocked: Boolean = false

    /**
     * True only when getUserState gives LOGGED_IN, meaning a profile is present, unlocked if
     * PIN-locked, and has both a gamer id and a token, and that profile is not incomplete.
     */
    fun isActiveProfileReady(): Boolean {
        return getUserState() == UserAgent.UserState.LOGGED_IN && !UserProfiles.isProfileIncomplete(currentProfile)
    }

    /**
     * The PIN-lock test runs first and reads only isProfilePinLocked, not pinUnlocked, so a locked
     * profile returns the reselection reason even after it was unlocked; the incomplete test
     * applies only to unlocked profiles.
     */
    fun getProfileGateReason(): ProfileGateReason {
        val profile = currentProfile
        if (profile != null && profile.isProfilePinLocked) {
            return ProfileGateReason.checkAccessProfileReselectionRequired
        }
        return if (UserProfiles.isProfileIncomplete(currentProfile)) ProfileGateReason.currentProfileIncomplete else ProfileGateReason.unknown
    }

    /**
     * Loads the list on first use; a blank stored value, or one that parses to null, gives an
     * empty list. The first entry with an equal profileGuid is replaced in place; otherwise the
     * profile is appended. The whole list is then saved. Example: [A, B] with B' gives [A, B'];
     * with C it gives [A, B, C].
     */
    fun upsertProfile(profile: UserProfile) {
        if (profiles == null) {
            val raw = SharedPrefs.getString(context, profilesPreferenceKey, null)
            if (!TextUtil.isBlank(raw)) {
                profiles = UserProfiles.parseProfiles(raw)
            }
            if (profiles == null) {
                profiles = ArrayList()
            }
        }
        val list = profiles!!
        var index = -1
        for (i in list.indices) {
            if (TextUtil.isEqual(list[i].profileGuid, profile.profileGuid)) {
                index = i
                break
            }
        }
        if (index >= 0) {
            list.set(index, profile)
        } else {
            list.add(profile)
        }
        UserProfiles.saveProfiles(context, profiles!!)
    }

    fun getPackageName(): String = context.packageName

    /**
     * The upsert must come before selectProfile, which searches only the cached list; without it a
     * new profile is not found and currentProfile ends null. USER_SELECTED mode then sets
     * pinUnlocked to true.
     */
    fun setActiveUser(profile: UserProfile, userGuid: String) {
        userStore.setUserToken(userGuid)
        Log.debugFormat(logTag, logSetUserGuid, userGuid)

        upsertProfile(profile)
        Log.debugFormat(logTag, logPrimaryLanguage, profile.primaryLanguage)

        val localeProvider = UserLocaleProvider.getInstance(context)
        localeProvider.setLanguage(profile.primaryLanguage)

        currentProfile = profile
        Log.debugFormat(logTag, logSetProfile, profile)

        selectProfile(profile.profileGuid, LeaderboardFields.USER_SELECTED)
    }

    /**
     * The checks run in order: no profile gives LOGGED_OUT; a PIN-locked profile not yet unlocked
     * gives PROFILE_NOT_READY; both gamer id and token present gives LOGGED_IN; anything else
     * gives PROFILE_NOT_READY. Example: unlocked profile with a token but a null gamer id gives
     * PROFILE_NOT_READY.
     */
    fun getUserState(): UserAgent.UserState {
        val profile = currentProfile ?: return UserAgent.UserState.LOGGED_OUT
        if (profile.isProfilePinLocked && !pinUnlocked) {
            return UserAgent.UserState.PROFILE_NOT_READY
        }
        if (profile.gamerProfileId != null && profile.gamerAccessToken != null) {
            return UserAgent.UserState.LOGGED_IN
        }
        return UserAgent.UserState.PROFILE_NOT_READY
    }

    /**
     * With no current user, only the login UI flow is started and nothing else changes.
     */
    fun recoverMissingUser() {
        if (currentUser == null) {
            Log.warn(logTag, logLoginFlowStart)
            launchCoroutine {
                platformContext.getUiFlowHandler().completeLoginPasswordUIFlow()
            }
            return
        }

        Log.warnFormat(logTag, logSessionError, currentProfile)
        Log.debugFormat(logTag, logUserGuid, currentUser!!.userGuid)
        // The token is reset to the user's guid and read back as the profile guid to select; if no
        // cached profile has that guid, currentProfile becomes null. RECOVERED mode unlocks the
        // profile before the profile gate is shown.
        userStore.setUserToken(currentUser!!.userGuid)
        Log.debugFormat(logTag, logStoredProfiles, userStore.userToken)
        selectProfile(userStore.userToken, LeaderboardFields.RECOVERED)
        Log.debug(logTag, logProfileSetComplete)

        launchCoroutine {
            platformContext.getUiFlowHandler().completeShowProfileGateFlow(ProfileGateReason.currentProfileDeletedElsewhere)
        }
    }

    /**
     * Session fields are cleared whatever the reason; only the shared-store write depends on it.
     */
    fun logout(reason: UserAgent.LogoutReason) {
        Log.debugFormat(logTag, logLogout, reason)
        synchronized(userStore) {
            userStore.setUserToken(null)
        }
        currentProfile = null
        profiles = null
        currentUser = null
        pinUnlocked = false

        if (reason !== UserAgent.LogoutReason.LOCAL_ONLY) {
            Log.debug(logTag, logClearStore)
            // Record the sign-out time in the shared store
            val store = (storeProvider as AgentRegistry).store
            // storeProvider must be an AgentRegistry here, or the cast throws; the creation time
            // and shared sign-out time share one timestamp, and the writer is this app's package
            // name.
            val logoutBlob = NgpStoreApi.LogoutStoreBlob()
            val now = System.currentTimeMillis()
            logoutBlob.creationTimeInMs = now
            logoutBlob.sharedSignOutTime = now
            logoutBlob.writer = context.packageName
            store.writeLogoutStore(logoutBlob)
        } else {
            Log.debug(logTag, logLogoutSkipped)
        }
    }

    /**
     * Linear search for the first profile whose guid equals the argument; if the list is null or
     * nothing matches, currentProfile becomes null and pinUnlocked keeps its old value.
     */
    fun selectProfile(profileGuid: String, selectionMode: LeaderboardFields) {
        val profileList = profiles
        if (profileList == null) {
            Log.error(logTag, logNoProfiles)
            currentProfile = null
            return
        }

        for (profile in profileList) {
            if (profile.profileGuid == profileGuid) {
                Log.debugFormat(logTag, logProfileSelected, profileGuid)
                currentProfile = profile

                // A restored profile stays locked when it is PIN-protected
                if (selectionMode === LeaderboardFields.USER_SELECTED ||
                    (selectionMode === LeaderboardFields.RESTORED && !profile.isProfilePinLocked) ||
                    selectionMode === LeaderboardFields.RECOVERED
                ) {
                    Log.debugFormat(logTag, logSessionStarted, selectionMode)
                    pinUnlocked = true
                    Logger.startSession(ProfileGuid(profileGuid))
                } else {
                    pinUnlocked = false
                    Log.debugFormat(logTag, logInvalidMode, selectionMode.name, pinUnlocked)
                }

                val localeProvider = UserLocaleProvider.getInstance(context)
                localeProvider.setLanguage(profile.primaryLanguage)

                if (selectionMode === LeaderboardFields.RESTORED) {
                    Log.debug(logTag, logPinCheck)
                    if (profile.isProfilePinLocked) {
                        Log.debug(logTag, logProfilePinMessage)
                    } else {
                        Log.debug(logTag, logProfileUnlockedMessage)
                    }
                } else {
                    Log.debug(logTag, logProfileSelectedMessage)
                }
                return
            }
        }

        Log.error(logTag, logProfileNotFound)
        currentProfile = null
    }

    companion object {
        private lateinit var logLoginFlowStart: String
        private lateinit var nullStoreMessage: String
        private lateinit var contextMessage: String
        private lateinit var logSetProfile: String
        private lateinit var logTag: String
        private lateinit var profilesPreferenceKey: String
        private lateinit var logProfilePinMessage: String
        private lateinit var logUserGuid: String
        private lateinit var logClearStore: String
        private lateinit var logNoProfiles: String
        private lateinit var logLogoutSkipped: String
        private lateinit var logProfileSelected: String
        private lateinit var logProfileUnlockedMessage: String
        private lateinit var logSetUserGuid: String
        private lateinit var logStoredProfiles: String
        private lateinit var logLogout: String
        private lateinit var logSessionStarted: String
        private lateinit var logPrimaryLanguage: String
        private lateinit var logProfileSetComplete: String
        private lateinit var logInvalidMode: String
        private lateinit var logPinCheck: String
        private lateinit var logSessionError: String
        private lateinit var logProfileSelectedMessage: String
        private lateinit var logProfileNotFound: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun launchCoroutine(block: suspend () -> Any?) {
            GlobalScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT) {
                block()
            }
        }

        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }

            logLoginFlowStart = SsoTokenManager.decodeString("")
            nullStoreMessage = SsoTokenManager.decodeString("")
            contextMessage = SsoTokenManager.decodeString("")
            logSetProfile = SsoTokenManager.decodeString("")
            logTag = SsoTokenManager.decodeString("")
            profilesPreferenceKey = SsoTokenManager.decodeString("")
            logProfilePinMessage = SsoTokenManager.decodeString("")
            logUserGuid = SsoTokenManager.decodeString("")
            logClearStore = SsoTokenManager.decodeString("")
            logNoProfiles = SsoTokenManager.decodeString("")
            logLogoutSkipped = SsoTokenManager.decodeString("")
            logProfileSelected = SsoTokenManager.decodeString("")
            logProfileUnlockedMessage = SsoTokenManager.decodeString("")
            logSetUserGuid = SsoTokenManager.decodeString("")
            logStoredProfiles = SsoTokenManager.decodeString("")
            logLogout = SsoTokenManager.decodeString("")
            logSessionStarted = SsoTokenManager.decodeString("")
            logPrimaryLanguage = SsoTokenManager.decodeString("")
            logProfileSetComplete = SsoTokenManager.decodeString("")
            logInvalidMode = SsoTokenManager.decodeString("")
            logPinCheck = SsoTokenManager.decodeString("")
            logSessionError = SsoTokenManager.decodeString("")
            logProfileSelectedMessage = SsoTokenManager.decodeString("")
            logProfileNotFound = SsoTokenManager.decodeString("")
        }
    }
}
