/*
 * Fetches the signup registration configuration in the background and reports the outcome through
 * a Listener. requestConfig optionally removes a stored profile, reads the current profile and
 * sends its guid in a mutation, then passes the response to handleData. Any exception thrown along
 * that path goes to handleFailure instead. Both helpers call the listener from the IO-dispatcher
 * coroutine, not from the thread that called requestConfig.
 */
package com.netflix.mediaclient.service.user.requests

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CodeStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserManager
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventCompleted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NgpSignupRegistrationConfig(
    val context: Context,
    val client: GraphQLClient,
    private val listener: Listener
) {

    /**
     * Callbacks arrive on a Dispatchers.IO thread, so implementations that touch UI state must
     * switch threads themselves.
     */
    interface Listener {
        fun onSuccess(data: NgpRegistrationConfigurationMutation.Data)
        fun onFailure(status: Status)
    }

    fun requestConfig(
        clearProfile: Boolean,
        userState: UserManager
    ) {
        // Each call starts a new coroutine in a fresh scope, so requestConfig returns at once and
        // the result arrives later through listener.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // This runs inside the try block, so an exception while removing the profile skips
                // the request and is reported through handleFailure.
                if (clearProfile && userState.userIdRegistry.getUserId() == UserAgent.TEMP_PROFILE_ID) {
                    userState.userIdRegistry.setUserToken(null)
                }
                val ngpProfile = userState.currentProfile

                // The signup options (NGPSignupOptions) go with all fields absent; the guid is
                // passed directly as the mutation's second argument.
                val statEvent = StatEventCompleted()
                val registrationConfig = client.execute(NgpRegistrationConfigurationMutation(statEvent, ngpProfile?.profileGuid))
                // Even a response that arrives can still end as a failure here, when data or
                // ngpSignupInit is null.
                handleData(registrationConfig.data)
            } catch (e: Exception) {
                Log.error("nf_signupRegistrationConfig", "Exception " + e.localizedMessage)
                // Only ApolloNetworkException maps to NETWORK_ERROR; any other exception, such as
                // one from reading the profile, reports NGP_SIGNUP_INIT_BAD_RESPONSE.
                var statusCode = StatusCode.NGP_SIGNUP_INIT_BAD_RESPONSE
                if (e is ApolloNetworkException) {
                    statusCode = StatusCode.NETWORK_ERROR
                }
                handleFailure(CodeStatus(statusCode))
            }
        }
    }

    /**
     * Both data and data.ngpSignupInit must be non-null. If either is missing,
     * REGISTRATION_CONFIG_MISSING_DATA goes straight to the listener without the analytics event
     * that handleFailure logs. On success the whole data object is passed on, not just
     * ngpSignupInit.
     */
    private fun handleData(data: NgpRegistrationConfigurationMutation.Data?) {
        if (data == null) {
            Log.error("nf_signupRegistrationConfig", "NgpRegistrationConfiguration is missing data")
            listener.onFailure(StatusConstants.REGISTRATION_CONFIG_MISSING_DATA)
            return
        }

        val ngpSignupInit = data.ngpSignupInit
        if (ngpSignupInit == null) {
            Log.error("nf_signupRegistrationConfig", "NgpRegistrationConfigurationResponse is missing ngpSignupInit")
            listener.onFailure(StatusConstants.REGISTRATION_CONFIG_MISSING_DATA)
            return
        }

        Log.debug("nf_signupRegistrationConfig", "NgpRegistrationConfiguration ngpSignupInit=$ngpSignupInit")
        listener.onSuccess(data)
    }

    /**
     * Logs an identity ErrorOccurred event whose details hold the status code's name and its
     * numeric value as a string, tagged with the current game-play session id and SDK type. It
     * then forwards the same status to the listener.
     */
    private fun handleFailure(status: Status) {
        Log.error("nf_signupRegistrationConfig", "NgpRegistrationConfiguration: onFailure $status")

        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(
                    status.getStatusCode().name,
                    status.getStatusCode().getValue().toString(),
                    null,
                    null,
                    null
                ),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )

        listener.onFailure(status)
    }

    companion object
}
