/*
 * Keeps the signed-in account and its list of profiles in memory, and persists both as strings in
 * shared preferences so restoreUserState can rebuild them on a later start. restoreUserState
 * reloads the profile list and the user, then activates the stored current profile only when the
 * MSL agent already knows it. setCurrentProfile is the one place that decides whether a chosen
 * profile counts as activated. Profile updates arrive through saveUserProfile, replaceUserProfiles
 * and onUserProfilesUpdated, and each rewrites the stored list; the last one also handles a
 * vanished current profile by launching UI flows on this coroutine scope. userState and
 * profileGate derive what the UI should show from this state, and onLogout and clearStoredData
 * reset memory and storage separately.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.ProfileGuid
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.Holder
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.webclient.model.leafs.UserLeaf
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The class is its own CoroutineScope, on the IO dispatcher by default, so the launch blocks in
 * onUserProfilesUpdated run asynchronously and the calling method returns before they finish.
 */
class UserManager(private val platformContext: PlatformClientContext,
    private val handler: Handler,
    private val agentProvider: Holder,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("UserManager")
) : CoroutineScope {
    private val context: Context = platformContext.getAppContext()
    /**
     * Both stores are process-wide singletons, so every new UserManager sets their context again.
     */
    private val guestAccountStore: GuestAccountDataManager =
        GuestAccountDataManager.getInstance().also { instance -> instance.initialize(context) }
    private val registeredGuestStore: RegisteredGuestAccountDataManager =
        RegisteredGuestAccountDataManager.getInstance().also { instance -> instance.initialize(context) }
    private val pinStore: PinCache = PinCache(context)

    val userIdRegistry: UserCredentialRegistry = UserCredentialRegistry(context, agentProvider)

    var currentProfile: UserProfile? = null
        private set
    /**
     * Read once at construction and never reassigned, so later profile switches change
     * userIdRegistry.getUserId() and currentProfile but not this value.
     */
    val currentProfileId: String? = PreferenceUtils.getStringPref(
        context, "useragent_current_profile_id", null
    )
    /**
     * Null means the list has not been loaded, or was cleared by onLogout. saveUserProfile reloads
     * it from preferences in that case, while setCurrentProfile treats null as having no profiles.
     */
    private var userProfiles: MutableList<UserProfile>? = null
    /**
     * Set to true only in setCurrentProfile and reset only in onLogout, so a later call that does
     * not activate a profile leaves an earlier true in place.
     */
    var profileActivated = false
        private set
    var user: User? = null
        private set

    /**
     * Looked up by name on first use and then cast; the cast throws if the provider returns a
     * different agent type.
     */
    private val mslAgent: MslAgent by lazy { agentProvider.getAgent("MSLAgent") as MslAgent }
    private val sdkConfigAgent: SdkConfigAgent by lazy { agentProvider.getAgent(SdkConfigAgent::class.java) as SdkConfigAgent }

    fun isNonMember(): Boolean {
        // With no user loaded, the account is treated as a non-member.
        return user?.isNonMember ?: true
    }

    fun getUserType(): UserType? {
        return user?.membershipStatus?.let { UserType.fromMembershipStatus(it) }
    }

    /**
     * Profiles must be loaded before the user and profile activation, because setCurrentProfile
     * searches userProfiles and leaves currentProfile null when the list is missing.
     */
    fun restoreUserState() {
        val profiles = PreferenceUtils.getStringPref(
            context, "useragent_userprofiles_data", null
        )
        if (profiles != null) {
            userProfiles = UserProfiles.parseProfiles(profiles)
        } else {
            Log.e(TAG, "User profiles JSON not found!")
        }

        val userJsonData = PreferenceUtils.getStringPref(
            context, "useragent_user_data", null
        )
        if (userJsonData != null) {
            if (Log.isLoggable()) {
                Log.d(SERVICE_TAG, "populateUser with json $userJsonData")
            }
            var restoredUser: UserLeaf? = null
            // A stored empty string still overwrites user, setting it to null instead of parsing.
            if (!StringUtils.isEmpty(userJsonData)) {
                restoredUser = UserLeaf(userJsonData)
                if (Log.isLoggable()) {
                    Log.d(SERVICE_TAG, "has user $restoredUser")
                }
            }
            user = restoredUser
        } else {
            Log.e(TAG, "User JSON not found!")
        }
        Log.infoFormat(TAG, "restorePreviousUser? UserState: %s, user: %s, userProfiles: %s", userState, user, userProfiles)
        Log.infoFormat(TAG, "Current profile ID: %s, user is logged in.", currentProfileId)
        // When MSL does not know the stored ID, neither userIdRegistry nor currentProfile is
        // changed.
        if (!mslAgent.hasUserCredentials(currentProfileId)) {
            Log.d(TAG, "User is NOT know to MSL! Do NOT activate profile!")
            return
        }
        Log.d(TAG, "User is known to MSL, check restrictions....")
        userIdRegistry.setUserToken(currentProfileId)
        // A restore activates the profile only when it is not PIN-locked; see setCurrentProfile.
        setCurrentProfile(currentProfileId, ProfileSelectionReason.restoreProfile)
    }

    /**
     * Inserts or replaces by profileGuid, then persists the whole list. For example, with [A, B]
     * in memory, saving a new B replaces index 1, and saving C appends it at index 2.
     */
    fun saveUserProfile(userProfile: UserProfile) {
        if (userProfiles == null) {
            val profiles = PreferenceUtils.getStringPref(
                context, "useragent_userprofiles_data", null
            )
            if (StringUtils.isNotEmpty(profiles)) {
                userProfiles = UserProfiles.parseProfiles(profiles)
            }
            // This covers no stored data and a parse that returns null, so the loop below always
            // has a list.
            if (userProfiles == null) {
                userProfiles = ArrayList()
            }
        }
        var match = false
        // i counts the entries skipped before a match, so on a match it is the index to replace.
        var i = 0
        for (up in requireNotNull(userProfiles)) {
            if (StringUtils.areEqual(up.profileGuid, userProfile.profileGuid)) {
                match = true
                break
            }
            i++
        }
        if (match) {
            userProfiles?.set(i, userProfile)
        } else {
            userProfiles?.add(userProfile)
        }
        UserProfiles.saveProfiles(context, userProfiles)
    }

    /**
     * Does a linear search on profileGuid, and the first match wins. switchProfile and
     * currentProfileDeleted always activate the profile, while restoreProfile activates it only
     * when it is not PIN-locked. Any other source sets currentProfile but leaves profileActivated
     * unchanged. For example, restoring a locked profile leaves profileActivated false, so
     * userState returns SignedInForceSelectProfile.
     */
    fun setCurrentProfile(profileId: String?, source: ProfileSelectionReason) {
        if (userProfiles == null) {
            currentProfile = null
            Log.w(TAG, "mListOfUserProfiles is null")
        } else {
            for (up in userProfiles!!) {
                if (up.profileGuid == profileId) {
                    Log.infoFormat(TAG, "populateProfile:: current user profile set to: %s",
                        profileId
                    )
                    currentProfile = up
                    if (source == ProfileSelectionReason.switchProfile
                        || source == ProfileSelectionReason.restoreProfile && !up.isProfilePinLocked
                        || source == ProfileSelectionReason.currentProfileDeleted) {
                        Log.infoFormat(TAG, "populateProfile source is %s, mark current profile as activated", source)
                        profileActivated = true
                        // Guest data and the logging session are started only when the profile is
                        // activated.
                        updateGuestAccount(currentProfile)
                        Logger.INSTANCE.startSession(ProfileGuid(profileId))
                    } else {
                        Log.infoFormat(TAG, "%s, keep current profile as NOT activated. Current state: %b",
                            source.name,
                            profileActivated
                        )
                    }
                    // update the language from the profile
                    val languageManager = AppLanguageManager.getInstance(context)
                    // The language follows the matched profile whether or not it was activated.
                    languageManager.setLanguage(up.primaryLanguage)

                    // If restoring profile on software cold start we have a special case
                    if (source == ProfileSelectionReason.restoreProfile) {
                        Log.d(TAG, "Re-init existing user on cold start, send check in.")
                        if (up.isProfilePinLocked) {
                            Log.d(TAG, "Re-init existing user on cold start, profile is locked.")
                        } else {
                            Log.d(TAG, "Re-init existing user on cold start, profile is NOT locked.")
                        }
                    }
                    return
                }
            }
            // An ID that is not found clears any profile that was current before.
            currentProfile = null
            Log.w(TAG, "Activated ProfileId not found in list of user profiles: ")
        }
    }

    /**
     * Guest data is written only when all of these hold: the profile has a gamer ID, the user is a
     * NON_REGISTERED_MEMBER, and the profile is the primary one whose GUID equals the user's GUID.
     */
    private fun updateGuestAccount(userProfile: UserProfile?) {
        if (userProfile != null &&
            user != null &&
            userProfile.gamerProfileId != null &&
            user?.membershipStatus == MembershipStatus.NON_REGISTERED_MEMBER &&
            userProfile.isPrimaryProfile &&
            user?.userGuid == userProfile.profileGuid
        ) {
            guestAccountStore.createFromProfile(context, userProfile)
        } else {
            Log.w(TAG, "skipping guest account data update, userProfile: $userProfile, user: $user")
        }
    }

    /**
     * A null argument keeps the previous user. The stored string is later given to UserJsonData by
     * restoreUserState, so toString and that parser must agree.
     */
    fun saveUser(newUser: User?) {
        if (newUser == null) {
            Log.w(TAG, "new user data is null")
            return
        }
        user = newUser
        val userData = newUser.toString()
        if (Log.isLoggable()) {
            Log.d(SERVICE_TAG, "persistUser $userData")
        }
        PreferenceUtils.putStringPref(context, "useragent_user_data", userData)
    }

    /**
     * Unlike onUserProfilesUpdated, this does not check whether the current profile still exists,
     * and currentProfile keeps pointing at its old object.
     */
    fun replaceUserProfiles(profiles: List<UserProfile>?) {
        if (profiles == null) {
            Log.w(TAG, "new userProfiles data is null")
            return
        }
        userProfiles = profiles.toMutableList()
        Log.infoFormat(TAG, "UserId for current profile: %s", userIdRegistry.getUserId())
        UserProfiles.saveProfiles(context, userProfiles)
    }

    /**
     * Matches the new list against userIdRegistry.getUserId() rather than against currentProfile. It
     * writes into the profile objects passed in, then always persists the list.
     */
    fun onUserProfilesUpdated(profiles: List<UserProfile>?) {
        if (profiles == null) {
            Log.w(TAG, "new userProfiles data is null")
            return
        }

        userProfiles = profiles.toMutableList()
        Log.infoFormat(TAG, "UserId for current profile: %s", userIdRegistry.getUserId())
        var currentProfileFound = false
        for (profile in profiles) {
            // Skipping null GUIDs stops a null registry ID from matching a profile that has no
            // GUID.
            if (profile.profileGuid == null) {
                continue
            }
            if (profile.profileGuid == userIdRegistry.getUserId()) {
                Log.infoFormat(TAG, "Current profile found: %s", profile)
                currentProfileFound = true
                // keep the game profile data of the previous current profile when the new one lacks it
                val gameProfileId = currentProfile?.gamerProfileId
                val gameAccessToken = currentProfile?.gamerAccessToken
                if (profile.gamerProfileId != null) {
                    Log.infoFormat(TAG, "New current profile game profile ID: %s", profile.gamerProfileId)
                } else {
                    Log.infoFormat(TAG, "Saving current profile game profile ID: %s", gameProfileId)
                    profile.gamerProfileId = gameProfileId
                }
                if (profile.gamerAccessToken != null) {
                    Log.infoFormat(TAG, "New current profile game access Token: %s", "<hidden>")
                } else {
                    Log.infoFormat(TAG, "Saving current profile game access Token: %s",
                        if (gameAccessToken != null) "<hidden>" else null)
                    profile.gamerAccessToken = gameAccessToken
                }
                currentProfile = profile
                break
            }
        }
        // If the current profile is gone and no user is loaded, the login flow is started.
        // Otherwise the user's GUID, which is the primary profile's, becomes current through
        // currentProfileDeleted, which always activates it, and the profile gate is shown.
        if (!currentProfileFound) {
            val currentUser: User? = user
            if (currentUser == null) {
                Log.e(TAG, "handleCurrentProfileDeleted User not found.")

                // Launched on this scope, so the list is saved below before this flow has
                // necessarily run.
                launch {
                    val sdkUiApi = platformContext.getSdkUi()
                    sdkUiApi.completeLoginPasswordUIFlow()
                }
            } else {
                // current profile is deleted
                Log.debugFormat(TAG, "Current profile is deleted from account: %s", currentProfile)
                Log.infoFormat(TAG, "Switch to primary profile as for login: %s", currentUser.userGuid)
                userIdRegistry.setUserToken(currentUser.userGuid)
                Log.infoFormat(TAG, "After:: MSLUserCredentialRegistry getUserId: %s ", userIdRegistry.getUserId())
                // If the new list has no profile with the user's GUID, setCurrentProfile leaves
                // currentProfile null.
                setCurrentProfile(userIdRegistry.getUserId(), ProfileSelectionReason.currentProfileDeleted)
                Log.d(TAG, "Display profile gate, so user can select profile they want")
                launch {
                    val sdkUiApi = platformContext.getSdkUi()
                    sdkUiApi.completeShowProfileGateFlow(ProfileGateReason.currentProfileDeletedElsewhere)
                }
            }
        }
        UserProfiles.saveProfiles(context, userProfiles)
    }

    /**
     * The checks run in order, so a profile that is both PIN-locked and incomplete yields
     * checkAccessProfileReselectionRequired.
     */
    val profileGate: ProfileGateReason
        get() = if (currentProfile != null && currentProfile!!.isProfilePinLocked) {
            ProfileGateReason.checkAccessProfileReselectionRequired
        } else if (UserProfiles.isHandleMissing(currentProfile)) {
            ProfileGateReason.currentProfileIncomplete
        } else if ((guestAccountStore.getData()?.isInTransferProcess == true)) {
            ProfileGateReason.guest2MemberTransferRequired
        } else {
            ProfileGateReason.unknown
        }

    /** The access workflow reads the gate reason under this name. */
    fun reason(): ProfileGateReason = profileGate

    fun isProfileKnownToMsl(): Boolean {
        // Returns false when there is no current profile, without asking MSL.
        return if (currentProfile != null) mslAgent.hasUserCredentials(currentProfile?.profileGuid) else false
    }

    fun getGuestAccountData(): GuestAccountData? {
        return guestAccountStore.getData()
    }

    /**
     * Returns the live list through a read-only type; later updates replace the reference rather
     * than this returned object.
     */
    val profiles: List<UserProfile>?
        get() = userProfiles

    fun findUserProfile(profileId: String?): UserProfile? {
        // Null or empty IDs return null, so a profile without a GUID is never matched here.
        if (StringUtils.isEmpty(profileId)) return null

        userProfiles?.forEach {
            if (profileId == it.profileGuid) {
                return it
            }
        }

        return null
    }

    /**
     * The order sets the priority: pending ToS, then pending finish-signup, then no profile.
     * SignedIn also needs the profile to be unlocked or activated, no guest-to-member transfer to
     * be required, and both a gamer ID and a token to be present. For example, an unlocked profile
     * with no gamerAccessToken gives SignedInForceSelectProfile.
     */
    val userState: UserAgent.UserState
        get() {
            if (isAwaitingTos) {
                return UserAgent.UserState.SignedInAwaitTos
            } else if (isAwaitingFinishSignup) {
                return UserAgent.UserState.SignedInAwaitFinishSignup
            }
            if (currentProfile == null) {
                return UserAgent.UserState.NotSignedIn
            }
            return if ((!currentProfile!!.isProfilePinLocked
                    || profileActivated)
                && !(guestAccountStore.getData()?.isInTransferProcess == true)
                && currentProfile != null
                && currentProfile!!.gamerProfileId != null
                && currentProfile!!.gamerAccessToken != null
            ) {
                UserAgent.UserState.SignedIn
            } else {
                UserAgent.UserState.SignedInForceSelectProfile
            }
        }

    /**
     * Sets the registry ID first so a later onUserProfilesUpdated matches this profile.
     * saveUserProfile puts the profile in the list, so the switchProfile lookup then finds it and
     * activates it.
     */
    fun handleProfileDataFetched(profileId: String?, userProfile: UserProfile) {
        userIdRegistry.setUserToken(profileId)
        Log.infoFormat(TAG, "handleProfileDataFetched:: new profile %s, update...", profileId)
        saveUserProfile(userProfile)
        Log.infoFormat(TAG, "handleProfileDataFetched:: set language to %s ", userProfile.primaryLanguage)
        AppLanguageManager.getInstance(context).setLanguage(userProfile.primaryLanguage)
        currentProfile = userProfile
        Log.infoFormat(TAG, "Set new profile %s", userProfile)
        setCurrentProfile(userProfile.profileGuid, ProfileSelectionReason.switchProfile)
    }

    /**
     * True only when the user has a GUID, the membership maps to REGISTERED_GUEST, and the game
     * trial status is not ACTIVE. A GUEST type or a status with no mapping gives false.
     */
    private val isAwaitingFinishSignup: Boolean
        get() {
            val status = user?.membershipStatus
            val userType = status?.let { UserType.fromMembershipStatus(it) }
            return if (user?.userGuid != null && userType != null && userType != UserType.GUEST) {
                val isRegisteredGuest = user?.membershipStatus?.let { UserType.fromMembershipStatus(it) } == UserType.REGISTERED_GUEST
                sdkConfigAgent.getGameTrialStatus() !== NGP_GameTrialStatus.ACTIVE && isRegisteredGuest
            } else {
                false
            }
        }

    /**
     * Clears only the stored keys and the logged-in marker; the in-memory state needs onLogout.
     */
    fun clearStoredData() {
        PreferenceUtils.removePref(context, "useragent_userprofiles_data")
        PreferenceUtils.removePref(context, "useragent_user_data")
        PreferenceUtils.removePref(context, "useragent_current_profile_id")
        PreferenceUtils.putBooleanPref(context, "nf_user_status_loggedin", false)
    }

    /**
     * Captures the ID and status before the fields are cleared. "unknown" is passed on when no
     * user is loaded. Stored preferences are left in place here.
     */
    fun onLogout(reason: UserAgent.LogoutReason) {
        val status = user?.membershipStatus
        val userId = user?.userGuid ?: "unknown"
        Log.infoFormat(TAG, "onLogout:: %s (%s - %s)", reason, userId, status)
        // Clear out the UserAgent's in memory data.
        userIdRegistry.setUserToken(null)
        currentProfile = null
        userProfiles = null
        user = null
        profileActivated = false

        // A SharedLogout does not write the shared logout time.
        if (reason !== UserAgent.LogoutReason.SharedLogout) {
            Log.d(TAG, "onLogout:: writing shared logout time.")
            agentProvider.ngpStore.writeLogoutStore(NgpStoreApi.LogoutStoreBlob().apply {
                sharedSignOutTime = System.currentTimeMillis()
                creationTimeInMs = sharedSignOutTime
                writer = context.packageName
                accountGuid = userId
            })
        } else {
            Log.d(TAG, "onLogout:: not writing shared logout time")
        }
    }

    fun getPackageName(): String {
        return context.packageName
    }

    fun savePin(profileGuid: String, pin: String?) {
        pinStore.putValue(profileGuid, pin)
    }

    /**
     * An unlocked profile returns null even if a PIN was stored for it.
     */
    fun getPin(userProfile: UserProfile): String? {
        return if (userProfile.isProfilePinLocked) {
            pinStore.getValue(userProfile.profileGuid)
        } else null
    }

    fun setGuestAuthCode(authCode: String?) {
        authCode?.let {
            guestAccountStore.updateAuthCode(context, it)
        }
    }

    fun setGuestHandle(handle: String?) {
        handle?.let {
            guestAccountStore.updateHandle(context, it)
        }
    }

    /**
     * The user's guest progress choice takes the argument, and the transfer-in-process flag is
     * always cleared.
     */
    fun endGuestTransfer(userChoseGuestProgress: Boolean) {
        guestAccountStore.updateUserChoseGuestProgress(context, userChoseGuestProgress)
        guestAccountStore.updateTransferProcessState(context, false)
    }

    fun setInRegistrationProcess(isInRegistrationProcess: Boolean) {
        registeredGuestStore.setInRegistrationProcess(context, isInRegistrationProcess)
    }

    /**
     * Always sets the transfer-in-process flag to true, whatever the argument.
     */
    fun markGuestTransferInProcess(flag: Boolean) {
        guestAccountStore.updateTransferProcessState(context, true)
    }

    companion object {
        private const val TAG = "nf_userAgent_manager"
        private const val SERVICE_TAG = "nf_service_user_agent"

        /**
         * This is the same check userState makes first, and it gives false when no ToS state
         * exists.
         */
        @JvmStatic
        val isAwaitingTos: Boolean
            get() = RegisteredGuestAccountDataManager.getInstance().getRegisteredGuestAccountData()?.isInRegistrationProcess() ?: false
    }
}
