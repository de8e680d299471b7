/*
 * Turns the signed-in registered guest into a member: execute runs the upgrade mutation in the
 * given language on the IO dispatcher and hands the signup flow state it returns to the step
 * callback, or a failure status when the reply lacks it or the call throws.
 */
package com.netflix.mediaclient.service.user.requests

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegisteredGuestToMemberRequest(
    private val context: Context,
    private val graphQlClient: GraphQLClient,
    private val locale: String?,
    private val callback: UserAgent.NgpSignupStepCallback,
) {
    /** Returns at once; the callback runs on the IO coroutine. */
    fun execute() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = graphQlClient.mutate(NgpSignupRegisteredGuest2MemberMutation(locale))
                val state = response.data?.ngpRegisteredGuestToCurrentMember?.signupFlowState
                if (state == null) {
                    Log.i(TAG, "NgpSignupRegisteredGuest2MemberMutation is missing its flow state")
                    callback.onFail(CommonStatus.INCOMPLETE_RESPONSE, null)
                } else {
                    callback.onSuccess(state)
                }
            } catch (e: Exception) {
                Log.i(TAG, "Exception ${e.localizedMessage}")
                val code = if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.INTERNAL_ERROR
                callback.onFail(NetflixStatus(code), null)
            }
        }
    }

    companion object {
        private const val TAG = "nf_registeredGuestToMember"
    }
}
