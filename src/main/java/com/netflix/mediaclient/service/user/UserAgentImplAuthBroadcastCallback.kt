/*
 * Receives the outcome of auth operations started through UserAgentImpl. Refresh, profile-change
 * and logout results are only logged. A finished login goes on to pick a profile: the callback
 * reads every profile from the agent, takes the first one that is not a kids profile, and asks the
 * agent to select it. The status passed in is not checked before that selection.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import java.util.NoSuchElementException

class UserAgentImplAuthBroadcastCallback(private val RequirementFS: UserAgentImpl) : UserAgentCallback {

    companion object {
        private val refreshProfilesMessage = SsoTokenManager.decodeString("")
        private val profileChangeMessage = SsoTokenManager.decodeString("")
        private val logoutCompleteMessage = SsoTokenManager.decodeString("")
        private val loginCompleteMessage = SsoTokenManager.decodeString("")
        private val logTag = SsoTokenManager.decodeString("")
        private val noProfileMessage = SsoTokenManager.decodeString("")
    }

    fun onRefreshProfilesComplete(status: Status) {
        Log.debug(logTag, refreshProfilesMessage)
    }

    override fun onProfileChangeComplete(status: Status, str: String?, str2: String?, str3: String?) {
        Log.debug(logTag, profileChangeMessage)
    }

    override fun onLoginComplete(status: Status, str: String?, str2: String?) {
        Log.debug(logTag, loginCompleteMessage)
        // A null array leads to selectProfile(null, null, null), while an empty array or one
        // holding only kids profiles throws NoSuchElementException before any selection is made.
        val allProfiles: Array<out UserProfile>? = RequirementFS.getAllProfiles()
        val guid: String?
        if (allProfiles != null) {
            // Select the first profile that is not a kids profile
            val NetUtils = allProfiles.firstOrNull { !it.isKidsProfile() } ?: throw NoSuchElementException(noProfileMessage)
            guid = NetUtils.getProfileGuid()
        } else {
            guid = null
        }
        RequirementFS.selectProfile(guid, null, null)
    }

    override fun onLogoutComplete(status: Status, str: String?) {
        Log.debug(logTag, logoutCompleteMessage)
    }
}
