/*
 * Turns an Apollo HttpRequest into a Volley request sent over HTTPS to the request's URL (the MSL
 * library is not in this build). The constructor reads the request
 * headers, and rawBody and bodyToSend turn the Apollo body into a string. The Volley
 * callbacks parseResponse and onFailure pass a success or a failure to the optional Listener, which is the
 * only place results go.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.api.http.HttpRequest
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.NetworkRequestType
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject
import java.io.IOException

/**
 * GraphQL request sent via Volley (over HTTPS here, beside MSL). It builds the request from the provided Apollo request
 * but then does its own IO/callbacks, handing the responses to the listener as OkHttp content.
 */
class NetflixApolloMslVolleyRequest(
    private val request: HttpRequest,
    private val listener: ResponseListener?
) :
    HttpsVolleyRequest<String>(request.url) {
    private val userTokensRequested: Boolean

    init {
        request.headers.forEach {
            requestHeaders().put(it.name, it.value)
        }
        // Only a header value of "true", in any letter case, gives true; a missing header, "1" or
        // "yes" gives false.
        userTokensRequested = request.headers.find { it.name == HEADER_USER_TOKENS }
            ?.value
            ?.toBoolean()
            ?: false
    }

    override fun requestsUserTokens() = userTokensRequested

    /**
     * The listener always gets status 200, each header as an Apollo HttpHeader and the body string
     * as an OkHttp BufferedSource; the same string is returned unchanged.
     */
    override fun parseResponse(responseHeaders: MutableMap<String, String>, responseBody: String): String {
        listener?.onResponse(
            200,
            responseHeaders
                .map {
                    HttpHeader(
                        it.key,
                        it.value
                    )
                },
            responseBody
                .toResponseBody()
                .source()
        )

        return responseBody
    }

    /**
     * The Status is wrapped as a StatusCodeError inside an IOException; a null message is replaced
     * by text naming the code.
     */
    override fun onFailure(status: Status) {
        listener?.onFailure(
            IOException(
                StatusCodeError(
                    status.statusCode,
                    status.message
                        ?: "Null Status message in NetflixApolloMslVolleyRequest.onFailure with code ${status.statusCode}"
                )
            )
        )
    }

    /**
     * The body is written into an okio Buffer and read back as UTF-8; a request with no body
     * throws IllegalStateException.
     */
    override fun rawBody(): String = run {
        val body = request.body
            ?: throw IllegalStateException("request.body() was null in NetflixApolloVolleyWebClientRequest")
        val buffer = Buffer().apply { body.writeTo(this) }
        buffer.readUtf8()
    }

    /**
     * The body is parsed as a JSONObject and serialized again, so a body that is not a JSON object
     * throws JSONException.
     */
    override fun bodyToSend() = run {
        JSONObject(rawBody()).toString()
    }

    override fun logTag() = "nf_NetflixApolloMslVolleyRequest"

    // The response has already been handed to the listener in parseResponse().
    override fun onResponse(response: String?) {
    }

    override fun requestType(): Any = NetworkRequestType.BROWSE

    interface ResponseListener {
        fun onResponse(statusCode: Int, headers: List<HttpHeader>, bodySource: BufferedSource?)
        fun onFailure(e: IOException?)
    }

    companion object {
        private const val HEADER_USER_TOKENS = "X-Netflix-Internal-Request-User-Tokens"
    }
}
