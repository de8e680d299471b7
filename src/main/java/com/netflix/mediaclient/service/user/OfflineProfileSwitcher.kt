/*
 * Switches to a chosen profile while offline, using only state held on the device: the cached
 * profile, its gamer access token, a stored user ID token for that profile, a known credential
 * user ID and the profile PIN. The first check that fails ends the switch with a matching
 * CommonStatus through completeWithStatus from ProfileSwitchWorkflow. Only when every check passes
 * are metrics flushed and the profile stored back through the user agent before SUCCESS is
 * reported.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.service.logging.LogMetrics
import com.netflix.mediaclient.service.msl.MslTokens
import com.netflix.mediaclient.util.CredentialUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Logic for a Profile switch when device is offline
 */
class OfflineProfileSwitcher(
    userAgent: UserAgentImpl,
    private val mslTokens: MslTokens,
    private val logMetrics: LogMetrics,
) :
    ProfileSwitchWorkflowBase(userAgent) {
    override suspend fun switchProfile(
        profileId: String?,
        pin: String?
    ): UserAgent.ProfileSwitchResult = withContext(Dispatchers.IO) {
        Log.i(
            "nf_ProfileSwitchOfflineWorkflow",
            "Trying to switch to profile ID when offline: $profileId",
        )

        val profile =
            userAgent.getProfile(profileId)
        if (profile == null) {
            Log.i("nf_ProfileSwitchOfflineWorkflow", "Unknown profile ID: $profileId")
            return@withContext completeWithStatus(CommonStatus.UNKNOWN_PROFILE)
        }

        // This check runs after the lookup, so a null ID reaches getProfile first. From here on
        // profileId is smart-cast to non-null for hasUserIdToken and putProfile.
        if (profileId == null) {
            Log.i("nf_ProfileSwitchOfflineWorkflow", "ProfileId can not be null!")
            return@withContext completeWithStatus(CommonStatus.UNKNOWN_PROFILE)
        }

        if (profile.gamerAccessToken == null) {
            Log.i(
                "nf_ProfileSwitchOfflineWorkflow",
                "Gamer access token is null, we can not switch when offline:$profileId",
            )
            return@withContext completeWithStatus(CommonStatus.MISSING_GAMER_TOKEN)
        }

        if (!mslTokens.hasUserIdToken(profileId)) {
            Log.i(
                "nf_ProfileSwitchOfflineWorkflow",
                "We do not have user ID token, we can not switch when offline: $profileId",
            )
            return@withContext completeWithStatus(CommonStatus.MISSING_USER_TOKEN)
        }

        val credentialUserId = userAgent.credentials.userId
        if (CredentialUtils.isUnknownUserId(credentialUserId)) {
            Log.i("nf_ProfileSwitchOfflineWorkflow", "Unknown credentialUserId: $credentialUserId")
            return@withContext completeWithStatus(CommonStatus.UNKNOWN_PROFILE)
        }

        // Queued metrics are flushed before the profile is stored. A wrong PIN falls through to
        // FAILURE and stores nothing.
        if (isPinMatched(profile, pin)) {
            logMetrics.flush()
            userAgent.putProfile(profileId, profile)
            return@withContext completeWithStatus(CommonStatus.SUCCESS)
        }

        return@withContext completeWithStatus(CommonStatus.FAILURE)
    }

    /**
     * Any profile without a PIN lock passes. A locked profile passes only when a stored PIN exists
     * and equals the given PIN exactly, so a null stored PIN rejects every input. For example, a
     * stored "1234" passes with "1234" and fails with null or "1235".
     */
    private fun isPinMatched(profile: UserProfile, pin: String?): Boolean {
        if (profile.isProfilePinLocked) {
            val profilePin: String? =
                userAgent.getProfilePin(profile)
            if (profilePin != null && profilePin == pin) {
                Log.d(
                    "nf_ProfileSwitchOfflineWorkflow",
                    "Account is pin protected, pin is matched, proceed!",
                )
                return true
            }

            Log.i(
                "nf_ProfileSwitchOfflineWorkflow",
                "Account is pin protected, but pin is NOT matched, abort!",
            )
            return false
        }

        Log.d("nf_ProfileSwitchOfflineWorkflow", "Account is NOT pin protected, proceed!")
        return true
    }

    companion object
}
