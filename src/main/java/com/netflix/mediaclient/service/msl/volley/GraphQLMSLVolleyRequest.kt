/*
 * Base for GraphQL requests sent over MSL through Volley, where each subclass supplies an
 * operation name, a preparation hook and a body parser. On the send side, a(map) calls
 * executeRequest, which merges extra parameters, builds a one-entry JSON body from the operation
 * name, attaches user credentials when a session pair exists, and runs the call through
 * MslCallExecutor. MSL failures leave that path as IOException. On the receive side,
 * a(NetworkResponse) checks the response headers, wraps the raw response in HttpResponseData and
 * calls parseResponse, which times parseBody and converts every failure into a VolleyError carried
 * in the Response.
 */
package com.netflix.mediaclient.service.msl.volley

import android.os.SystemClock
import app.config.DefaultMslClient
import app.config.HttpResponseData
import app.config.MslClient
import app.config.MslRequestState
import app.endpoint.ServiceEndpoint
import app.msl.AbstractMslAuthData
import app.request.RequestPriority
import app.resources.ResourceUtils
import auth.devicestore.HttpResult
import auth.devicestore.MslCallExecutor
import auth.devicestore.MslRequestParams
import auth.devicestore.MslResponseHandler
import com.netflix.android.volley.NetworkResponse
import com.netflix.android.volley.Response
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.TextUtil
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import crypto.widevine.RequestHeader
import msl.header.MessageHeader
import java.io.IOException
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Collections
import org.json.JSONException
import org.json.JSONObject

abstract class GraphQLMSLVolleyRequest : MSLVolleyRequest()
{
    companion object
    {
        // These log texts, header keys and method names are all assigned in initStrings when the
        // companion loads.
        private var defaultHeaderValue = ""
        private var credentialLogPrefix = ""
        private var secondHeaderKey = ""
        private var thirdHeaderKey = ""
        private var responseLabel = ""
        private var logSeparator = ""
        private var operationJsonKey = ""
        private var headerKey = ""
        private var responseDataErrorMessage = ""
        private var secondHeaderParseErrorMessage = ""
        private var primaryMethodName = ""
        private var alternateMethodName = ""
        private var requestLogMessage = ""
        private var elapsedLogSeparator = ""
        private var extraHeaderKey = ""
        private var urlLogPrefix = ""
        private var firstHeaderParseErrorMessage = ""
        private var noHeadersMessage = ""
        private var elapsedLogPrefix = ""
        private var errorLogTag = ""
        private var jsonErrorMessage = ""
        private var parameterName = ""
        private var bodyLogMessage = ""
        private var parsedResponseMessage = ""
        private var extraParamsErrorMessage = ""
        private var parseStartMessage = ""
        private var requestLogPrefix = ""
        private var sessionLogPrefix = ""
        private var errorLogPrefix = ""
        private var logTag = ""
        private var headersLogSeparator = ""
        private var defaultExtraValue = ""
        private var firstHeaderKey = ""
        private var emptyResponseMessage = ""
        private var headersLogPrefix = ""
        private var mslErrorMessage = ""

        init
        {
            initStrings(false)
        }

        fun initStrings(x: Boolean)
        {
            if (x)
            {
                GraphQLMSLVolleyRequest.initStrings(false)
            }
            defaultHeaderValue = LogoutOnReadyListener.decodeString("")
            credentialLogPrefix = LogoutOnReadyListener.decodeString("")
            secondHeaderKey = LogoutOnReadyListener.decodeString("")
            thirdHeaderKey = LogoutOnReadyListener.decodeString("")
            responseLabel = LogoutOnReadyListener.decodeString("")
            logSeparator = LogoutOnReadyListener.decodeString("")
            operationJsonKey = LogoutOnReadyListener.decodeString("")
            headerKey = LogoutOnReadyListener.decodeString("")
            responseDataErrorMessage = LogoutOnReadyListener.decodeString("")
            secondHeaderParseErrorMessage = LogoutOnReadyListener.decodeString("")
            primaryMethodName = LogoutOnReadyListener.decodeString("")
            alternateMethodName = LogoutOnReadyListener.decodeString("")
            requestLogMessage = LogoutOnReadyListener.decodeString("")
            elapsedLogSeparator = LogoutOnReadyListener.decodeString("")
            extraHeaderKey = LogoutOnReadyListener.decodeString("")
            urlLogPrefix = LogoutOnReadyListener.decodeString("")
            firstHeaderParseErrorMessage = LogoutOnReadyListener.decodeString("")
            noHeadersMessage = LogoutOnReadyListener.decodeString("")
            elapsedLogPrefix = LogoutOnReadyListener.decodeString("")
            errorLogTag = LogoutOnReadyListener.decodeString("")
            jsonErrorMessage = LogoutOnReadyListener.decodeString("")
            parameterName = LogoutOnReadyListener.decodeString("")
            bodyLogMessage = LogoutOnReadyListener.decodeString("")
            parsedResponseMessage = LogoutOnReadyListener.decodeString("")
            extraParamsErrorMessage = LogoutOnReadyListener.decodeString("")
            parseStartMessage = LogoutOnReadyListener.decodeString("")
            requestLogPrefix = LogoutOnReadyListener.decodeString("")
            sessionLogPrefix = LogoutOnReadyListener.decodeString("")
            errorLogPrefix = LogoutOnReadyListener.decodeString("")
            logTag = LogoutOnReadyListener.decodeString("")
            headersLogSeparator = LogoutOnReadyListener.decodeString("")
            defaultExtraValue = LogoutOnReadyListener.decodeString("")
            firstHeaderKey = LogoutOnReadyListener.decodeString("")
            emptyResponseMessage = LogoutOnReadyListener.decodeString("")
            headersLogPrefix = LogoutOnReadyListener.decodeString("")
            mslErrorMessage = LogoutOnReadyListener.decodeString("")
        }
    }

    /**
     * Callers see MSL failures only as IOException: the MSL exception is wrapped, or its unwrapped
     * cause is rethrown when that cause is already an IOException.
     */
    final override fun a(map: HashMap<String, String>): HttpResult
    {
        return try
        {
            executeRequest(map)
        }
        catch (e: MslErrorException)
        {
            // The exception goes to the inherited a overload before it is wrapped.
            a(e)
            throw IOException(e)
        }
        catch (e: MslException)
        {
            Log.errorWithThrowable(logTag, mslErrorMessage, e)
            // A cause, when present, is unwrapped through MSLVolleyRequest.a, so an underlying
            // network IOException is rethrown unchanged instead of being wrapped again.
            val exception: Throwable? = if (e.cause == null) e else MSLVolleyRequest.a(e.cause)
            if (exception is IOException)
            {
                throw exception
            }
            throw IOException(e)
        }
    }

    fun executeRequest(map: HashMap<String, String>): HttpResult
    {
        Log.debugFormat(logTag, requestLogMessage, javaClass.simpleName)
        val mslClient: MslClient = this.u
        // Entries from f() overwrite same-key entries in map; if f() throws or returns null, the
        // map is left as it was and only the failure is logged.
        map.putAll(try
        {
            f() as Map<String, String>?
        }
        catch (e: Throwable)
        {
            Log.errorWithThrowable(errorLogTag, extraParamsErrorMessage, e)
            null
        } ?: emptyMap())
        // The same JSON text is used twice: as the RequestHeader body and, converted to UTF-8
        // bytes, as the MSL message payload.
        val headerData = w()
        // c equal to 0 selects primaryMethodName; any other value selects alternateMethodName.
        val requestHeader = RequestHeader(A, if (c == 0) primaryMethodName else alternateMethodName, map, null, headerData)
        if (Log.enabled)
        {
            Log.debug(logTag, "$urlLogPrefix$y")
            Log.debug(logTag, "$requestLogPrefix$requestHeader")
        }
        // User id and auth data are taken only when a session pair exists; otherwise both stay
        // null and hasAuthData is false, so the message is built without user credentials.
        val registry: MSLUserCredentialRegistry? = mMslSessionPair
        val notify: String?
        val data: AbstractMslAuthData?
        if (registry != null)
        {
            notify = registry.getUserId()
            data = mMslSessionPair.getAuthData()
            if (Log.enabled)
            {
                Log.debug(logTag, "$sessionLogPrefix$notify")
                Log.debug(logTag, "$credentialLogPrefix$data")
            }
        }
        else
        {
            notify = null
            data = null
        }
        val url = y
        // A blank request body cannot be sent.
        if (TextUtil.isBlank(headerData))
        {
            // NullPointerException matches neither catch in a(map), so it reaches the caller
            // without being wrapped in IOException.
            throw NullPointerException()
        }
        val bytes = headerData.toByteArray(StandardCharsets.UTF_8)
        val hasAuthData = data != null
        // The value of m(), the request priority, is passed as the type to both buildUrl and
        // MslRequestParams.
        val type = m()
        val emptyList = Collections.emptyList<Any>()
        val requiresSession = isSessionRequired()
        // Only DefaultMslClient is supported here; any other MslClient implementation fails with
        // ClassCastException.
        val client = mslClient as DefaultMslClient
        val responseHandler: MslResponseHandler = MslCallExecutor(client)
        val requestUrl: URL = client.buildUrl(type, url)
        val message: MessageHeader = client.createMessage(bytes, notify, data, hasAuthData, requiresSession)
        val state = MslRequestState()
        val params = MslRequestParams(client.context, client.config, requestUrl, map, type, emptyList)
        state.params = params
        // The connection is opened with the same params stored on the state, so the handler reads
        // a consistent URL, headers and type.
        state.connection = client.transport.open(client.mslContext, message, params)
        try
        {
            return responseHandler.handle(state)
        }
        finally
        {
            // The state is released whether handle returns or throws.
            ResourceUtils.release(state)
        }
    }

    final override fun y()
    {
        // The endpoint's address is turned into its external URL form and passed to c; a q that is
        // not a ServiceEndpoint throws ClassCastException.
        c((this.q as ServiceEndpoint).address.toUrl().toExternalForm())
        return
    }

    final override fun a(response: NetworkResponse): Response<Any?>
    {
        // The inherited handling runs first, before any headers are read.
        super.a(response)
        val headers = response.c
        if (headers != null)
        {
            val firstHeader = headers[firstHeaderKey] as String?
            val secondHeader = response.c[secondHeaderKey] as String?
            C = response.c[thirdHeaderKey] as String?
            if (Log.enabled)
            {
                Log.debug(logTag, "$headersLogPrefix$firstHeader$logSeparator$secondHeader$headersLogSeparator$C")
            }
            // The first two header values are only checked for being numeric; a bad value is
            // logged and response processing continues.
            if (!TextUtil.isBlank(secondHeader))
            {
                try
                {
                    secondHeader!!.toLong()
                }
                catch (e: Throwable)
                {
                    Log.errorWithThrowable(logTag, secondHeaderParseErrorMessage, e)
                }
            }
            if (!TextUtil.isBlank(firstHeader))
            {
                try
                {
                    firstHeader!!.toLong()
                }
                catch (e: Throwable)
                {
                    Log.errorWithThrowable(logTag, firstHeaderParseErrorMessage, e)
                }

            }
        }
        else
        {
            // A response without headers only logs a warning, and body parsing still goes ahead.
            Log.warn(logTag, noHeadersMessage)
        }
        val data = response.b
        val responseData: HttpResponseData
        try
        {
            Log.debug(logTag, parseStartMessage)
            responseData = HttpResponseData(responseLabel, response.c, response.a, data)
        }
        catch (e: Throwable)
        {
            Log.errorWithThrowable(logTag, responseDataErrorMessage, e)
            // If HttpResponseData cannot be built, the Response carries a ParseException instead
            // of a parsed result.
            return Response(ParseException(e))
        }
        val parsed: Any?
        try
        {
            parsed = parseResponse(responseData)
            if (Log.enabled)
            {
                Log.debugFormat(logTag, parsedResponseMessage, parsed)
            }
        }
        catch (exception: Exception)
        {
            // Every failure reaches Volley as a VolleyError: existing ones are passed through, and
            // other exceptions, such as ParsingException for a null body, are wrapped.
            if (exception is VolleyError)
            {
                return Response(exception)
            }
            return Response(VolleyError(exception))
        }
        if (parsed == null)
        {
            return Response(ParseException(emptyResponseMessage))
        }
        return Response(parsed, null)
    }

    @Throws(VolleyError::class)
    fun parseResponse(responseData: HttpResponseData): Any
    {
        // B holds the start time and is replaced by the elapsed time after a successful parse; for
        // example, a start at 1000 ms and an end at 1250 ms leave B = 250. After a failure B keeps
        // the start timestamp.
        B = SystemClock.elapsedRealtime()
        val parsedBody: String?
        try
        {
            // The inherited a overload runs on the response before the body is parsed, and
            // anything it throws follows the same path as a parse failure.
            a(responseData)
            parsedBody = parseBody(responseData.bodyAsString())
        }
        catch (exception: Exception)
        {
            val isErrorResponse = exception is StatusCodeError
            // StatusCodeError is rethrown without logging; every other exception is logged, then
            // rethrown if it is already a VolleyError or wrapped in one.
            if (!isErrorResponse)
            {
                Log.errorFormatWithThrowable(errorLogTag, exception, "$errorLogPrefix${exception.message}")
            }
            if (isErrorResponse)
            {
                throw exception as VolleyError
            }
            if (exception is VolleyError)
            {
                throw exception
            }
            throw VolleyError(exception)
        }
        B = SystemClock.elapsedRealtime() - B
        if (Log.enabled)
        {
            Log.verbose(logTag, "$elapsedLogPrefix$B$elapsedLogSeparator$javaClass")
        }
        if (parsedBody == null)
        {
            // A null result from parseBody becomes ParsingException, which a(NetworkResponse)
            // turns into an error Response.
            throw ParsingException()
        }
        return parsedBody
    }

    /**
     * Returns false by default; a subclass overrides it to return true, and the value is passed to
     * createMessage when the MSL message is built.
     */
    open fun isSessionRequired(): Boolean
    {
        return false
    }
    abstract fun getOperationName(): String
    abstract fun prepareRequest()
    abstract fun parseBody(body: String): String?
    override fun m(): Any?
    {
        // The same value also serves as the type for URL building and request params in
        // executeRequest.
        return RequestPriority.DEFAULT
    }

    /**
     * The order is fixed: the extra header is set, then the subclass hook prepareRequest runs,
     * then headerKey is set. Because the method is final, this order cannot be changed by a
     * subclass.
     */
    final override fun u(): MutableMap<String, String>
    {
        val u = super.u()
        u[extraHeaderKey] = defaultExtraValue
        prepareRequest()
        u[headerKey] = defaultHeaderValue
        return u
    }

    /**
     * The body is a one-entry JSON object that maps operationJsonKey to the operation name. If put
     * fails, the error is only logged and the empty object's text is returned.
     */
    override fun w(): String
    {
        val operationName = getOperationName()
        Log.debugFormat(logTag, bodyLogMessage, operationName)
        val json = JSONObject()
        try
        {
            json.put(operationJsonKey, operationName)
        }
        catch (e: JSONException)
        {
            Log.errorWithThrowable(logTag, jsonErrorMessage, e)
        }

        return json.toString()
    }
}
