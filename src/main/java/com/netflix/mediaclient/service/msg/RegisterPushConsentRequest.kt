/*
 * Builds a push-consent registration mutation and sends it through the GraphQL repository on an IO
 * coroutine, then reports the outcome to a RegisterCallback. The mutation carries the device
 * token, the app and SDK versions, a stored preference flag and the current notification settings.
 * A returned payload goes to handleRegisterResponse, which decides success or failure. Thrown
 * exceptions go to notifyFailure, which maps them to a status. Callbacks run on the coroutine's IO
 * thread, not on the caller's thread.
 */
package com.netflix.mediaclient.service.msg

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.ServerErrors
import com.netflix.mediaclient.android.app.Status
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationManagerWrapper
import com.netflix.games.NoOpLogger
import com.netflix.mediaclient.util.AppInfo
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegisterPushConsentRequest(
    private val pushDeviceToken: String,
    private val context: Context,
    private val graphQLRepository: GraphQLRepository,
    private val responseCallback: RegisterCallback
) {

    /**
     * Resolved once at construction; a null version name becomes an empty string, so the mutation
     * gets a non-null value.
     */
    val appVersionName: String = AppInfo.getVersionName(context).orEmpty()

    fun registerPushConsent() {
        // Each call launches a new coroutine in a fresh scope that nothing keeps, so repeated
        // calls send independent requests.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The settings are read when the request runs, so the mutation reflects the device
                // state at send time.
                val settings = NotificationManagerWrapper(context, NoOpLogger())
                val mutation = RegisterPushConsentMutation(
                    pushDeviceToken,
                    appVersionName,
                    NetflixGames.SDK_VERSION,
                    PreferenceUtils.getBoolean(context, "automation_ngpEnableMessagingEasyMode"),
                    settings.areNotificationsEnabled(),
                    settings.canShowBadge(),
                    settings.isSoundEnabled(),
                    settings.isRingerNotSilent()
                )

                Log.d("nf_push_register", "Query: " + mutation.document())

                // In Apollo, dataAssertNoErrors throws when the response has GraphQL errors or no
                // data, so those cases reach the catch as PUSH_FAILED_TO_REGISTER_TOKEN.
                handleRegisterResponse(graphQLRepository.execute(mutation).dataAssertNoErrors)
            } catch (e: Exception) {
                notifyFailure(
                    NetflixStatus(
                        if (e is ApolloNetworkException) {
                            StatusCode.NETWORK_ERROR
                        } else {
                            StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN
                        }
                    )
                )
            }
        }
    }

    private fun handleRegisterResponse(response: RegisterPushConsentMutation.Data) {
        val infoList = response.registerPushConsent.infos

        // A response without infos is treated as a failed registration, not as success.
        if (infoList == null) {
            Log.w("nf_push_register", "pushResponse missing infos")
            responseCallback.onFailure(ServerErrors.PUSH_FAILED_TO_REGISTER_TOKEN)
            return
        }

        // Only the first info entry decides whether the registration succeeded.
        val dataNode = infoList.getOrNull(0)
        // An empty list gives null here, so it takes the failure branch, as does success being
        // false or null.
        if (dataNode?.success == true) {
            responseCallback.onSuccess()
        } else {
            Log.w("nf_push_register", "response infoList is not successful")
            responseCallback.onFailure(ServerErrors.PUSH_FAILED_TO_REGISTER_TOKEN)
        }
    }

    /**
     * Only the exception path uses this; handleRegisterResponse calls the callback directly.
     */
    private fun notifyFailure(status: Status) {
        Log.w("nf_push_register", "registerPushConsent: onFailure $status")
        responseCallback.onFailure(status)
    }

    interface RegisterCallback {
        fun onSuccess()
        fun onFailure(status: Status)
    }

    companion object
}
