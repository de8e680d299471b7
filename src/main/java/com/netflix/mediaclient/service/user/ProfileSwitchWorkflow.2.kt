/*
 * Switches the active profile on an IO coroutine. It looks up the profile in the user store and
 * checks the profile ID and the stored credential user ID. It then notifies the logging agent,
 * prepares MSL for the switch and executes a ProfileSwitchRequest built with MSL's request
 * context. handleResult copies the returned gamer and ucid data onto the profile and makes it
 * current on success. On failure it picks which status to report and may request an MSL logout.
 * Every path ends in finishSwitch from the base class.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.request.ProfileSwitchRequest
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileSwitchWorkflow(
    agentImpl: UserAgentImpl,
    private val mslAgent: MslAgent,
    private val loggingAgent: LoggingAgent,
) : ProfileSwitchWorkflowBase(agentImpl) {
    companion object {
        private const val TAG = "nf_ProfileSwitchOnlineWorkflow"
    }

    override suspend fun switchProfile(
        profileId: String?,
        extra: String?
    ): UserAgent.ProfileSwitchResult = withContext(Dispatchers.IO) {
        val profile = userStore().getProfile(profileId)

        if (profile == null) {
            Log.error(TAG, "Unknown profile ID: $profileId")
            return@withContext finishSwitch(CommonStatus.INVALID_ARGUMENT, null)
        }

        // This check runs after the lookup, so a null profileId gets here only if getProfile
        // returned a profile for it; after this check profileId is non-null.
        if (profileId == null) {
            Log.error(TAG, "ProfileId cannot be null!")
            return@withContext finishSwitch(CommonStatus.INVALID_ARGUMENT, null)
        }

        val credentialUserId = userStore().credentials().credentialUserId()

        if (StringUtil.isEmpty(credentialUserId)) {
            Log.error(TAG, "Unknown credentialUserId: $credentialUserId")
            return@withContext finishSwitch(CommonStatus.INVALID_ARGUMENT, null)
        }

        loggingAgent.onProfileSwitch()

        // MSL is prepared before the request is built, so requestContext() below is read after
        // this user and profile have been handed to MSL.
        mslAgent
            .prepareProfileSwitch(
                credentialUserId,
                profileId,
            )

        return@withContext handleResult(
            result = ProfileSwitchRequest(
                profileId,
                extra,
                mslAgent.requestContext(),
            ).execute(),
            profile = profile,
            profileId = profileId,
            extra = extra,
        )
    }

    private suspend fun handleResult(
        result: ProfileSwitchRequest.Result,
        profile: UserProfile,
        profileId: String,
        extra: String?,
    ): UserAgent.ProfileSwitchResult {
        // Both conditions are needed: a succeeded status with no profileData falls into the
        // failure path below and is reported from there.
        if (result.status.isSucceeded() && result.profileData != null) {
            val profileData = result.profileData
            Log.debug(TAG, "Profile switched: $profileData")
            profile.setGamerProfileId(profileData.gamerProfileId)
            profile.setGamerAccessToken(profileData.gamerAccessToken)
            profile.setUcid(profileData.ucid)
            userStore().setCurrentProfile(profileId, extra)
            userStore().updateProfile(profileId, profile)
            return finishSwitch(result.status, null)
        }

        // INTERNAL_ERROR is reported only when the error is not an authentication error and there
        // is no user ID token; the other two cases pass the server status through.
        var status: Status = CommonStatus.INTERNAL_ERROR
        if (result.status.getStatusCode() == StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR) {
            status = result.status
            Log.error(TAG, "profile switch failed with ${result.status}")
        } else if (userStore().hasUserIdToken()) {
            status = result.status
            Log.debug(TAG, "We have UserID token, continue and report an error")
        } else {
            Log.error(TAG, "We do NOT have UserID token, log user out, we are in wrong state")
            // The logout is only requested here; the switch still finishes with INTERNAL_ERROR and
            // the server's error message.
            userAgent().requestMslLogout()
        }

        return finishSwitch(status, result.errorMessage)
    }
}
