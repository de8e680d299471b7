/*
 * Sends a push-consent revocation mutation for a device token through the GraphQL repository on an
 * IO coroutine, then reports the outcome to a RevokeCallback. A returned payload goes to
 * handleRevokeResponse, which checks the first info entry. Thrown exceptions go to notifyFailure,
 * which also logs an error event. Callbacks run on the IO thread.
 */
package com.netflix.mediaclient.service.msg

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.ServerErrors
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RevokePushConsentRequest(
    private val pushDeviceToken: String,
    private val graphQLRepository: GraphQLRepository,
    private val responseCallback: RevokeCallback
) {

    fun revokePushConsent() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val mutation = RevokePushConsentMutation(pushDeviceToken)

                Log.d("nf_push_revoke", "Mutation: " + mutation.document())

                // The data is read without asserting there are no errors, so a null payload is
                // handled below instead of being thrown.
                handleRevokeResponse(graphQLRepository.execute(mutation).data)
            } catch (e: Exception) {
                // A network exception becomes NETWORK_ERROR; everything else becomes
                // PUSH_FAILED_TO_REVOKE_TOKEN.
                notifyFailure(
                    NetflixStatus(
                        if (e is ApolloNetworkException) {
                            StatusCode.NETWORK_ERROR
                        } else {
                            StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN
                        }
                    )
                )
            }
        }
    }

    private fun handleRevokeResponse(response: RevokePushConsentMutation.Data?) {
        // A null at any level (no data, no revokePushConsent, no infos) leads to the same
        // missing-infos failure.
        val infoList = response?.revokePushConsent?.infos

        if (infoList == null) {
            Log.w("nf_push_revoke", "revokeResponse missing infos")
            responseCallback.onFailure(ServerErrors.PUSH_FAILED_TO_REVOKE_TOKEN)
            return
        }

        // Only the first info entry decides whether the revocation succeeded.
        val dataNode = infoList.getOrNull(0)
        // For example, infos = [success=false, success=true] fails, because the second entry is
        // never read.
        if (dataNode?.success == true) {
            responseCallback.onSuccess()
        } else {
            Log.w("nf_push_revoke", "response infoList is not successful")
            responseCallback.onFailure(ServerErrors.PUSH_FAILED_TO_REVOKE_TOKEN)
        }
    }

    /**
     * Only the exception path reaches here; failures from handleRevokeResponse call the callback
     * directly and log no event.
     */
    private fun notifyFailure(status: Status) {
        Log.w("nf_push_revoke", "revokePushConsent: onFailure $status")
        // The event records the status code's numeric value and its enum name and leaves the
        // remaining detail fields null.
        Logger.logEvent(
        ErrorOccurred(
            ErrorType.notification,
            ErrorDetails(
                status.statusCode.getValue().toString(),
                status.statusCode.name,
                null,
                null,
                null
            )
        )
    )
        responseCallback.onFailure(status)
    }

    interface RevokeCallback {
        fun onSuccess()
        fun onFailure(status: Status)
    }

    companion object
}
