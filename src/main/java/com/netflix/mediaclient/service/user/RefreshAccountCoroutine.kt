/*
 * Refreshes the signed-in account and merges the result into the user session held by the
 * workflow's userManager. On an OK status, the refreshed profile list replaces the session's
 * profiles. The profile whose guid matches the stored profileGuid becomes the current profile,
 * keeping the gamer id and access token of the previous current profile wherever the refreshed
 * copy has none, and the list is then saved. On failure, the session is told only when this run is
 * not a retry. In every case the callback gets the raw account status on the main dispatcher.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import signin.SignInService

/**
 * The isRetry flag only decides whether a failed refresh is reported to the session. The accountId
 * value is used only in log messages.
 */
internal class RefreshAccountCoroutine(
    private val accountService: SignInService,
    private val workflow: AccountRefreshController,
    private val accountId: String,
    private val isRetry: Boolean,
    private val callback: RefreshAccountWorkflow.RefreshAccountCallback
) {

    companion object {

        // Log strings, decoded once when the class is loaded
        private lateinit var savedProfilesFormat: String
        private lateinit var refreshTag: String
        private lateinit var refreshSuccessPrefix: String
        private lateinit var matchedProfileFormat: String
        private lateinit var gamerProfileIdMissingFormat: String
        private lateinit var refreshSuccessFormat: String
        private lateinit var sessionTag: String
        private lateinit var gamerAccessTokenPresentFormat: String
        private lateinit var gamerAccessTokenMissingFormat: String
        private lateinit var refreshFailedFormat: String
        private lateinit var noProfilesMessage: String
        private lateinit var gamerProfileIdPresentFormat: String

        init {
            initStrings(false)
        }

        private fun initStrings(reinitialize: Boolean) {
            if (reinitialize) {
                initStrings(false)
            }
            savedProfilesFormat = StringDecoder.decode("")
            refreshTag = StringDecoder.decode("")
            refreshSuccessPrefix = StringDecoder.decode("")
            matchedProfileFormat = StringDecoder.decode("")
            gamerProfileIdMissingFormat = StringDecoder.decode("")
            refreshSuccessFormat = StringDecoder.decode("")
            sessionTag = StringDecoder.decode("")
            gamerAccessTokenPresentFormat = StringDecoder.decode("")
            gamerAccessTokenMissingFormat = StringDecoder.decode("")
            refreshFailedFormat = StringDecoder.decode("")
            noProfilesMessage = StringDecoder.decode("")
            gamerProfileIdPresentFormat = StringDecoder.decode("")
        }
    }

    /**
     * Runs in the caller's coroutine context and switches to Dispatchers.Main only to deliver the
     * callback.
     */
    suspend fun refreshAccount() {
        val accountStatus = accountService.refreshAccount()

        if (accountStatus.getStatusCode() == StatusCode.OK) {
            Log.debug(refreshTag, StringBuilder(refreshSuccessPrefix).append(accountStatus.getProfileHolder()).toString())

            val userSession = workflow.userManager.userSession
            val profileHolder = accountStatus.getProfileHolder()!!
            val profiles = profileHolder.profiles
            if (profiles != null) {
                // The session's profile list is replaced before the match search, so the
                // saveProfiles call below writes this refreshed list.
                userSession.profiles = profiles

                Log.debugFormat(sessionTag, savedProfilesFormat, userSession.userStore.profileGuid)

                var matchedProfile: UserProfile? = null
                // The first profile whose non-null guid equals the stored guid wins. For example,
                // with stored guid "A" and profiles [B, A], the second profile matches and the
                // loop stops.
                for (profile in profiles) {
                    if (profile.getProfileGuid() != null &&
                        profile.getProfileGuid()
                            .equals(userSession.userStore.profileGuid)
                    ) {
                        matchedProfile = profile
                        break
                    }
                }

                if (matchedProfile != null) {
                    Log.debugFormat(sessionTag, matchedProfileFormat, matchedProfile)

                    // Carry the gamer id and token over from the current profile where the refreshed one lacks them
                    val gamerProfile = userSession.currentProfile
                    // When the session has no current profile, both carried-over values are null,
                    // so missing fields stay null.
                    val gameModeId =
                        if (gamerProfile != null) gamerProfile.getGamerProfileId() else null
                    val curToken =
                        if (gamerProfile != null) gamerProfile.getGamerAccessToken() else null
                    if (matchedProfile.getGamerProfileId() != null) {
                        Log.debugFormat(sessionTag, gamerProfileIdPresentFormat, matchedProfile.getGamerProfileId())
                    } else {
                        Log.debugFormat(sessionTag, gamerProfileIdMissingFormat, gameModeId)
                        // A field is filled only when the refreshed profile lacks it. A non-null
                        // refreshed value is kept even if it differs from the current profile's
                        // value.
                        matchedProfile.gamerProfileId = gameModeId
                    }
                    if (matchedProfile.getGamerAccessToken() != null) {
                        Log.debugFormat(sessionTag, gamerAccessTokenPresentFormat, matchedProfile.getGamerAccessToken())
                    } else {
                        Log.debugFormat(sessionTag, gamerAccessTokenMissingFormat, curToken)
                        matchedProfile.gamerAccessToken = curToken
                    }
                    // The merged profile replaces the current profile only after both fields are
                    // settled.
                    userSession.currentProfile = matchedProfile
                } else {
                    // When no refreshed profile has the stored guid, recoverMissingUser handles it
                    // and currentProfile is not set here.
                    userSession.recoverMissingUser()
                }
                // Saving after either branch stores the gamer fields copied into matchedProfile,
                // since that object is in the session's list.
                UserProfiles.saveProfiles(userSession.context, userSession.profiles)
            } else {
                // With a null profile list, the session is left untouched and nothing is saved,
                // yet the success log and the callback still follow.
                Log.error(sessionTag, noProfilesMessage)
            }
            Log.debugFormat(
                refreshTag,
                refreshSuccessFormat,
                accountId
            )
        } else {
            Log.errorFormat(
                refreshTag,
                refreshFailedFormat,
                accountId
            )
            // On a retry, a failed refresh is only logged and the session gets no onRefreshFailed
            // call.
            if (!isRetry) {
                workflow.userManager.userSession.onRefreshFailed()
            }
        }
        // This runs on both the success and the failure path, after any session changes, so the
        // callback sees the merged session state.
        withContext(Dispatchers.Main) {
            callback.onRefreshAccountComplete(accountStatus)
        }
    }
}
