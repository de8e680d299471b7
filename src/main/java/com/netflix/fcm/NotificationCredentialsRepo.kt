/*
 * Supplies push notification credentials by reading a JSON copy from shared preferences and making
 * a GraphQL request at the same time, and it prefers the stored copy when one is present.
 * getNotificationCredentials launches both helpers together. fetchFromServer writes each
 * successful server response back under the same "notifications_config" key that
 * readFromLocalStorage reads, so every call that reaches the server successfully refreshes the
 * stored copy. The logger reports each outcome as a local, remote or notFound event.
 */
package com.netflix.fcm

import android.content.Context
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.PushCredentialsRequestedStatus
import com.netflix.cl.model.event.discrete.PushCredentialsRequested
import com.netflix.fcm.request.NotificationConfigurationRequest
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.NgpResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.JsonMapper
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Class responsible for retrieving notification credentials from NFGS and
 * storing locally for future usage.
 *
 */
internal class NotificationCredentialsRepo(
    private val context: Context,
    private val repository: GraphQLClient,
    private val logger: ClLogger
) {
    companion object {
        private const val Tag = "nf_NotificationCredentialsRepo"
    }

    /**
     * Asynchronously gets credentials stored locally and from server. Once credentials
     * are retrieved they will be returned as well as written to local memory.
     *
     */
    suspend fun getNotificationCredentials(): NotificationCredentials? {
        // Placeholder failure that the awaits below always overwrite, so after the scope it holds
        // either the local credentials or the server's result, whether success or failure.
        var result: NgpResult<NotificationCredentials> = NgpResult.failure(
            StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
            "Firebase credentials not found"
        )

        // coroutineScope does not return until both children finish, so the server fetch still
        // runs to completion and refreshes storage even when the local copy wins. An exception
        // thrown by either child cancels the other and propagates to the caller.
        coroutineScope {
            val localCredentials = async { readFromLocalStorage() }
            val remoteCredentials = async { fetchFromServer() }

            Log.debug(Tag, "Awaiting credentials from local storage.")
            // Local storage wins whenever it yields data, so newer values from the server only
            // take effect on the next call, after fetchFromServer has stored them.
            result = localCredentials.await()
            if (result.getValue() != null) {
                Log.debug(Tag, "Using notification credentials from local storage.")
                logger.logEvent(
                    PushCredentialsRequested(
                        null,
                        PushCredentialsRequestedStatus.local
                    )
                )
                return@coroutineScope
            }

            Log.debug(Tag, "Awaiting credentials from server")
            // Reached only when local storage held nothing usable, and the server result replaces
            // the local failure whether it succeeded or not.
            result = remoteCredentials.await()
            if (result.getValue() != null) {
                Log.debug(Tag, "Using notification credentials from server.")
                logger.logEvent(
                    PushCredentialsRequested(
                        null,
                        PushCredentialsRequestedStatus.remote
                    )
                )
                return@coroutineScope
            }
        }

        val notificationCredentials = result.getValue()
        if (notificationCredentials != null) {
            Log.debug(Tag, "Returning notification credentials")
            return notificationCredentials
        }

        // At this point the result is the server's failure. The notFound event is sent only if it
        // carries an error, and it records that error's message and status code name.
        if (result.getStatus().isError()) {
            val error = result.getStatus()
            Log.error(Tag, "Get notification credentials error $error")
            logger.logEvent(
                PushCredentialsRequested(
                    ErrorDetails(
                        error.getMessage(),
                        error.getStatusCode().name,
                        false,
                        null,
                        null
                    ),
                    PushCredentialsRequestedStatus.notFound
                )
            )
        }
        // Null means neither source produced credentials.
        return null
    }

    /**
     * Gets notifications credentials from NFGS and saves credentials to local storage.
     *
     */
    private suspend fun fetchFromServer(): NgpResult<NotificationCredentials> {
        val result = NotificationConfigurationRequest(repository).fetchConfiguration()
        val credentials = result.getValue()
        // Persists only on success, so a failed request leaves any previously stored copy
        // untouched.
        if (credentials != null) {
            val serializedBundle = JsonMapper.getGson().toJson(credentials)
            // Serialized through the same JsonMapper Gson used for reading, so the stored JSON can
            // be parsed back into NotificationCredentials.
            PreferenceUtils.putString(context, "notifications_config", serializedBundle)
            Log.debug(Tag, "Saved notification credentials to local storage")
        }
        return result
    }

    /**
     * Reads notification credentials from local storage.
     *
     */
    private fun readFromLocalStorage(): NgpResult<NotificationCredentials> {
        return try {
            val bundle = PreferenceUtils.getString(context, "notifications_config", null)
            // A missing key (null) and an empty string are both treated as not found.
            if (bundle?.isNotEmpty() == true) {
                val deserializedBundle = JsonMapper.getGson().fromJson(bundle, NotificationCredentials::class.java)
                NgpResult.success(deserializedBundle)
            } else {
                NgpResult.failure(
                    StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
                    "Firebase credentials not found in local storage"
                )
            }
        } catch (ex: Exception) {
            // Any exception, such as Gson failing on malformed JSON, becomes the same not-found
            // failure. A corrupt stored value then falls through to the server result, and a
            // successful fetch overwrites it.
            NgpResult.failure(
                StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
                "Firebase credentials not found in local storage"
            )
        }
    }

}
