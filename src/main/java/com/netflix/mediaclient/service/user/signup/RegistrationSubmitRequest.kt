/*
 * Submits the signup registration mutation for a user and reports the result through a Callback.
 * submit launches the GraphQL call on the IO dispatcher. handleResponse then requires response
 * data, a non-blocked user and a signup flow state before it sets the logged-in flag and calls
 * onSuccess. Exceptions thrown anywhere on that path are mapped to a status code and sent to
 * handleFailure, which logs an ErrorOccurred event before it calls onFailure. Callbacks run on the
 * coroutine's background thread.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegistrationSubmitRequest(private var context: Context, val graphQlClient: GraphQLClient, val userId: String, val input: NGPSignupRegistrationInputFields, val token: String, val guest: Boolean, private var callback: Callback) {

    /**
     * Every onFailure call shown here passes null as signupStatus.
     */
    interface Callback {
        fun onSuccess(signupFlowState: SignupFlowState)

        fun onFailure(status: Status, signupStatus: SignupFlowState?)
    }

    fun submit() {
        // The coroutine is started and not awaited, so submit returns before the request
        // completes.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The arguments are passed as userId, input, guest, token. This order differs from
                // the constructor's order, where token comes before guest.
                val result = graphQlClient.execute(NgpSignupRegistrationSubmitMutation(userId, input, guest, token), forceNetwork = true)
                handleResponse(this@RegistrationSubmitRequest, result.data)
            } catch (e: Exception) {
                Log.e("nf_signupRegistrationSubmit", "Exception ${e.localizedMessage}")
                // A network failure from Apollo becomes NETWORK_ERROR. Every other exception,
                // including one raised inside handleResponse or a callback, becomes
                // NGP_REGISTRATION_SUBMIT_BAD_RESPONSE.
                val statusCode = if (e is ApolloNetworkException) {
                    StatusCode.NETWORK_ERROR
                } else {
                    StatusCode.NGP_REGISTRATION_SUBMIT_BAD_RESPONSE
                }
                handleFailure(this@RegistrationSubmitRequest, StatusImpl(statusCode), null)
            }
        }
    }

    companion object {
        /**
         * The companion methods receive the request so they can reach its private context
         * and callback. Failures detected here go straight to onFailure with GENERIC_FAILURE and
         * log no ErrorOccurred event.
         */
        fun handleResponse(request: RegistrationSubmitRequest, data: NgpSignupRegistrationSubmitMutation.Data?) {
            // A registration failure forced by the test switch is treated the same as a response
            // without data
            if (data == null || GuestModeTelemetry.shouldFailRegistration(request.context)) {
                Log.e("nf_signupRegistrationSubmit", "NgpSignupRegistrationSubmitMutation is missing data")
                request.callback.onFailure(AppStatuses.GENERIC_FAILURE, null)
                return
            }

            // A missing signup object and a missing signupFlowState both yield null and take the
            // branch below.
            val signupFlowState = data.signup?.signupFlowState
            if (signupFlowState == null) {
                Log.e("nf_signupRegistrationSubmit", "ngpSignupRegistrationSubmit is missing")
                request.callback.onFailure(AppStatuses.GENERIC_FAILURE, null)
                return
            }

            // The flag is written before onSuccess, so the callback can rely on it. No failure
            // path writes it.
            PreferenceUtils.putBooleanPref(request.context, "nf_user_status_loggedin", true)
            Log.d("nf_signupRegistrationSubmit", "ngpSignupRegistrationSubmit signupFlowState:$signupFlowState")
            request.callback.onSuccess(signupFlowState)
        }

        /**
         * The status code's name and value, as a string, form the ErrorDetails of the event. The
         * signupFlowState argument is not passed on, so onFailure receives null.
         */
        fun handleFailure(request: RegistrationSubmitRequest, status: Status, signupFlowState: SignupFlowState?) {
            Log.e(
                "nf_signupRegistrationSubmit",
                "ngpSignupRegistrationSubmit: onFailure $status"
            )
            Logger.logEvent(ErrorOccurred(null, ErrorType.identity, null, ErrorDetails(status.statusCode.name, status.statusCode.value.toString(), null, null, null), NetflixPlatformProvider.getGamePlaySessionId(), NetflixPlatformProvider.getGameSdkType(), null))
            request.callback.onFailure(status, null)
        }
    }
}
