/*
 * Apollo HTTP engine that queues each request on a DataRequestSender as a
 * NetflixApolloMslVolleyRequest and suspends until the listener answers. The Callback resumes the
 * continuation with a built HttpResponse or an ApolloNetworkException. Cancelling the coroutine
 * cancels the queued request. A failed enqueue goes through the same Callback, so the caller sees
 * it as a network error.
 */
package com.netflix.nfgsdk.internal.graphql.impl.network.http

import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.network.http.HttpEngine
import com.netflix.mediaclient.service.a.DataRequestSender
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest.ResponseListener
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.BufferedSource

class MslHttpEngine(
    private val dataRequestSender: DataRequestSender
) : HttpEngine {
    override suspend fun execute(request: HttpRequest): HttpResponse {
        return suspendCancellableCoroutine { continuation ->
            val requestCallback = Callback(continuation)
            val volleyRequest =
                NetflixApolloMslVolleyRequest(request, requestCallback)
            // If addRequest returns false nothing was queued, so the failure is delivered at once
            // to avoid leaving the coroutine suspended with no pending answer.
            if (!dataRequestSender.addRequest(volleyRequest)) {
                requestCallback.onFailure(IOException("Could not add to queue, likely sending when profile not ready?"))
            }
            // Cancelling the waiting coroutine also cancels the volley request, so no response
            // arrives after the caller has given up.
            continuation.invokeOnCancellation { volleyRequest.cancel() }
        }
    }

    override fun dispose() {
    }

    /**
     * Resumes its continuation, so only one of onResponse or onFailure may be called per request; a
     * second resume throws.
     */
    class Callback(private val continuation: CancellableContinuation<HttpResponse>) : ResponseListener {
        override fun onResponse(
            statusCode: Int,
            headers: List<HttpHeader>,
            bodySource: BufferedSource?
        ) {
            // A missing body becomes an exception rather than an empty response, with the status
            // code kept in the message for diagnosis.
            if (bodySource == null) {
                continuation.resumeWithException(NullPointerException("bodySource was null, statusCode = $statusCode"))
            } else {
                continuation.resume(
                    HttpResponse
                        .Builder(statusCode)
                        .body(bodySource)
                        .addHeaders(headers)
                        .build()
                )
            }
        }

        /**
         * A null cause is accepted, and the failure is still raised as an ApolloNetworkException.
         */
        override fun onFailure(e: IOException?) {
            continuation.resumeWithException(
                ApolloNetworkException(
                    message = "Failed to execute GraphQL http network request",
                    platformCause = e
                )
            )
        }
    }
}
