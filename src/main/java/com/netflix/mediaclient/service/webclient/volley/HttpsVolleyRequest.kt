/*
 * A data request sent straight to the server over HTTPS (beside MSL): a POST of the body that the
 * subclass gives, with the headers it puts in. A 2xx answer is parsed by the subclass and handed to
 * it; a failure reaches it as an SDK status (no connection, server error or other network error).
 */
package com.netflix.mediaclient.service.webclient.volley

import com.android.volley.NetworkResponse
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.VolleyError
import com.netflix.android.volley.Request
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import java.nio.charset.StandardCharsets

abstract class HttpsVolleyRequest<T>(@JvmField var url: String?) :
    Request<T>(Method.POST, url), NetflixDataRequest {
    private val requestHeaders: MutableMap<String, String> = HashMap()

    /** The headers the request goes out with; subclasses put theirs in. */
    fun requestHeaders(): MutableMap<String, String> = requestHeaders

    /** Whether the request asks the server for the user's tokens. */
    abstract fun requestsUserTokens(): Boolean

    /** Parses a successful answer from its headers and body. */
    abstract fun parseResponse(responseHeaders: MutableMap<String, String>, responseBody: String): T

    /** Takes the failure of the request. */
    abstract fun onFailure(status: Status)

    /** The request body as given. */
    abstract fun rawBody(): String

    /** The request body as sent. */
    abstract fun bodyToSend(): String

    /** The log tag of the request. */
    abstract fun logTag(): String

    /** Takes the parsed answer on the main thread. */
    abstract fun onResponse(response: T?)

    /** The kind of request (a NetworkRequestType). */
    abstract fun requestType(): Any

    /** Cancels the request: no answer is delivered afterwards. */
    fun cancelRequest() = cancel()

    override fun getUrl(): String = url ?: ""

    override fun getHeaders(): MutableMap<String, String> = requestHeaders

    override fun getBodyContentType(): String = "application/json; charset=utf-8"

    override fun getBody(): ByteArray = bodyToSend().toByteArray(StandardCharsets.UTF_8)

    override fun parseNetworkResponse(response: NetworkResponse): Response<T> =
        try {
            val body = String(response.data ?: ByteArray(0), StandardCharsets.UTF_8)
            Response.success(parseResponse(response.headers?.toMutableMap() ?: HashMap(), body), null)
        } catch (e: Exception) {
            Log.e(logTag(), "Failed to parse response of $url", e)
            Response.error(ParseError(e))
        }

    override fun deliverResponse(response: T) {
        onResponse(response)
    }

    override fun deliverError(error: VolleyError) {
        val httpStatus = error.networkResponse?.statusCode
        val status = NetflixStatus(
            when {
                error is NoConnectionError -> StatusCode.NO_CONNECTIVITY
                httpStatus != null -> StatusCode.SERVER_ERROR
                else -> StatusCode.NETWORK_ERROR
            }
        )
        status.setMessage(if (httpStatus != null) "HTTP $httpStatus from $url" else error.toString())
        status.setCause(error)
        Log.w(logTag(), "Request to $url failed: ${status.message}")
        onFailure(status)
    }
}
