/*
 * Turns notifications client results and settings into the logging models. A failed Outcome
 * becomes ErrorDetails built from the kind of client error, and a success gives null. The
 * notification settings flags become an array of PushNotificationType values.
 */
@file:JvmName("NotificationUtils")

package com.netflix.games.messaging.notifications

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.PushNotificationType
import com.netflix.games.Outcome
import com.netflix.games.messaging.push.NotificationSettings
import com.netflix.games.messaging.push.NotificationsClient
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode

/** Converts a failed client result into error details; a successful one gives null. */
fun toErrorDetails(
    result: Outcome<Unit, NotificationsClient.ClientError>
): ErrorDetails? = when (result) {
    is Outcome.Failure -> {
        val statusCode: StatusCode
        val responseMsg: String?
        val throwable: Throwable?
        when (val nfError = result.error) {
            is NotificationsClient.ClientError.Thrown -> {
                throwable = nfError.throwable
                // Thrown and Unavailable both report INIT_SERVICE_TIMEOUT. Only Thrown keeps its
                // throwable, so only it carries a stack trace.
                statusCode = StatusCode.INIT_SERVICE_TIMEOUT
                responseMsg = null
            }
            is NotificationsClient.ClientError.Unavailable -> {
                throwable = null
                statusCode = StatusCode.INIT_SERVICE_TIMEOUT
                responseMsg = null
            }
            is NotificationsClient.ClientError.Http -> {
                throwable = null
                // An HTTP code that StatusCode does not recognise falls back to NETWORK_ERROR, and
                // the server's response message is kept.
                statusCode = StatusCode.fromValue(nfError.responseCode)
                    ?: StatusCode.NETWORK_ERROR
                responseMsg = nfError.responseMessage
            }
            else -> {
                throwable = null
                statusCode = StatusCode.NETWORK_ERROR
                responseMsg = null
            }
        }
        // The message falls back to the status code's name when there is no response message. For
        // example, an Unavailable error gives the message "INIT_SERVICE_TIMEOUT" along with that
        // code's numeric value as a string.
        ErrorDetails(
            responseMsg ?: statusCode.name,
            statusCode.value.toString(),
            false,
            Log.getStackTraceString(throwable),
            null
        )
    }

    is Outcome.Success ->
        null
}

/** A utility to convert notification flags to PushNotificationTypes. */
fun NotificationSettings.toNotificationTypes(): Array<PushNotificationType> =
    ArrayList<PushNotificationType>()
        .also { list ->
            if (canShowBadge()) {
                // Types are added in a fixed order: badge, then sound, then alert. Each is added
                // only when its flag is true, so when all three are false the array is empty.
                list.add(PushNotificationType.badge)
            }
            if (isSoundEnabled()) {
                list.add(PushNotificationType.sound)
            }
            if (areNotificationsEnabled()) {
                list.add(PushNotificationType.alert)
            }
        }
        .toTypedArray()
