/*
 * Fetches the push-notification setup through a GraphQL query and turns it into an NgpResult of
 * FirebaseConfig. fetchConfiguration runs the query once, then branches on the __typename of the
 * returned config union. Every failure path goes through logFailure, which logs the problem and
 * wraps a StatusCode with its message. Exceptions from running the query and from reading its
 * response are mapped the same way: network exceptions become NETWORK_ERROR and anything else
 * becomes INTERNAL_ERROR.
 */
package com.netflix.fcm.request

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.fcm.FirebaseConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigurationQuery
import kotlin.coroutines.cancellation.CancellationException
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventStarted as FirebaseCredentialsNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCode as FirebaseNotificationConfiguration

class NotificationConfigurationRequest(private val client: GraphQLClient) {

    /**
     * Built once with no arguments and reused on every fetch made through this object.
     */
    private val query: Query<NotificationsConfigurationQuery.Data> =
        NotificationsConfigurationQuery()

    suspend fun fetchConfiguration(): com.netflix.games.internal.NgpResult<FirebaseConfig> {
        val response = try {
            client.executeQuery(query)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val statusCode = if (e is ApolloNetworkException) {
                StatusCode.NETWORK_ERROR
            } else {
                StatusCode.INTERNAL_ERROR
            }
            // Returning here skips response parsing. The message is stringified, so a null
            // exception message becomes the text "null".
            return logFailure(statusCode, e.message.toString(), e)
        }

        return try {
            // dataAssertNoErrors throws when the response carries errors, and the catch below
            // turns that into a failure.
            val data = response.dataAssertNoErrors
            // The union's __typename picks the branch. If data or config is null, the subject is
            // null, so the else branch reports an unknown type "null".
            when (data?.notificationsConfiguration?.config?.__typename) {
                FirebaseNotificationConfiguration.type.name -> {
                    // If the Firebase fragment is absent even though the type name matched, the
                    // elvis falls back to an INTERNAL_ERROR failure.
                    data?.notificationsConfiguration
                        ?.config
                        ?.onFirebaseConfig?.let {
                            com.netflix.games.internal.NgpResult.success(
                                FirebaseConfig(
                                    id = it.app.id,
                                    firebaseAppName = it.app.name,
                                    accountIdHash = it.account.idHash,
                                    messagingSenderId = it.account.messagingSenderId
                                )
                            )
                        }
                        ?: logFailure(StatusCode.INTERNAL_ERROR, "NotificationsConfigurationQuery firebase config is null")
                }
                FirebaseCredentialsNotFound.type.name -> {
                    // Passes the server's explanation through. If the fragment or its message is
                    // null, the failure text is "null".
                    logFailure(
                        StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
                        data?.notificationsConfiguration?.config?.onCredentialsNotFound?.message.toString()
                    )
                }
                else -> {
                    logFailure(
                        StatusCode.INTERNAL_ERROR,
                        "NotificationsConfigurationQuery returned unknown type: ${data?.notificationsConfiguration?.config?.__typename}"
                    )
                }
            }
        } catch (e: Exception) {
            // Errors thrown while reading the data, such as the no-errors assertion, get the same
            // status mapping as errors from running the query.
            val statusCode = if (e is ApolloNetworkException) {
                StatusCode.NETWORK_ERROR
            } else {
                StatusCode.INTERNAL_ERROR
            }
            return logFailure(statusCode, e.message.toString(), e)
        }
    }

    companion object {
        /**
         * The single exit for failures. It logs under one tag, attaching the exception when one is
         * given, and returns a failure that carries the same code and message.
         */
        private fun logFailure(
            code: StatusCode,
            message: String,
            exception: Exception? = null
        ): com.netflix.games.internal.NgpResult<FirebaseConfig> {
            if (exception != null) {
                Log.logException("nf_NotificationConfigurationRequest", exception, message)
            } else {
                Log.logMessage("nf_NotificationConfigurationRequest", message)
            }

            return com.netflix.games.internal.NgpResult.failure(code, message)
        }
    }
}
