/*
 * Runs a GraphQL mutation in the background that sends the stored app info, and hands the result
 * to a listener. fetchConfig reads the app info, builds the mutation, executes it on an IO
 * coroutine and passes the response data to handleData, which checks it before calling onSuccess.
 * Thrown exceptions go through handleError to onFailure. Every listener callback runs on that IO
 * thread rather than on the caller's.
 */
package com.netflix.mediaclient.service.user.graphql

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.AppLanguageManager
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventCompleted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountUpgradeConfig(
    val context: Context,
    val graphQlClient: GraphQLClient,
    private val listener: Listener,
) {


    interface Listener {
        fun onSuccess(data: NgpAccountUpgradeMutation.Data)
        fun onFailure(status: Status)
    }

    fun fetchConfig() {
        // A new scope is made on each call and the launched job is not returned, so the caller
        // gets the outcome only through the listener.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val appInfo = AppLanguageManager.getInstance(context).getCurrentLocale().getLanguageTag()
                // The same locale goes inside the event input, where a null becomes an
                // absent optional field, and also unchanged as the request argument.
                val param = StatEventCompleted(locale = Optional.presentIfNotNull(appInfo))
                val mutation = NgpAccountUpgradeMutation(param, appInfo)
                val response = graphQlClient.executeMutation(mutation).data
                handleData(response)
            } catch (exception: Exception) {
                Log.error("nf_signupAccountUpgradeConfig", "Exception " + exception.localizedMessage)

                // Network failures are reported separately from bad responses
                val statusCode = if (exception is ApolloNetworkException) {
                    StatusCode.NETWORK_ERROR
                } else {
                    StatusCode.NGP_SIGNUP_INIT_BAD_RESPONSE
                }
                handleError(NetflixStatus(statusCode))
            }
        }
    }

    /**
     * A null payload is reported as a client error, while a payload without ngpAccountUpgrade is
     * reported as a bad server response. Only when both are present is the whole data object
     * passed on, not just ngpAccountUpgrade.
     */
    private fun handleData(data: NgpAccountUpgradeMutation.Data?) {
        if (data == null) {
            Log.error(
                "nf_signupAccountUpgradeConfig",
                "NgpAccountUpgradeConfigurationMutation is missing data"
            )

            listener.onFailure(CommonStatus.NGP_CLIENT_ERROR)
            return
        }
        val accountUpgradeConfig = data.ngpAccountUpgrade
        if (accountUpgradeConfig == null) {
            Log.error(
                "nf_signupAccountUpgradeConfig",
                "NgpAccountUpgradeConfigurationMutation is missing ngpAccountUpgrade"
            )
            listener.onFailure(CommonStatus.NGP_SIGNUP_INIT_BAD_RESPONSE)
            return
        }
        Log.debug(
            "nf_signupAccountUpgradeConfig",
            "NgpAccountUpgradeConfigurationMutation accountUpgradeConfig=$accountUpgradeConfig"
        )
        listener.onSuccess(data)
    }

    private fun handleError(status: Status) {
        Log.error(
            "nf_signupAccountUpgradeConfig",
            "NgpAccountUpgradeConfigurationMutation: onFailure $status"
        )
        listener.onFailure(status)
    }

    companion object {
    }
}
