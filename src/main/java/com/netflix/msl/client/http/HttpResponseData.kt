/*
 * Holds an HTTP response's status code, body, headers and not-modified flag, plus a companion of
 * separate static helpers. The helpers turn JSON trees into plain maps and lists, map Volley
 * errors to StatusCode and NetflixStatus values, read a stream into text, pick the API edge stack,
 * hide the soft keyboard, share one lazily built ExtLogger, and turn a RequestConfig into an
 * outgoing MSL message. Apart from the cached ExtLogger, the helpers keep no state between calls.
 */
package com.netflix.msl.client.http

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.netflix.android.org.json.JSONArray
import com.netflix.android.org.json.JSONException
import com.netflix.android.org.json.JSONObject
import com.netflix.android.volley.ServerError
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.deviceauth.EdgeStack
import com.netflix.mediaclient.service.user.ExtLogger
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.DebugConfig
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.msl.MslCryptoException
import com.netflix.msl.MslEntityAuthException
import com.netflix.msl.client.MslClientContext
import com.netflix.msl.client.config.RequestConfig
import com.netflix.msl.client.entity.EntityAuthData
import com.netflix.msl.codec.TextCodec
import com.netflix.msl.message.MslMessage
import com.netflix.msl.message.OutgoingMessage
import com.netflix.msl.service.ServiceAuthData
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

open class HttpResponseData(
        @JvmField var statusCode: Int = 0,
        @JvmField var data: ByteArray? = null,
        @JvmField var headers: Map<String, String>? = null,
        @JvmField var notModified: Boolean = false) {

    /**
     * This is a shortcut for a normal response: status 200 and notModified false.
     */
    constructor(data: ByteArray?, headers: Map<String, String>?) : this(200, data, headers, false)

    companion object {
        // Built on the first getExtLogger call and reused for the life of the process.
        private var extLogger: ExtLogger? = null

        @JvmStatic
        inline fun logError(t: Throwable? = null, msg: String? = null, vararg tags: Any?) {

        }

        // Works recursively, so nested objects and arrays at any depth become maps and lists.
        // JSONObject.NULL becomes a Kotlin null. Example: {"a":[1,{"b":null}]} becomes a map from
        // "a" to the list [1, {b=null}].
        private fun unwrapJson(value: Any?): Any? {
            return when (value) {
                JSONObject.NULL -> null
                is JSONObject -> jsonObjectToMap(value)
                is JSONArray -> jsonArrayToList(value)
                else -> value
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun jsonObjectToMap(jo: JSONObject): Map<String, Any?> {
            val map = HashMap<String, Any?>()
            val keys = jo.keys()
            while (keys.hasNext()) {
                val key = keys.next() as String
                // Each key's value, as returned by ParseError, goes through unwrapJson, so nested
                // JSON is converted as well.
                map[key] = unwrapJson(jo.ParseError(key))
            }
            return map
        }

        private fun jsonArrayToList(ja: JSONArray): List<Any?> {
            val list = ArrayList<Any?>()
            // Elements are read by index, so the list keeps the array's order.
            for (i in 0 until ja.length()) {
                list.add(unwrapJson(ja.AuthFailureError(i)))
            }
            return list
        }

        @JvmStatic
        inline fun <T1, T2, T3, R> letAll(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R): R? {
            // The block runs only when all three values are non-null. A null result therefore
            // means either that an argument was null or that the block itself returned null.
            return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
        }

        @JvmStatic
        inline fun checkChannel(e: MslClientContext.Channel?) {
            // A missing channel or URL fails fast with IllegalStateException before the URL is
            // validated.
            e ?: throw IllegalStateException("MSL channel and URL not known! This should NOT happen!")
            val url = e.url ?: throw IllegalStateException("MSL URL not known! This should NOT happen!")
            url.validate()
        }

        @JvmStatic
        inline fun resolveEndPoint(context: Context): EdgeStack {
            var edgeStack = EdgeStack.PROD
            if (DebugConfig.DEBUG) {
                val edgeStackPreferenceId = PreferenceUtils.getIntPref(context, "api_stack_preference", -1)
                // The default of -1 means no stack was chosen. Only debug builds with a stored id
                // of 0 or more leave PROD.
                if (edgeStackPreferenceId >= 0) {
                    edgeStack = EdgeStack.fromId(edgeStackPreferenceId)
                }
            }
            Log.debugFormat("endPointUtils", "edgeStack : %s", edgeStack)
            return edgeStack
        }

        /** Translate common IO exception causes to a more specific `StatusCode` type. */
        @JvmStatic
        fun statusCodeForCause(volleyError: VolleyError): StatusCode? {
            // Only the direct cause is examined. An error with no cause, or with any other cause
            // type, yields null so that the caller can use its fallback.
            val t = volleyError.cause ?: return null

            return when (t) {
                is UnknownHostException -> StatusCode.NET_UNKNOWN_HOST_EXCEPTION
                is ConnectException -> StatusCode.NET_CONNECTION_EXCEPTION
                is SocketTimeoutException -> StatusCode.NET_SOCKET_TIMEOUT_EXCEPTION
                else -> null
            }
        }


        @JvmStatic
        fun readStream(inputStream: InputStream?): String {
            val r = BufferedReader(InputStreamReader(inputStream))
            val total = StringBuilder()
            var line: String?
            var keepGoing = true
            try {
                while (keepGoing) {
                    line = r.readLine()
                    if (line != null) {
                        // Every line, the last included, gets '\n' appended, so the text always
                        // ends with a newline when anything was read. Line endings such as "\r\n"
                        // come back as '\n'.
                        total.append(line).append('\n')
                    } else {
                        keepGoing = false
                    }
                }
            } catch (e: IOException) {
            } finally {
                // An IOException while reading is swallowed, so the caller gets whatever was read
                // so far. The stream is closed in either case.
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                }

            }
            return total.toString()
        }

        private fun decodeBody(e: RequestConfig): ByteArray? {
            // Null when there is no encoded payload. A payload that fails to decode throws.
            return e.getEncodedPayload()?.let { TextCodec.decode(it) }
        }

        @JvmStatic
        inline fun hideKeyboard(fragment: Fragment): Boolean {
            // Throws if the fragment has no context. When nothing has focus, a new View is used so
            // that a window token can still be requested.
            val imm = fragment.context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            var view: View? = fragment.activity?.currentFocus
            if (view == null) {
                view = View(fragment.context)
            }
            return imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        // Synchronized so that concurrent first calls build only one ExtLogger. The context from
        // the first call is the one kept, and later contexts are ignored.
        @JvmStatic
        @Synchronized
        fun getExtLogger(context: Context): ExtLogger {
            if (extLogger == null) {
                extLogger = ExtLogger(context)
            }
            return extLogger!!
        }

        @JvmStatic
        fun toNetflixStatus(volleyError: VolleyError, fallBackStatusCode: StatusCode): NetflixStatus {
            val errorMessage = volleyError.message
            // The first matching branch wins. Any null result, such as from a cause not listed in
            // statusCodeForCause, is replaced by fallBackStatusCode. Example: a plain VolleyError
            // caused by SocketTimeoutException maps to NET_SOCKET_TIMEOUT_EXCEPTION.
            val sc = when (volleyError) {
                is ParsingException -> ParsingException.statusCodeFor(errorMessage)
                is ParseException -> StatusCode.RESPONSE_PARSE_ERROR
                is ServerError -> StatusCode.SERVER_ERROR
                is com.netflix.android.volley.NoConnectionError -> StatusCode.NO_CONNECTIVITY
                is StatusCodeError -> volleyError.getStatusCode()
                else ->
                    // check for some specific IOException causes
                    statusCodeForCause(volleyError)
            } ?: fallBackStatusCode
            Log.debug("nf_volleyutils", "getStatus statusCode: " + (sc))
            val ns = NetflixStatus(sc)
            volleyError.cause
            return ns
        }


        @JvmStatic
        @Throws(MslEntityAuthException::class, MslCryptoException::class)
        fun createMslMessage(e: RequestConfig): MslMessage {
            val msg = e.getCredentials()
            // The credentials are split into service authentication (id and key) and entity
            // authentication (entity id only).
            val service = ServiceAuthData(msg.getServiceId(), msg.getServiceKey())
            val entity = EntityAuthData(msg.getEntityId())
            // Headers are encoded with TextCodec while the payload is decoded with it. The payload
            // stays null when the config has no encoded payload.
            val headers = TextCodec.encode(e.getHeaderData())
            val payload = decodeBody(e)
            return OutgoingMessage(e.getRecipient(), headers, service, entity, payload)
        }
    }

}
