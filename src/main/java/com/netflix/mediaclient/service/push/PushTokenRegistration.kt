/*
 * Sends one push-token registration mutation to the backend and reports the outcome through a
 * Callback. register launches the request on a new IO coroutine. It builds the mutation from the
 * token, the device id read at construction, and device details from FcmDeviceInfo and
 * MessagingConfig, then passes the response to handleRegisterResponse. register turns exceptions
 * into a Status and routes them through onRegisterFailure, so every path ends in an onSuccess or
 * onFailure call. That call runs on an IO worker thread rather than the caller's.
 */
package com.netflix.mediaclient.service.push

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.fcm.FcmDeviceInfo
import com.netflix.games.messaging.config.MessagingConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.SimpleStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.DeviceIdUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.RegisterPushTokenMutation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registers push consent with the backend.
 **/

internal class PushTokenRegistration (
    private val token: String,
    @JvmField var context: Context,
    private val client: GraphQLClient,
    private val config: MessagingConfig,
    private val callback: Callback,
) {

    /**
     * Read once when the object is built, so context must already be usable at construction, and
     * every register call reuses this value.
     */
    val deviceId = DeviceIdUtils.getDeviceId(context)
    val appVersion = "1.9.0"

    fun register() {
        // Each call creates its own scope that nothing cancels, so calling register twice sends
        // two mutations and can produce two callbacks.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val registerRequest = RegisterPushTokenMutation(
                    token = token,
                    deviceId = deviceId,
                    appVersion = appVersion,
                    deviceHardwareType = FcmDeviceInfo.hardwareType(),
                    deviceOsType = config.osType(),
                    deviceOsVersion = config.osVersion(),
                    locale = config.locale(),
                    timeZone = config.timeZone()
                )
                // dataAssertNoErrors throws when the response has GraphQL errors or no data, which
                // sends control to the catch below.
                val response = client.mutate(registerRequest).dataAssertNoErrors
                response.let {
                    handleRegisterResponse(it)
                }
            } catch (networkError: Exception) {
                // An ApolloNetworkException becomes NETWORK_ERROR; any other exception, including
                // one thrown while handling the response or inside a callback, becomes
                // PUSH_FAILED_TO_REGISTER_TOKEN.
                onRegisterFailure(
                    if (networkError is ApolloNetworkException) {
                        SimpleStatus(StatusCode.NETWORK_ERROR)

                    } else {
                        SimpleStatus(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN)
                    }
                )

            }
        }
    }

    private fun handleRegisterResponse(pushResponse: RegisterPushTokenMutation.Data) {
        val infoList = pushResponse.result().infos()
        // A null list is logged with its own message but reported with the same status as an
        // unsuccessful result.
        if (infoList == null) {
            Log.w(TAG, "pushResponse missing infos")
            callback.onFailure(SimpleStatus(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN))
            return
        }
        // Only the first entry decides the outcome: an empty list, a null first entry or a
        // success() that is not true all fall through to the failure branch below.
        if (infoList.isNotEmpty()) {
            val info = infoList.get(0)
            if (info?.success() == true) {
                callback.onSuccess()
                return
            }
        }
        Log.w(TAG, "response infoList is not successful")
        val status = SimpleStatus(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN)
        Log.w(TAG, "registerPushConsent: onFailure $status")
        callback.onFailure(status)
        return

    }

    private fun onRegisterFailure(statusCode: Status) {
        Log.w(TAG, "registerPushConsent: onFailure $statusCode")
        callback.onFailure(statusCode)
    }

    interface Callback {
        fun onSuccess()
        fun onFailure(status: Status)
    }

    companion object {
        private const val TAG = "nf_push_register"
    }

}
