/*
 * Provides the shared base for coroutine profile switch workflows, which run on the given context
 * (IO by default). Subclasses implement switchProfile and finish by calling onSelectProfileEnded.
 * That method tells every user status listener about the outcome and returns the selection result.
 * The profile holder is read from the user agent once, at construction.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.request.ProfileSwitchRequest
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl

/**
 * Base for profile switch workflows.
 *
 * Calling [onSelectProfileEnded] notifies the user agent's listeners about the profile change:
 * onProfileChangeStarting, onProfileChange and onCurrentProfileReadyToUse.
 */
abstract class ProfileSwitchWorkflowBase protected constructor(
    protected val userAgent: UserAgentImpl,
    context: CoroutineContext = Dispatchers.IO
) : CoroutineScope {

    override val coroutineContext = context

    protected val profileHolder = userAgent.holder

    abstract suspend fun switchProfile(
        profileId: String?, pin: String?
    ): UserAgent.SelectProfileResult

    /**
     * Uses two loops so every listener gets onProfileChangeStarting before any listener gets
     * onProfileChange. For example, on an error status each listener gets false twice and never
     * gets onCurrentProfileReadyToUse.
     */
    protected suspend fun onSelectProfileEnded(status: Status, profileName: String? = null): UserAgent.SelectProfileResult =
        withContext(Dispatchers.IO) {
            profileHolder.currentProfile?.profileGuid

            Log.d(TAG, "selectProfileEnded with status: $status," +
                    " current profile name is: ${profileHolder.currentProfile?.profileName}")

            // onProfileChangeStarting(false) is expected for failed statuses
            for (callback in userAgent.userStatusListeners) {
                callback.onProfileChangeStarting(status.isError().not())
            }

            // onProfileChange
            for (callback in userAgent.userStatusListeners) {
                callback.onProfileChange(
                        status.isError().not()
                )
                // This is checked again for each listener. It needs both a success status and a
                // profile the user agent reports as ready to use.
                if (status.isSuccess() && userAgent.isProfileReadyToUse) {
                    callback.onCurrentProfileReadyToUse()
                }
            }

            // Reads the current profile after all listeners have been called, and returns the
            // given profile name unchanged, even if it is null.
            return@withContext UserAgent.SelectProfileResult(status, profileHolder.currentProfile, profileName)
        }

    companion object {
        private const val TAG = "nf_ProfileSwitchWorkflow"
    }
}

/**
 * Switches the active profile on an IO coroutine. It looks up the profile in the user store and
 * checks the profile ID and the stored credential user ID. It then notifies the logging agent,
 * prepares MSL for the switch and executes a ProfileSwitchRequest with the given PIN through the
 * user agent's GraphQL client. handleResult copies the returned gamer and ucid data onto the profile and makes it
 * current on success. On failure it picks which status to report and may request an MSL logout.
 * Every path ends in onSelectProfileEnded from the base class.
 */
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
    ): UserAgent.SelectProfileResult = withContext(Dispatchers.IO) {
        val profile = profileHolder.findUserProfile(profileId)

        if (profile == null) {
            Log.error(TAG, "Unknown profile ID: $profileId")
            return@withContext onSelectProfileEnded(CommonStatus.INVALID_ARGUMENT, null)
        }

        // This check runs after the lookup, so a null profileId gets here only if getProfile
        // returned a profile for it; after this check profileId is non-null.
        if (profileId == null) {
            Log.error(TAG, "ProfileId cannot be null!")
            return@withContext onSelectProfileEnded(CommonStatus.INVALID_ARGUMENT, null)
        }

        val credentialUserId = profileHolder.userIdRegistry.getUserId()

        if (StringUtils.isEmpty(credentialUserId)) {
            Log.error(TAG, "Unknown credentialUserId: $credentialUserId")
            return@withContext onSelectProfileEnded(CommonStatus.INVALID_ARGUMENT, null)
        }

        loggingAgent.onProfileSwitch()

        // MSL is prepared before the request is sent, so the request goes out for this user and
        // profile.
        mslAgent
            .prepareProfileSwitch(
                credentialUserId,
                profileId,
            )

        return@withContext handleResult(
            result = ProfileSwitchRequest(
                profileId,
                extra,
                userAgent.graphQLClient(),
            ).switchProfile(),
            profile = profile,
            profileId = profileId,
            extra = extra,
        )
    }

    private suspend fun handleResult(
        result: ProfileSwitchRequest.ProfileSwitchResult,
        profile: UserProfile,
        profileId: String,
        extra: String?,
    ): UserAgent.SelectProfileResult {
        // Both conditions are needed: a succeeded status with no profileData falls into the
        // failure path below and is reported from there.
        if (result.status.isSucceeded() && result.profileInfo != null) {
            val profileData = result.profileInfo
            Log.debug(TAG, "Profile switched: $profileData")
            profile.gamerProfileId = profileData.gamerProfileId
            profile.gamerAccessToken = profileData.accessToken
            (profile as? UserProfileImpl)?.ucid = profileData.playerId
            profileHolder.handleProfileDataFetched(profileId, profile)
            return onSelectProfileEnded(result.status, null)
        }

        // INTERNAL_ERROR is reported only when the error is not an authentication error and there
        // is no user ID token; the other two cases pass the server status through.
        var status: Status = CommonStatus.INTERNAL_ERROR
        if (result.status.getStatusCode() == StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR) {
            status = result.status
            Log.error(TAG, "profile switch failed with ${result.status}")
        } else if (mslAgent.hasUserIdToken(profileId)) {
            status = result.status
            Log.debug(TAG, "We have UserID token, continue and report an error")
        } else {
            Log.error(TAG, "We do NOT have UserID token, log user out, we are in wrong state")
            // The logout is only requested here; the switch still finishes with INTERNAL_ERROR and
            // the server's error message.
            userAgent.requestMslLogout()
        }

        return onSelectProfileEnded(status, result.localizedMessage)
    }
}
