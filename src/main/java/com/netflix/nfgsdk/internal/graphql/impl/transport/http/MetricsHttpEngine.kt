/*
 * Bridges Apollo's HttpEngine onto a DataRequestQueue. execute suspends, wraps the Apollo request
 * and a ResponseListener in a NetflixApolloMslVolleyRequest, and enqueues it. The coroutine
 * resumes once the listener fires. A response with a body resumes with an HttpResponse built from
 * the status, headers and body, while a missing body or any failure resumes with an exception
 * instead.
 */
package com.netflix.nfgsdk.internal.graphql.impl.transport.http

import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.network.http.HttpEngine
import com.netflix.android.volley.AuthFailureError
import com.netflix.mediaclient.service.request.DataRequestQueue
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest.ResponseListener
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.BufferedSource
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MetricsHttpEngine(private val metrics: DataRequestQueue) : HttpEngine {
    override fun dispose() {
    }

    @Throws(AuthFailureError::class)
    override suspend fun execute(request: HttpRequest): HttpResponse = suspendCancellableCoroutine { cont ->
        val listener = object : ResponseListener {
            override fun onResponse(statusCode: Int, headers: List<HttpHeader>, bodySource: BufferedSource?) {
                // A null body is treated as an error rather than as an empty response, so callers
                // always get a readable body source. The status code is kept in the message.
                if (null == bodySource) {
                    cont.resumeWithException(NullPointerException("bodySource was null, statusCode = $statusCode"))
                    return
                }
                cont.resume(HttpResponse.Builder(statusCode).body(bodySource).addHeaders(headers).build())
            }

            override fun onFailure(e: IOException?) {
                cont.resumeWithException(ApolloNetworkException("Failed to execute GraphQL http network request", e))
            }
        }

        val volleyRequest = NetflixApolloMslVolleyRequest(request, listener)
        // A rejected enqueue is reported through the same listener, so the caller sees an
        // ApolloNetworkException wrapping this IOException.
        if (!metrics.addDataRequest(volleyRequest)) {
            listener.onFailure(IOException("Could not add to queue, likely sending when profile not ready?"))
        }

        // When the calling coroutine is cancelled, cancelRequest is called on the queued request.
        cont.invokeOnCancellation {
            volleyRequest.cancelRequest()
        }

    }
}
