/*
 * Sends a DeviceBatteryMetrics GraphQL request built from the signup token and reports the outcome
 * to an NgpSignupStepCallback. collect launches the work on the IO dispatcher and returns at once,
 * so the callback runs on a background thread. A reply that carries a signup flow state goes to
 * onNextStep. Missing data or a missing state goes straight to onFailure with MISSING_DATA. A
 * thrown exception goes through handleFailure, which also logs an identity ErrorOccurred event.
 */
package com.netflix.mediaclient.service.user.c

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.MutableStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetrics
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StatefulSystemMetricsCollector(
    var context: Context,
    val graphQlClient: GraphQLClient,
    val signupToken: String,
    var callback: UserAgent.NgpSignupStepCallback
) {

    companion object

    /**
     * Missing data is reported to the callback directly, without the ErrorOccurred event that
     * handleFailure logs.
     */
    private fun handleResponse(
        data: DeviceBatteryMetrics.Data?
    ) {
        if (data == null) {
            Log.warn("nf_signup", "NgpSignupRegisteredGuest2Member is missing data")
            callback.onFailure(CommonStatus.MISSING_DATA, null)
            return
        }
        // This is null when either the mutation field or its state is absent, and both cases get
        // the same MISSING_DATA failure.
        val signupFlowState = data.ngpSignupRegisteredGuest2Member?.signupFlowState
        if (signupFlowState == null) {
            Log.warn("nf_signup", "NgpSignupRegisteredGuest2Member is missing")
            callback.onFailure(CommonStatus.MISSING_DATA, null)
            return
        } else {
            Log.info(
                "nf_signup",
                "NgpSignupRegisteredGuest2Member signupFlowState:$signupFlowState"
            )
            callback.onNextStep(signupFlowState)
        }
    }

    /**
     * Logs ErrorOccurred with the status code's name and numeric value plus the platform's session
     * id and SDK type, then reports the status to the callback with a null state.
     */
    private fun handleFailure(
        status: Status,
        signupFlowState: SignupFlowState?
    ) {
        Log.warn("nf_signup", "NgpSignupRegisteredGuest2Member: onFailure $status")
        Logger.INSTANCE.logEvent(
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
                NetflixPlatformProvider.INSTANCE.getGamePlaySessionId(),
                NetflixPlatformProvider.INSTANCE.getGameSdkType(),
                null
            )
        )
        callback.onFailure(status, null)
    }

    fun collect() {
        // Each call creates its own scope and keeps no handle to the launched job.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response =
                    graphQlClient.execute(DeviceBatteryMetrics(signupToken))
                handleResponse(response.data)
            } catch (e: Exception) {
                Log.warn("nf_signup", "Exception ${e.localizedMessage}")
                val statusCode = StatusCode.NGP_SIGNUP_REGISTERED_GUEST_2_MEMBER_BAD_RESPONSE
                handleFailure(
                    MutableStatus(
                        if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else statusCode
                    ), null
                )
            }

        }
    }


}
