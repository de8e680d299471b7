/*
 * Sends a revoke-consent mutation built from the error controller's input and passes the possibly
 * null payload to controller.handleResponse. On any exception it builds a status and records it in
 * three places in a fixed order: the local log, an ErrorOccurred analytics event, and finally the
 * controller's failure listener. The companion fills its log strings through
 * DataRequestCoroutine.decodeString, so loading this class also loads that class's companion and
 * key table.
 */
package com.netflix.mediaclient.service.msg

import app.graphql.RevokePushConsentData
import app.graphql.RevokePushConsentMutation
import app.lifecycle.StatusMessageError
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider

internal class FailureReportCoroutine(private val controller: ErrorController) {

    companion object {
        private var errorMessage = ""
        private var logPrefix = ""
        private var logTag = ""

        init
        {
            initStrings(false)
        }

        fun initStrings(x: Boolean)
        {
            if (x)
            {
                FailureReportCoroutine.initStrings(false)
            }
            errorMessage = DataRequestCoroutine.decodeString("")
            logPrefix = DataRequestCoroutine.decodeString("")
            logTag = DataRequestCoroutine.decodeString("")
        }
    }

    suspend fun run()
    {
        try
        {
            val input = RevokePushConsentMutation(controller.requestInput)
            val response = controller.graphQLRepository.execute(input) as ApolloResponse<*>
            // Reads data directly instead of asserting no errors, so a response carrying GraphQL
            // errors reaches handleResponse, possibly with null data, rather than the catch block.
            val data: RevokePushConsentData? = response.data as RevokePushConsentData?
            controller.handleResponse(data)
        }
        catch (exception: Exception)
        {
            // ApolloNetworkException maps to NETWORK_ERROR; any other failure, including a wrong
            // response type, maps to ERROR_REPORT_FAILED.
            val errorStatus: Status = StatusMessageError(if (exception is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.ERROR_REPORT_FAILED)
            Log.error(logTag, "$logPrefix$errorStatus")
            // The event carries the status code's name and its numeric value as a string, together
            // with the current game play session id.
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.notification,
                    ErrorDetails(errorStatus.getStatusCode().name, errorStatus.getStatusCode().value.toString(), false, null, null),
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            )
            // The listener is notified only after both the log line and the analytics event have
            // been sent.
            controller.failureListener.onFailure(errorStatus)
        }
    }
}
