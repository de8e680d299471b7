/*
 * Fetches the login configuration with a GraphQL query on a background coroutine and reports the
 * outcome to a listener. fetchLoginConfig runs the query and hands the data to handleData.
 * handleData requires the data, its ngpLoginConfiguration and its countries before it
 * calls onSuccess with the whole payload. Exceptions become a status in the catch block and go
 * through handleError, which also records a failed sign-in analytics event. Listener callbacks run
 * on the IO dispatcher thread.
 */
package com.netflix.mediaclient.service.user.graphql

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginConfigFetcher(
    var context: Context,
    val graphQlClient: GraphQLClient,
    private val listener: Listener,
) {

    interface Listener {
        fun onSuccess(data: NgpLoginConfigurationQuery.Data)
        fun onFailure(status: Status)
    }

    
    fun fetchLoginConfig() {
        // The launched job is not kept, so results reach callers only through the listener.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val query = NgpLoginConfigurationQuery()
                val response = graphQlClient.executeQuery(query).data
                handleData(response)
            } catch (exception: Exception) {
                Log.error(
                    "nf_loginConfig",
                    "Exception " + exception.localizedMessage
                )
                // Network failures are reported separately from bad responses
                val statusCode = if (exception is ApolloNetworkException) {
                    StatusCode.NETWORK_ERROR
                } else {
                    StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE
                }
                handleError(NetflixStatus(statusCode))
            }
        }
    }

    /**
     * The checks run in order and stop at the first failure. Every missing piece gives the same
     * NGP_BAD_DATA status, so the listener cannot tell which check failed.
     */
    private fun handleData(data: NgpLoginConfigurationQuery.Data?) {
        if (data == null) {
            Log.error(
                "nf_loginConfig",
                "NgpLoginConfigurationResponse is missing data"
            )

            listener.onFailure(CommonStatus.NGP_BAD_DATA)
            return
        }
        if (data.ngpLoginConfiguration == null) {
            Log.error(
                "nf_loginConfig",
                "NgpLoginConfigurationResponse is missing ngpLoginConfiguration"
            )
            listener.onFailure(CommonStatus.NGP_BAD_DATA)
            return
        }
        Log.debug(
            "nf_loginConfig",
            "NgpLoginConfigurationResponse ngpLoginConfiguration=${data.ngpLoginConfiguration}"
        )
        // countries is checked after the configuration is logged, so a response that lacks only
        // countries still logs its configuration before it fails.
        if (data.countries == null) {
            Log.error(
                "nf_loginConfig",
                "NgpLoginConfigurationResponse are missing in countries",
            )
            listener.onFailure(CommonStatus.NGP_BAD_DATA)
            return
        }
        listener.onSuccess(data)
    }

    private fun handleError(status: Status) {
        Log.error(
            "nf_loginConfig",
            "NgpSSOLoginRequest: onFailure $status"
        )

        // Only failures from exceptions emit this event; validation failures in handleData skip
        // it. The first two error fields take the status code's name and its numeric value as a
        // string, so a network failure records NETWORK_ERROR together with that code's value.
        Logger.INSTANCE.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    status.getStatusCode().name,
                    "${status.getStatusCode().getValue()}",
                    null,
                    null,
                    null,
                ),
                AuthType.password,
            ),
        )
        listener.onFailure(status)
    }

    companion object {
    }
}
