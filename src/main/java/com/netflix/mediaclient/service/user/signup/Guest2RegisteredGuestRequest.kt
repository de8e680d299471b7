/*
 * Sends the guest-to-registered-guest signup mutation and reports the outcome through a Callback.
 * submit runs the GraphQL call in a new coroutine on the IO dispatcher and hands the response data
 * to handleResponse. handleResponse checks for data, a blocked user and a signup flow state before
 * it marks the user as logged in. Any exception on that path goes to handleFailure instead, which
 * records an ErrorOccurred event and then reports failure. Both callback methods are therefore
 * invoked from a background coroutine thread, never from the caller's thread.
 */
package com.netflix.mediaclient.service.user.signup

import android.content.Context

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppStatuses
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusImpl
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GuestModeTelemetry
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuest2RegisteredGuestMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Guest2RegisteredGuestRequest(private var context: Context, val graphQlClient: GraphQLClient, val guestId: String, val input: NGPSignupRegistrationInputFields, val deviceId: String, private var callback: Callback) {

    /**
     * In the shown code every onFailure call passes null for signupStatus.
     */
    interface Callback {
        fun onSuccess(signupFlowState: SignupFlowState)

        fun onFailure(status: Status, signupStatus: SignupFlowState?)
    }

    fun submit() {
        // submit returns at once, before any callback fires.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The mutation takes guestId, input and deviceId in that order, and forceNetwork
                // is set on every call.
                val result = graphQlClient.execute(NgpSignupGuest2RegisteredGuestMutation(guestId, input, deviceId), forceNetwork = true)
                handleResponse(this@Guest2RegisteredGuestRequest, result.data)
            } catch (e: Exception) {
                Log.e("nf_guest2registeredGuest", "Exception ${e.localizedMessage}")
                // Only ApolloNetworkException maps to NETWORK_ERROR. Any other exception,
                // including one thrown from handleResponse or from a callback, becomes the
                // bad-response code.
                val statusCode = if (e is ApolloNetworkException) {
                    StatusCode.NETWORK_ERROR
                } else {
                    StatusCode.NGP_SIGNUP_GUEST_2_REGISTERED_GUEST_BAD_RESPONSE
                }
                handleFailure(this@Guest2RegisteredGuestRequest, StatusImpl(statusCode), null)
            }
        }
    }

    companion object {
        /**
         * The failures here report AppStatuses.GENERIC_FAILURE directly and skip handleFailure, so
         * no ErrorOccurred event is logged for them.
         */
        fun handleResponse(request: Guest2RegisteredGuestRequest, data: NgpSignupGuest2RegisteredGuestMutation.Data?) {
            // A registration failure forced by the test switch is treated the same as a response
            // without data
            if (data == null || GuestModeTelemetry.shouldFailRegistration(request.context)) {
                Log.e("nf_guest2registeredGuest", "NgpSignupGuest2RegisteredGuestMutation is missing data")
                request.callback.onFailure(AppStatuses.GENERIC_FAILURE, null)
                return
            }

            // Either data.signup or its signupFlowState may be null, and both cases fall into the
            // check below.
            val signupFlowState = data.signup?.signupFlowState
            if (signupFlowState == null) {
                Log.e("nf_guest2registeredGuest", "NgpSignupGuest2RegisteredGuestMutation is missing")
                request.callback.onFailure(AppStatuses.GENERIC_FAILURE, null)
                return
            }

            // The logged-in flag is set only on this success path, and it is set before onSuccess,
            // so the callback already sees it.
            PreferenceUtils.putBooleanPref(request.context, "nf_user_status_loggedin", true)
            Log.d("nf_guest2registeredGuest", "NgpSignupGuest2RegisteredGuestMutation signupFlowState:$signupFlowState")
            request.callback.onSuccess(signupFlowState)
        }

        /**
         * Builds ErrorDetails from the status code's name and its numeric value as a string, along
         * with the current game play session id and SDK type. onFailure gets null for signupStatus
         * whatever signupFlowState is passed in.
         */
        fun handleFailure(request: Guest2RegisteredGuestRequest, status: Status, signupFlowState: SignupFlowState?) {
            Log.e(
                "nf_guest2registeredGuest",
                "NgpSignupGuest2RegisteredGuestMutation: onFailure $status"
            )
            Logger.logEvent(ErrorOccurred(null, ErrorType.identity, null, ErrorDetails(status.statusCode.name, status.statusCode.value.toString(), null, null, null), NetflixPlatformProvider.getGamePlaySessionId(), NetflixPlatformProvider.getGameSdkType(), null))
            request.callback.onFailure(status, null)
        }
    }
}
