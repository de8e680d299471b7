/*
 * Revokes a push consent by sending a RevokePushConsentMutation with the given consent id through
 * the GraphQL repository, and reports the result to a Callback. revoke launches the work on a new
 * IO-dispatcher scope, so the callbacks run off the caller's thread.
 */
package com.netflix.mediaclient.service.b

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppStatus
import com.netflix.mediaclient.android.app.CodedStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushConsentRevoker(
    private val consentId: String,
    private val graphQLRepository: GraphQLRepository,
    private val callback: Callback
) {
    interface Callback {
        fun onSuccess()
        fun onFailure(status: Status)
    }

    /**
     * Exceptions are mapped to a status: ApolloNetworkException becomes NETWORK_ERROR and anything
     * else becomes PUSH_FAILED_TO_REVOKE_TOKEN. This also covers exceptions thrown by the callback
     * while handleResponse runs inside the try.
     */
    fun revoke() {
        val self = this
        CoroutineScope(Dispatchers.IO)
            .launch {
                try {
                    val mutation = RevokePushConsentMutation(consentId)
                    val response = graphQLRepository.execute(mutation)
                    self.handleResponse(response.data)
                } catch (e: Exception) {
                    self.reportFailure(
                        CodedStatus(
                            if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN
                        )
                    )
                }
            }
    }

    /**
     * Success depends only on the first info entry. A missing payload or list, an empty list, or a
     * first entry that is null or unsuccessful all report REVOKE_FAILED, so a list of [false,
     * true] fails.
     */
    private fun handleResponse(data: RevokePushConsentMutation.Data?) {
        val infoList = data?.revokePushConsent?.infos
        if (infoList == null) {
            Log.e(TAG, "revokeResponse missing infos")
            callback.onFailure(AppStatus.REVOKE_FAILED)
            return
        }
        if (infoList.isNotEmpty()) {
            val info = infoList[0]
            if (info?.success == true) {
                callback.onSuccess()
                return
            }
        }
        Log.e(TAG, "response infoList is not successful")
        callback.onFailure(AppStatus.REVOKE_FAILED)
    }

    private fun reportFailure(status: Status) {
        Log.e(TAG, "revokePushConsent: onFailure $status")
        callback.onFailure(status)
    }

    companion object {
        private const val TAG = "nf_push_revoke"
    }
}
