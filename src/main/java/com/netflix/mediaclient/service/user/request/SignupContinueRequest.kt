/*
 * Sends the returning-account signup continue mutation for a login id and auth token on a
 * background coroutine, then reports the signup flow state to a listener. start launches the call
 * on Dispatchers.IO. A response goes to handleResponse, which calls onSuccess only when the nested
 * signupFlowState is present. A thrown exception goes to handleFailure, which logs an identity
 * ErrorOccurred event before calling onFailure. Listener callbacks therefore run on an IO
 * dispatcher thread, not on the thread that called start.
 */
package com.netflix.mediaclient.service.user.request

import android.content.Context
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
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignupContinueRequest(
    @JvmField var context: Context,
    private val client: GraphQLClient,
    val loginId: String,
    val authToken: String,
    @JvmField var listener: Listener
) {

    fun getClient(): GraphQLClient = client


    fun start() {
        // The scope and job are not stored anywhere, so start returns at once and each call sends
        // its own mutation.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = client.executeMutation(
                    NgpSignupReturningAccountContinueMutation(
                        loginId,
                        authToken
                    ),
                    useAuthorization = true
                )
                // handleResponse runs inside the try, so an exception thrown by a listener
                // callback is also caught below and reported through onFailure, even after
                // onSuccess has been called.
                handleResponse(response.data)
            } catch (e: Exception) {
                Log.error(tag, "Exception ${e.localizedMessage}")
                // Only ApolloNetworkException maps to NETWORK_ERROR; every other exception type
                // reports the bad-response status.
                var status =
                    StatusCode.NGP_SIGNUP_ACCOUNT_CONTINUE_BAD_RESPONSE
                if (e is ApolloNetworkException) {
                    status = StatusCode.NETWORK_ERROR
                }
                handleFailure(CodeStatus(status), null)
            }
        }
    }

    /**
     * Both missing-data cases, null data and a null nested signupFlowState, call the listener
     * directly with RESPONSE_MISSING_DATA, so no ErrorOccurred event is logged for them.
     */
    private fun handleResponse(response: NgpSignupReturningAccountContinueMutation.Data?) {
        if (response == null) {
            Log.error(tag, "NgpSignupReturningAccountContinueMutation is missing data")
            listener.onFailure(StatusConstants.RESPONSE_MISSING_DATA, null)
            return
        }

        val signupFlowState =
            response.signupReturningAccountContinue?.signupFlowState
        if (signupFlowState == null) {
            Log.error(tag, "NgpSignupReturningAccountContinueMutation is missing")
            listener.onFailure(StatusConstants.RESPONSE_MISSING_DATA, null)
            return
        } else {
            Log.info(tag, "NgpSignupReturningAccountContinueMutation signupFlowState:$signupFlowState")
            listener.onSuccess(signupFlowState)
        }
    }


    /**
     * Records the status code's name and numeric value under ErrorType.identity, tagged with the
     * platform provider's game play session id and SDK type, and then notifies the listener with
     * null metadata.
     */
    private fun handleFailure(status: Status, metadata: SignupFlowState?) {
        Log.error(tag, "NgpSignupReturningAccountContinueMutation: onFailure $status")
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(
                    status.statusCode.name,
                    status.statusCode.value.toString(),
                    null,
                    null,
                    null
                ),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
        listener.onFailure(status, null)
    }

    interface Listener {
        fun onSuccess(signupFlowState: SignupFlowState)
        fun onFailure(error: Status, metadata: SignupFlowState?)
    }

    companion object {
        private const val tag = "nf_signupReturningAccountContinueRequest"
    }
}
