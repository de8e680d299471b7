/*
 * Sends a profile-switch GraphQL request off the main thread and reports the outcome through a
 * callback. switchProfile launches a coroutine on the IO dispatcher. It executes the prebuilt
 * request without the cache and hands the checked data to handleResponse. Any exception thrown
 * there becomes a failure status instead. handleResponse branches on the response type name: a
 * success with a payload reports OK with a ProfileInfo, while every other outcome goes through
 * reportFailure, which logs an ErrorOccurred event and calls back with no ProfileInfo.
 */
package com.netflix.mediaclient.service.user.profile

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.DefaultStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.SwitchProfileRequest
import com.netflix.nfgsdk.internal.graphql.data.type.SwitchProfileErrorCode
import com.netflix.nfgsdk.internal.graphql.data.type.SwitchProfileFailure
import com.netflix.nfgsdk.internal.graphql.data.type.SwitchProfileSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileSwitchRequest(
    private val profileId: String,
    profileLockSignature: String?,
    private val graphQLRepository: GraphQLRepository,
    private val responseCallback: ProfileSwitchCallback,
) {
    /**
     * Built once at construction, so every switchProfile call on this instance resends the same
     * request; a null lock signature is sent as an empty value rather than omitted.
     */
    private val request = SwitchProfileRequest(
        profileId = profileId,
        profileLockSignature = profileLockSignature ?: ""
    )

    fun switchProfile(
    ) {
        // A new scope is made per call and is not tied to any lifecycle, so nothing cancels it,
        // and the callback runs on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // dataAssertNoErrors throws when the response carries GraphQL errors or has no
                // data, so those cases reach the catch block along with transport failures.
                graphQLRepository.execute(
                    request = request,
                    profileId = profileId,
                    skipCache = true
                ).also { apolloResponse ->
                    handleResponse(apolloResponse.dataAssertNoErrors)
                }
            } catch (error: Exception) {
                // Only an ApolloNetworkException is reported as a network error; for example, a
                // GraphQL error response yields MSL_SWITCH_PROFILE_FAILED instead.
                var status: Status = NetflixStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED)
                Log.error(TAG, "ApolloException " + error.localizedMessage)

                if (error is ApolloNetworkException) {
                    status = NetflixStatus(StatusCode.NET_GENERAL_NETWORK_ERROR)
                }

                reportFailure(status)
                return@launch
            }
        }
    }

    /**
     * The analytics event records both the numeric code value and the enum name, and the callback
     * gets the display message only when the status asks for it.
     */
    private fun reportFailure(status: Status) {
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                ErrorType.profile,
                ErrorDetails(
                    status.getStatusCode().getValue().toString(),
                    status.getStatusCode().name,
                    null,
                    null,
                    null
                )
            )
        )
        responseCallback.onProfileSwitchRequestDone(
            status,
            null,
            if (status.shouldDisplayMessage()) status.getDisplayMessage() else null
        )
    }

    private fun handleResponse(response: SwitchProfileRequest.Response) {
        // The type name string is compared with the generated type names; null data or a null type
        // falls through to the else branch.
        when (response.data?.type) {
            SwitchProfileSuccess.type.name -> {
                // A success type with no payload is reported as a generic switch failure.
                response.data.payload?.let { payload ->
                    responseCallback.onProfileSwitchRequestDone(
                        DefaultStatus.OK,
                        ProfileInfo(
                            gamerProfileId = payload.profile.gamerProfileId,
                            loggingId = payload.profile.loggingId,
                            accessToken = payload.session.accessToken,
                            ucid = payload.ucid?.ucid
                        )
                    )
                } ?: reportFailure(NetflixStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED))
            }

            SwitchProfileFailure.type.name -> {
                // A failure body carries a server code and message, which
                // ProfileSwitchErrors.toStatus turns into a status; if the body is missing, the
                // generic failure is used.
                response.data.failure?.let { failure ->
                    Log.error(
                        TAG, "Profile switch failed: ${failure.code}, " +
                                SwitchProfileFailure.type.name
                    )
                    reportFailure(
                        ProfileSwitchErrors.toStatus(
                            errorCode = failure.code,
                            displayMsg = failure.message
                        )
                    )
                } ?: reportFailure(NetflixStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED))
            }
            else -> {
                // Neither a success nor a failure response type
                Log.error(TAG, "Profile switch failed: ${response.data?.type}")
                // An unrecognised or absent type is mapped as the UNKNOWN__ error code, with no
                // display message.
                reportFailure(
                    ProfileSwitchErrors.toStatus(
                        errorCode = SwitchProfileErrorCode.UNKNOWN__,
                        displayMsg = null
                    )
                )
            }
        }
    }

    interface ProfileSwitchCallback {
        fun onProfileSwitchRequestDone(
            status: Status, profileInfo: ProfileInfo?, message: String? = null
        )
    }

    /**
     * Value type compared field by field; only code in this module can construct it.
     */
    class ProfileInfo internal constructor(
        val gamerProfileId: String,
        val loggingId: String,
        val accessToken: String,
        val ucid: String?
    ) {
        override fun toString(): String {
            // The access token is masked so that logging this object does not expose it.
            return "ProfileInfo {gamerProfileId=$gamerProfileId, loggingId=$loggingId, accessToken=***, ucid:$ucid}"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ProfileInfo) return false

            if (this.gamerProfileId != other.gamerProfileId) return false
            if (this.loggingId != other.loggingId) return false
            if (this.accessToken != other.accessToken) return false
            if (this.ucid != other.ucid) return false

            return true
        }

        /**
         * Hashes the same four fields that equals compares, with a null ucid contributing 0.
         */
        override fun hashCode(): Int {
            var result = gamerProfileId.hashCode()
            result = 31 * result + loggingId.hashCode()
            result = 31 * result + accessToken.hashCode()
            result = 31 * result + if (ucid != null) ucid.hashCode() else 0
            return result
        }
    }

    companion object {
        private const val TAG = "nf_ProfileSwitchRequest"
    }
}
