/*
 * Runs the signup navigate-back mutation off the caller's thread and passes its outcome to the
 * step callback. execute starts a coroutine on the IO dispatcher and runs the mutation with the
 * signup id and token. It hands the response data to handleResponse, which calls onSuccess with
 * the signup flow state, or onFailure with INCOMPLETE_RESPONSE when the data or the state is
 * absent. Any exception on that path goes to handleFailure, which records an identity error event
 * and then calls onFailure. Every callback call runs on that IO coroutine, not on the thread that
 * called execute.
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
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends the signup navigate-back mutation and reports the resulting signup flow state to [callback].
 */
class SignupNavigateBack(
    var context: Context,
    val client: GraphQLClient,
    val signupId: String,
    val token: String,
    var callback: UserAgent.NgpSignupStepCallback
) {
    /**
     * Returns at once, because the work runs in a new scope that nothing keeps. The caller
     * therefore gets no job to cancel or wait on, and the callback may fire after the caller has
     * moved on.
     */
    fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val navigateBackInput = NgpSignupNavigateBackMutation(signupId, token)
                val response = client.execute(navigateBackInput)
                handleResponse(this@SignupNavigateBack, response.data)
            } catch (e: Exception) {
                Log.i(LOG_TAG, "Exception ${e.localizedMessage}")
                // An Apollo network failure maps to NETWORK_ERROR. Any other exception maps to the
                // navigate-back bad-response code, and that includes one thrown inside
                // handleResponse or by the callback itself.
                val code =
                    when (e) {
                        is ApolloNetworkException -> StatusCode.NETWORK_ERROR
                        else -> StatusCode.NGP_SIGNUP_NAVIGATE_BACK_BAD_RESPONSE
                    }
                handleFailure(
                    this@SignupNavigateBack,
                    NetflixStatus(code),
                    null
                )
            }
        }
    }

    companion object {
        private const val LOG_TAG = "nf_signupNavigateBack"

        @JvmStatic
        fun handleResponse(
            navigate: SignupNavigateBack,
            data: NgpSignupNavigateBackMutation.Data?
        ) {
            // Missing data and a missing state both report INCOMPLETE_RESPONSE straight to the
            // callback, without the error event that handleFailure records.
            if (data == null) {
                Log.i(LOG_TAG, "NgpSignupNavigateBackMutation is missing data")
                navigate.callback.onFail(
                    CommonStatus.INCOMPLETE_RESPONSE,
                    null
                )
                return
            }
            // The mutation result and its flow state may each be null, and the safe call folds
            // both cases into the single null check below.
            val signupFlowState = data.ngpSignupNavigateBack?.signupFlowState
            if (signupFlowState == null) {
                Log.i(LOG_TAG, "NgpSignupNavigateBackMutation is missing")
                navigate.callback.onFail(
                    CommonStatus.INCOMPLETE_RESPONSE,
                    null
                )
                return
            }
            Log.d(LOG_TAG, "NgpSignupNavigateBackMutation signupFlowState:$signupFlowState")
            navigate.callback.onSuccess(signupFlowState)
        }

        @JvmStatic
        fun handleFailure(
            navigate: SignupNavigateBack,
            status: Status,
            signupFlowState: SignupFlowState?,
        ) {
            Log.i(LOG_TAG, "NgpSignupNavigateBackMutation: onFailure $status")
            // The event carries the status code's enum name and its numeric value as text, plus
            // the current game play session id and SDK type.
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        status.getStatusCode().name,
                        "${status.getStatusCode().getValue()}",
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
            navigate.callback.onFail(status, null)
        }
    }
}
