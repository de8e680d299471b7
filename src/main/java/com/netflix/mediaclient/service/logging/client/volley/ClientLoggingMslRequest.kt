/*
 * Builds and sends MSL-wrapped Volley requests that upload client logging data at low priority,
 * and hands the reply back to a subclass. prepareRequest resolves the URL and lets the subclass
 * reset its state. buildRequest then gathers parameters and body, logs them when logging is on,
 * reads the user id and auth data from the credential registry, and passes everything to
 * buildMslRequest. On the way back, parseNetworkResponse logs selected headers and routes the body
 * through parseResponse to handleResponseBytes, wrapping any failure as a Volley error. Every log
 * text, header name and the URL payload key come from companion fields that initStrings fills when
 * the companion is first loaded.
 */
package com.netflix.mediaclient.service.logging.client.volley

import android.os.SystemClock
import app.msl.AbstractMslAuthData
import com.netflix.android.org.json.JSONException
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.Request
import com.netflix.android.volley.Response
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.TextUtil
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import auth.devicestore.HttpResult
import java.io.IOException
import java.net.MalformedURLException
import java.nio.charset.StandardCharsets
import request.RequestPriority
import service.ServiceEndpoint

abstract class ClientLoggingMslRequest : MSLVolleyRequest() {

    /**
     * Builds the request from the given header map. If fetching parameters at the top fails, the
     * error is only logged and params stays null, so the debug dump reports no parameters.
     * buildMslRequest receives its own fresh f() result rather than the params local.
     */
    final override fun `buildRequest`(headerMap: HashMap<String, String>): HttpResult? {
        var params: Map<String, String>? = null
        try {
            params = f()
        } catch (th: Throwable) {
            Log.errorWithThrowable(errorMessage, ioErrorMessage, th)
        }
        try {
            val reqBody = getRequestBody()
            // The credentials key is looked up only when requestMode is 0; in any other mode it is
            // null, and here it is used only for logging.
            val credentialsKey = if (requestMode != 0) null else MSLVolleyRequest.getCredentialsKey()
            if (Log.enabled) {
                Log.d(logTag, classNamePrefix + this.`javaClass`.simpleName)
                Log.d(logTag, requestPrefix + requestLabel)
                Log.d(logTag, bodyPrefix + reqBody)
                Log.d(logTag, credentialsPrefix + credentialsKey)
                Log.d(logTag, responseCodePrefix + responseCode)
                // A size below 1 means empty, so null and empty parameter maps both print the
                // single no-parameters message.
                if (params == null || params.size < 1) {
                    Log.d(logTag, noParamsMessage)
                } else {
                    for (key in params.keys) {
                        Log.d(logTag, paramPrefix + key + keyValueSeparator + params[key])
                    }
                }
                if (headerMap.size < 1) {
                    Log.d(logTag, noHeadersMessage)
                } else {
                    for (key in headerMap.keys) {
                        val value = headerMap[key]
                        Log.d(logTag, headerPrefix + key + keyValueSeparator + value)
                    }
                }
            }
            var credential: AbstractMslAuthData?
            var userData: String? = null
            // Without a registry, both the user id and the auth data go to buildMslRequest as
            // null.
            if (credentialRegistry != null) {
                userData = credentialRegistry.getUserId()
                credential = credentialRegistry.getAuthData()
                if (Log.enabled) {
                    Log.d(logTag, userIdPrefix + userData)
                    Log.d(logTag, cryptoContextPrefix + credential)
                }
            } else credential = null
            Log.d(logTag, requestEndMessage)
            return buildMslRequest(
                reqBody.toByteArray(StandardCharsets.UTF_8),
                f(), userData, credential
            );
        } catch (th: JSONException) {
            // JSON failures and both kinds of MSL failure are each logged and rethrown as
            // IOException, so callers see one failure type; an MslErrorException is also passed to
            // handleMslError before it is rethrown.
            Log.errorWithThrowable(logTag, jsonErrorMessage, th)
            throw IOException(th)
        } catch (th: MslErrorException) {
            Log.errorWithThrowable(logTag, mslErrorMessage, th)
            handleMslError(th)
            throw IOException(th)
        } catch (th: MslException) {
            Log.errorWithThrowable(logTag, mslExceptionMessage, th)
            throw IOException(th)
        }
    }

    /**
     * Hands the response body to [handleResponseBytes] and times the parse.
     */
    @Throws(VolleyError::class)
    fun `parseResponse`(data: ByteArray?): Any? {
        // parseTimeMs first holds the start timestamp and becomes the elapsed time further down.
        // For example, a start of 1000 and an end of 1025 store 25.
        parseTimeMs = SystemClock.elapsedRealtime()
        var result: Any? = null
        try {
            handleResponseBytes(data)
            // The returned value is emptyResult, not anything decoded from the bytes. It is
            // non-null, so parseNetworkResponse treats a normal return as success.
            result = emptyResult
        } catch (e: Exception) {
            // A StatusCodeError is not logged. It and any ParsingException are rethrown unchanged;
            // every other exception is wrapped in a VolleyError.
            val statusError = e is StatusCodeError
            if (!statusError) {
                Log.errorFormatWithThrowable(logTag, e, exceptionMessagePrefix + e.message)
            }
            if (e !is ParsingException && !statusError) {
                throw VolleyError(e)
            } else {
                throw e
            }
        }
        parseTimeMs = SystemClock.elapsedRealtime() - parseTimeMs
        if (Log.enabled) {
            Log.v(logTag, elapsedPrefix + parseTimeMs + classSeparator + this.javaClass)
        }
        return result
    }

    final override fun prepareRequest() {
        // endpointConfig must be a ServiceEndpoint, or the cast throws. resetState runs before the
        // URL is set, so subclass state is cleared for each prepared request.
        val url = (endpointConfig as ServiceEndpoint).endpointResolver;
        resetState()
        setUrl(url.buildUrl(payloadKey))
    }

    /**
     * Parsing response
     */
    final override fun `parseNetworkResponse`(response: NetworkResponse?): Response<Any?>? {
        val headers = if (response != null) response.headers else null;
        if (response != null && headers != null) {
            val date = headers[timestampHeader]
            val length = headers[lengthHeader];
            // The cache header value is kept on the instance for later use; the date and length
            // values are used only in the checks below.
            cacheHeaderValue = headers[cacheHeader]
            if (Log.enabled) {
                Log.d(logTag, responseLogPrefix + date + timestampSeparator + length + statusSeparator + cacheHeaderValue)
            }
            // The length and date headers are only test-parsed as Long and the result is thrown
            // away. A value such as "abc" logs an error but does not stop the response from being
            // parsed.
            if (!TextUtil.isBlank(length)) {
                try {
                    length!!.toLong();
                } catch (th: Throwable) {
                    Log.errorWithThrowable(logTag, invalidLengthMessage, th)
                }
            }
            if (!TextUtil.isBlank(date)) {
                try {
                    date!!.toLong();
                } catch (th: Throwable) {
                    Log.errorWithThrowable(logTag, invalidDateMessage, th)
                }
            }
        } else {
            Log.w(logTag, nullResponseMessage)
        }
        val parsed: Any?
        try {
            // A null response fails here with a NullPointerException. The catch below turns it
            // into a VolleyError response, after the warning above has already been logged.
            parsed = `parseResponse`(response!!.data)
            if (Log.enabled) {
                Log.d(logTag, responseBodyPrefix + String(response.data))
            }
        } catch (e: Exception) {
            // Errors that are already VolleyErrors pass through unchanged; any other exception is
            // wrapped so that Volley always receives a VolleyError.
            return if (e is VolleyError) Response<Any?>(e) else Response<Any?>(
                VolleyError(e)
            )
        }

        // A null parse result becomes a ParseException error response instead of a success
        // carrying null.
        if (parsed == null) {
            return Response<Any?>(ParseException(parseErrorMessage))
        }
        // Success is returned with no cache entry, so Volley does not cache this response.
        return Response<Any?>(parsed, null)
    }

    /**
     * Preparing MSL request.
     */
    @Throws(MalformedURLException::class)
    abstract fun buildMslRequest(
        data: ByteArray?, map: Map<String, String>?,
        user: String?, credential: AbstractMslAuthData?
    ): HttpResult?

    abstract fun resetState()

    /**
     * The subclass consumes the raw body here. Whatever it throws decides, in parseResponse,
     * whether the error is rethrown as is or wrapped.
     */
    abstract fun `handleResponseBytes`(data: ByteArray?)

    /**
     * Logging uploads are given low priority in the Volley queue.
     */
    override fun `getPriority`(): Request.Priority {
        return Request.Priority.LOW
    }

    /**
     * All requests share one tag, so they can be found or cancelled together by that tag.
     */
    override fun `getTag`(): Any? {
        return RequestPriority.TAG
    }

    /**
     * These shared text fields are lateinit, so reading one before initStrings has run would
     * throw; the init block below runs it when the companion loads.
     */
    companion object {

        lateinit var keyValueSeparator: String
        lateinit var ioErrorMessage: String
        lateinit var parseErrorMessage: String
        lateinit var requestPrefix: String
        lateinit var noHeadersMessage: String
        lateinit var paramPrefix: String
        lateinit var responseCodePrefix: String
        lateinit var headerPrefix: String
        lateinit var credentialsPrefix: String
        lateinit var nullResponseMessage: String
        lateinit var requestEndMessage: String
        lateinit var emptyResult: String
        lateinit var lengthHeader: String
        lateinit var jsonErrorMessage: String
        lateinit var invalidDateMessage: String
        lateinit var noParamsMessage: String
        lateinit var cacheHeader: String
        lateinit var logTag: String
        lateinit var mslExceptionMessage: String
        lateinit var responseBodyPrefix: String
        lateinit var statusSeparator: String
        lateinit var errorMessage: String
        lateinit var bodyPrefix: String
        lateinit var classNamePrefix: String
        lateinit var payloadKey: String
        lateinit var timestampHeader: String
        lateinit var classSeparator: String
        lateinit var invalidLengthMessage: String
        lateinit var mslErrorMessage: String
        lateinit var exceptionMessagePrefix: String
        lateinit var elapsedPrefix: String
        lateinit var responseLogPrefix: String
        lateinit var timestampSeparator: String
        lateinit var cryptoContextPrefix: String
        lateinit var userIdPrefix: String
        lateinit var nullCheckMessage: String

        /**
         * Running initStrings(false) here assigns every field before any instance can read it.
         */
        init {
            initStrings(false);
        }

        /**
         * String initialization.
         */
        fun initStrings(force: Boolean) {
            // With force true, the nested call assigns every field and the lines below then assign
            // them all again; with false, each field is assigned once.
            if (force) {
                initStrings(false);
            }
            mslExceptionMessage = StringDecoder.decode("")
            invalidDateMessage = StringDecoder.decode("")
            responseBodyPrefix = StringDecoder.decode("")
            keyValueSeparator = StringDecoder.decode("")
            elapsedPrefix = StringDecoder.decode("")
            responseLogPrefix = StringDecoder.decode("")
            requestPrefix = StringDecoder.decode("")
            errorMessage = StringDecoder.decode("")
            headerPrefix = StringDecoder.decode("")
            emptyResult = StringDecoder.decode("")
            exceptionMessagePrefix = StringDecoder.decode("")
            timestampHeader = StringDecoder.decode("")
            credentialsPrefix = StringDecoder.decode("")
            timestampSeparator = StringDecoder.decode("")
            userIdPrefix = StringDecoder.decode("")
            payloadKey = StringDecoder.decode("")
            bodyPrefix = StringDecoder.decode("")
            nullResponseMessage = StringDecoder.decode("")
            cryptoContextPrefix = StringDecoder.decode("")
            jsonErrorMessage = StringDecoder.decode("")
            classNamePrefix = StringDecoder.decode("")
            responseCodePrefix = StringDecoder.decode("")
            classSeparator = StringDecoder.decode("")
            logTag = StringDecoder.decode("")
            cacheHeader = StringDecoder.decode("")
            requestEndMessage = StringDecoder.decode("")
            noParamsMessage = StringDecoder.decode("")
            parseErrorMessage = StringDecoder.decode("")
            statusSeparator = StringDecoder.decode("")
            paramPrefix = StringDecoder.decode("")
            noHeadersMessage = StringDecoder.decode("")
            invalidLengthMessage = StringDecoder.decode("")
            mslErrorMessage = StringDecoder.decode("")
            lengthHeader = StringDecoder.decode("")
            ioErrorMessage = StringDecoder.decode("")
            nullCheckMessage = StringDecoder.decode("")
        }
    }

}
