/*
 * Sends requests through an MSL client, times each round trip, and turns the JSON response into a
 * byte payload, while reporting fatal MSL conditions to an ErrorReporter. sendRequest gets the
 * request from mslClient and sends it through mslClient or through CompositeMetrics, depending on
 * whether a url is given. It then passes the response first to extractPayload and then to
 * handleResponse, which calls processResponse and reportLatency only when handleErrorResponse
 * returns false. The companion functions take their arguments packed in an Array<Any?> with the
 * agent in slot 0. Two companion counters, flowState and flowCounter, are advanced modulo 128 by
 * nearly every method, so they are shared by all instances and change on every call.
 */
package com.netflix.mediaclient.service.msl

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.netflix.android.org.json.JSONException
import com.netflix.android.org.json.JSONObject
import com.netflix.games.internal.GameClock
import com.netflix.games.progression.achievements.uiInfra.dispatch.DispatchKeys
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.deviceauth.api.DeviceAuthClient
import com.netflix.mediaclient.service.deviceauth.api.ErrorReporter
import com.netflix.mediaclient.service.error.category.ErrorSource
import com.netflix.mediaclient.util.EncodingUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.backoff.ExponentialBackoff
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends requests through the MSL client and extracts the payload of their responses.
 */
class MslAgent : ServiceAgent, DeviceAuthClient, MslAgentApi {
    /**
     * Used by sendRequest to obtain and send the request, and by sendOrRestart to choose between
     * dispatch and a coroutine; being lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mslClient: com.netflix.msl.client.toString
    /**
     * Receives the fatal reports made by handleBlacklistedDevice and reportAllZerosSignature.
     */
    private val errorReporter: ErrorReporter
    private val refreshTask: Runnable

    /**
     * Both paths report StatusCode.MSL_BLACKLISTED_DEVICE_FATAL to errorReporter with no throwable
     * attached before anything else happens, so the report is made whichever branch the counters
     * select.
     */
    private fun handleBlacklistedDevice(): Status {
        val base = 2 % 2
        // Each step adds a constant to one counter and stores the sum modulo 128 in the other,
        // keeping both in 0..127; for example, flowState 100 gives 167, so flowCounter becomes 39,
        // and the odd sum skips the first block and takes the later path.
        val entryStep = flowState + 67
        flowCounter = entryStep % 128
        if (entryStep % 2 == 0) {
            errorReporter.report(ErrorSource.msl, StatusCode.MSL_BLACKLISTED_DEVICE_FATAL, null)
            val status = CommonStatus.MSL_BLACKLISTED_DEVICE as Status
            val exitStep = flowCounter + 81
            flowState = exitStep % 128
            if (exitStep % 2 == 0) {
                throw NullPointerException()
            }
            return status
        }
        errorReporter.report(ErrorSource.msl, StatusCode.MSL_BLACKLISTED_DEVICE_FATAL, null)
        val status = CommonStatus.MSL_BLACKLISTED_DEVICE as Status
        return status
    }

    /**
     * Performs one round trip and returns whatever extractPayload yields, which is null whenever
     * the response carries no usable payload. JSONException, IOException, MslException and
     * MslErrorException propagate: sendFromArgs passes them on, and for the coroutine started by
     * sendOrRestart they surface inside its launch block.
     */
    @Throws(JSONException::class, IOException::class, MslException::class, MslErrorException::class)
    private fun sendRequest(url: String?, body: ByteArray?, allowRetry: Boolean): ByteArray? {
        val base = 2 % 2
        val entryStep = flowState + 63
        flowCounter = entryStep % 128
        val entryBranch = entryStep % 2
        // Every log string in this class is produced the same way: decodeString is given a char
        // key, a length, an offset and a one-element array, and its result is read back from slot
        // 0 as a String and interned.
        val tagKey = (54433 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
        val tagLength = 60 - AndroidCharacter.getMirror('0').code
        val tagOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 8
        val tagOut = arrayOfNulls<Any>(1)
        decodeString(tagKey, tagLength, tagOffset, tagOut)
        val tag = (tagOut[0] as String).intern()
        val startKey = (37475 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
        val startLength = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 23
        val startOffset = Gravity.getAbsoluteGravity(0, 0) + 869
        val startOut = arrayOfNulls<Any>(1)
        decodeString(startKey, startLength, startOffset, startOut)
        Log.debug(tag, (startOut[0] as String).intern())
        // The !! turns a null request into a NullPointerException before anything is sent or
        // timed.
        val request = mslClient.getMetrics()!!
        // The capacity is only an initial size; StringBuilder grows if the url or request text is
        // longer.
        val requestLog = StringBuilder(78)
        val urlKey = (55617 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar()
        val urlLength = 34 - TextUtils.indexOf("", '0', 0, 0)
        val urlOffset = TextUtils.indexOf("", "", 0, 0) + 892
        val urlOut = arrayOfNulls<Any>(1)
        decodeString(urlKey, urlLength, urlOffset, urlOut)
        // A null url is appended as the text "null", so the log line is still built when
        // sendOrRestart or sendFromArgs pass no url.
        val requestLine = requestLog.append((urlOut[0] as String).intern()).append(url)
        val requestKey = (ViewConfiguration.getTapTimeout() shr 16).toChar()
        val requestLength = 10 - TextUtils.indexOf("", '0', 0, 0)
        val requestOffset = TextUtils.getTrimmedLength("") + 927
        val requestOut = arrayOfNulls<Any>(1)
        decodeString(requestKey, requestLength, requestOffset, requestOut)
        Log.debug(tag, requestLine.append((requestOut[0] as String).intern()).append(request).toString())
        // Latency is the difference of two GameClock.source.now() readings taken immediately
        // around the send, so it covers only the network call, not the logging before it or the
        // payload extraction after it.
        val startTime = GameClock.source.now()
        val response: JSONObject
        // An empty url sends through mslClient.getMetric, otherwise CompositeMetrics is built from
        // the url and request; both receive an empty list, and a null result fails at the !!.
        if (StringUtils.isEmpty(url)) {
            response = mslClient.getMetric(request, emptyList())!!
        } else {
            response = com.netflix.mediaclient.service.msl.CompositeMetrics(url, request, emptyList())!!
        }
        val latencyMs = GameClock.source.now() - startTime
        val latencyLog = StringBuilder(47)
        val latencyKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
        val latencyLength = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 25
        val latencyOffset = TextUtils.getTrimmedLength("") + 938
        val latencyOut = arrayOfNulls<Any>(1)
        decodeString(latencyKey, latencyLength, latencyOffset, latencyOut)
        val latencyLine = latencyLog.append((latencyOut[0] as String).intern()).append(latencyMs)
        val unitKey = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 31418).toChar()
        val unitLength = 3 - (ViewConfiguration.getFadingEdgeLength() shr 16)
        val unitOffset = 962 - View.resolveSize(0, 0)
        val unitOut = arrayOfNulls<Any>(1)
        decodeString(unitKey, unitLength, unitOffset, unitOut)
        Log.debug(tag, latencyLine.append((unitOut[0] as String).intern()).toString())
        val responseLog = StringBuilder(65)
        val responseKey = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
        val responseLength = 49 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
        val responseOffset = 964 - TextUtils.indexOf("", '0', 0)
        val responseOut = arrayOfNulls<Any>(1)
        decodeString(responseKey, responseLength, responseOffset, responseOut)
        // The whole response is written at verbose level before it is parsed, so it appears in the
        // log even when extraction or handling fails afterwards.
        Log.verbose(tag, responseLog.append((responseOut[0] as String).intern()).append(response).toString())
        // The payload is extracted before handleResponse runs, so extractPayload's own log lines
        // come first, and if handleResponse throws, the payload already extracted is never
        // returned.
        val payload = extractPayload(response)
        handleResponse(response, latencyMs, allowRetry)
        return payload
    }

    /**
     * handleErrorResponse decides first; only when it returns false are processResponse and then
     * reportLatency called, in that order, with allowRetry and the measured latency passed through
     * unchanged.
     */
    @Throws(JSONException::class, IOException::class, MslException::class, MslErrorException::class)
    private fun handleResponse(response: JSONObject, latencyMs: Long, allowRetry: Boolean) {
        val base = 2 % 2
        if (!handleErrorResponse(response, allowRetry)) {
            processResponse(response, allowRetry)
            reportLatency(response, latencyMs)
            return
        }
        // Reached only when handleErrorResponse returned true: it logs one error line and returns
        // normally, so sendRequest still returns the payload it extracted earlier.
        val entryStep = flowCounter + 37
        flowState = entryStep % 128
        val entryBranch = entryStep % 2
        val tagKey = (54433 - TextUtils.indexOf("", "", 0)).toChar()
        val tagLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 12
        val tagOffset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 8
        val tagOut = arrayOfNulls<Any>(1)
        decodeString(tagKey, tagLength, tagOffset, tagOut)
        val tag = (tagOut[0] as String).intern()
        val messageKey = (ViewConfiguration.getTapTimeout() shr 16).toChar()
        val messageLength = (android.os.Process.myPid() shr 22) + 36
        val messageOffset = 1014 - Gravity.getAbsoluteGravity(0, 0)
        val messageOut = arrayOfNulls<Any>(1)
        decodeString(messageKey, messageLength, messageOffset, messageOut)
        Log.error(tag, (messageOut[0] as String).intern())
        val exitStep = flowState + 39
        flowCounter = exitStep % 128
        val exitBranch = exitStep % 2
    }

    /**
     * Companion state is static, so the counters and helpers here are shared by every MslAgent
     * instance.
     */
    companion object {
        // Counters that drive the opaque branches in this class.
        private var flowCounter = 0
        private lateinit var charTable: CharArray
        private var flowState = 0

        /**
         * Builds a new ExponentialBackoff on each call; the last two arguments evaluate to 60000
         * and 900000.
         */
        private fun createMetric(): ExponentialBackoff =
            ExponentialBackoff(
                1000,
                0.5,
                2.0,
                60 * 1000,
                15 * 60 * 1000,
            )

        /**
         * Expects args[0] to be the MslAgent and args[1] the MslErrorException; any other layout
         * fails with ClassCastException before anything is reported. The exception is attached to
         * the WIDEVINE_L1_ALL_ZEROS_SIGNATURE_CHALLENGE report, and
         * CommonStatus.WIDEVINE_ALL_ZEROS_SIGNATURE is returned as Any?.
         */
        private fun reportAllZerosSignature(args: Array<Any?>): Any? {
            val agent = args[0] as MslAgent
            val exception = args[1] as MslErrorException
            val base = 2 % 2
            val entryStep = flowCounter + 83
            flowState = entryStep % 128
            val entryBranch = entryStep % 2
            agent.errorReporter.report(
                ErrorSource.msl,
                StatusCode.WIDEVINE_L1_ALL_ZEROS_SIGNATURE_CHALLENGE,
                exception,
            )
            val status = CommonStatus.WIDEVINE_ALL_ZEROS_SIGNATURE as Status
            val exitStep = flowCounter + 27
            flowState = exitStep % 128
            return status
        }

        /**
         * Reads only args[0] as the agent and picks one of two ways to start a send, depending on
         * whether mslClient.isValid() holds; it always returns null without waiting for the send
         * to finish.
         */
        private fun sendOrRestart(args: Array<Any?>): Any? {
            val agent = args[0] as MslAgent
            val base = 2 % 2
            val entryStep = flowState + 97
            flowCounter = entryStep % 128
            val entryBranch = entryStep % 2
            if (agent.mslClient.isValid()) {
                val tagKey = (54432 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                val tagLength = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 11
                val tagOffset = 8 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val tagOut = arrayOfNulls<Any>(1)
                decodeString(tagKey, tagLength, tagOffset, tagOut)
                val tag = (tagOut[0] as String).intern()
                val messageKey = (Color.alpha(0) + 39624).toChar()
                val messageLength = SystemClock.currentThreadTimeMillis().compareTo(-1L) + 49
                val messageOffset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 730
                val messageOut = arrayOfNulls<Any>(1)
                decodeString(messageKey, messageLength, messageOffset, messageOut)
                Log.debug(tag, (messageOut[0] as String).intern())
                // Same layout that sendFromArgs reads: the agent in slot 0 and the allowRetry
                // flag, here true, in slot 1.
                val dispatchArgs = arrayOf<Any?>(agent, true)
                // The four DispatchKeys.Source.next() values are drawn in a fixed order and passed
                // to dispatch as second, fourth, first, third; moving a next() call changes which
                // value lands in which parameter.
                val firstKey = DispatchKeys.Source.next()
                val secondKey = DispatchKeys.Source.next()
                val thirdKey = DispatchKeys.Source.next()
                dispatch(-1908739346, 1908739352, dispatchArgs, secondKey, DispatchKeys.Source.next(), firstKey, thirdKey)
                val exitStep = flowCounter + 101
                flowState = exitStep % 128
                return null
            }
            val tagKey = (54433 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
            val tagLength = 12 - Color.blue(0)
            val tagOffset = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 7
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(tagKey, tagLength, tagOffset, tagOut)
            val tag = (tagOut[0] as String).intern()
            val messageKey = ((ViewConfiguration.getPressedStateDuration() shr 16) + 47752).toChar()
            val messageLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 53
            val messageOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 780
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(messageKey, messageLength, messageOffset, messageOut)
            Log.debug(tag, (messageOut[0] as String).intern())
            (agent as CoroutineScope).launch {
                agent.sendRequest(null, null, true)
            }
            return null
        }

        /**
         * Expects args[0] to be the MslAgent and args[1] a Boolean used as allowRetry;
         * sendRequest's exceptions propagate to the caller.
         */
        private fun sendFromArgs(args: Array<Any?>): Any? {
            val agent = args[0] as MslAgent
            val allowRetry = args[1] as Boolean
            val base = 2 % 2
            val entryStep = flowCounter + 105
            flowState = entryStep % 128
            if (entryStep % 2 == 0) {
                agent.sendRequest(null, null, allowRetry)
                return null
            }
            // The payload returned by sendRequest is dropped; this helper only triggers the send
            // and always returns null on normal completion.
            agent.sendRequest(null, null, allowRetry)
            return null
        }

        /**
         * Returns the decoded payload or null, and null covers every failure: a missing outer
         * field, an error object in the body, a missing encoded string, or a decode that throws.
         * For example, flowCounter 0 gives entryStep 9, so flowState becomes 9 and the odd branch
         * performs the first check.
         */
        private fun extractPayload(response: JSONObject): ByteArray? {
            val base = 2 % 2
            val entryStep = flowCounter + 9
            flowState = entryStep % 128
            val entryBranch = entryStep % 2
            var payload: ByteArray? = null
            // Both branches make the same kind of check: if response.isValid rejects the decoded
            // key, there is no body to read and null is returned at once.
            if (entryBranch == 0) {
                val bodyCheckKey = (55850 shr View.MeasureSpec.getMode(0)).toChar()
                val bodyCheckLength = 50 shr SystemClock.uptimeMillis().compareTo(1L)
                val bodyCheckOffset = 30152 ushr KeyEvent.getModifierMetaStateMask().toByte().toInt()
                val bodyCheckOut = arrayOfNulls<Any>(1)
                decodeString(bodyCheckKey, bodyCheckLength, bodyCheckOffset, bodyCheckOut)
                if (!response.isValid((bodyCheckOut[0] as String).intern())) {
                    return null
                }
            } else {
                val bodyCheckKey = (View.MeasureSpec.getMode(0) + 55850).toChar()
                val bodyCheckLength = 10 - SystemClock.uptimeMillis().compareTo(0L)
                val bodyCheckOffset = KeyEvent.getModifierMetaStateMask().toByte() + 1051
                val bodyCheckOut = arrayOfNulls<Any>(1)
                decodeString(bodyCheckKey, bodyCheckLength, bodyCheckOffset, bodyCheckOut)
                if (!response.isValid((bodyCheckOut[0] as String).intern())) {
                    return null
                }
            }
            val bodyKey = ((KeyEvent.getMaxKeyCode() shr 16) + 55850).toChar()
            val bodyLength = 9 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val complexValue = TypedValue.complexToFloat(0)
            val bodyOffset = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 1050
            val bodyOut = arrayOfNulls<Any>(1)
            decodeString(bodyKey, bodyLength, bodyOffset, bodyOut)
            // The body object is taken from the response under a decoded key and is the only
            // object read from here on.
            val body = response.set((bodyOut[0] as String).intern())
            val errorCheckKey = (34018 - android.os.Process.getGidForName("")).toChar()
            val errorCheckLength = 5 - TextUtils.getOffsetBefore("", 0)
            val errorCheckOffset = 1059 - KeyEvent.getDeadChar(0, 0)
            val errorCheckOut = arrayOfNulls<Any>(1)
            decodeString(errorCheckKey, errorCheckLength, errorCheckOffset, errorCheckOut)
            // When the body passes this check, the response is treated as an error: its code is
            // logged and no payload is returned, even if an encoded string is also present.
            if (body.isValid((errorCheckOut[0] as String).intern())) {
                val errorStep = flowState + 57
                flowCounter = errorStep % 128
                val errorBranch = errorStep % 2
                val codeKey = ((KeyEvent.getMaxKeyCode() shr 16) + 34019).toChar()
                val codeLength = 5 - View.getDefaultSize(0, 0)
                val codeOffset = 1059 - View.MeasureSpec.getSize(0)
                val formatArgs = arrayOfNulls<Any>(1)
                val codeOut = arrayOfNulls<Any>(1)
                decodeString(codeKey, codeLength, codeOffset, codeOut)
                // optInt falls back to 0, so a missing or non-numeric code is logged as 0 rather
                // than throwing.
                val errorCode = body.optInt((codeOut[0] as String).intern(), 0)
                val tagKey = ((ViewConfiguration.getTouchSlop() shr 8) + 54433).toChar()
                val tagLength = 12 - (android.os.Process.myPid() shr 22)
                val tagOffset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 8
                val tagOut = arrayOfNulls<Any>(1)
                decodeString(tagKey, tagLength, tagOffset, tagOut)
                val tag = (tagOut[0] as String).intern()
                val messageKey = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 34089).toChar()
                val messageLength = KeyEvent.getDeadChar(0, 0) + 56
                val messageOffset = 1064 - Color.alpha(0)
                val messageOut = arrayOfNulls<Any>(1)
                decodeString(messageKey, messageLength, messageOffset, messageOut)
                val message = (messageOut[0] as String).intern()
                formatArgs[0] = errorCode
                // The single-element formatArgs array supplies the error code to the format string
                // in message.
                Log.errorFormat(tag, message, *formatArgs)
                return null
            }
            val encodedKey = (TextUtils.indexOf("", "", 0) + 20098).toChar()
            val encodedLength = 8 - SystemClock.elapsedRealtime().compareTo(0L)
            val encodedOffset = 1119 - TextUtils.lastIndexOf("", '0', 0)
            val encodedOut = arrayOfNulls<Any>(1)
            decodeString(encodedKey, encodedLength, encodedOffset, encodedOut)
            // optString with a null default distinguishes a missing field (null, so a warning and
            // an early return) from a present one.
            val encoded: String? = body.optString((encodedOut[0] as String).intern(), null)
            if (encoded == null) {
                val tagKey = (TextUtils.getOffsetAfter("", 0) + 54433).toChar()
                val tagLength = 12 - TextUtils.indexOf("", "", 0, 0)
                val tagOffset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 8
                val tagOut = arrayOfNulls<Any>(1)
                decodeString(tagKey, tagLength, tagOffset, tagOut)
                val tag = (tagOut[0] as String).intern()
                val messageKey = (TextUtils.lastIndexOf("", '0') + 34164).toChar()
                val messageLength = View.combineMeasuredStates(0, 0) + 85
                val messageOffset = 1127 - Drawable.resolveOpacity(0, 0)
                val messageOut = arrayOfNulls<Any>(1)
                decodeString(messageKey, messageLength, messageOffset, messageOut)
                Log.warn(tag, (messageOut[0] as String).intern())
                return null
            }
            val tagKey = (KeyEvent.getModifierMetaStateMask().toByte() + 54434).toChar()
            val tagLength = 12 - (android.os.Process.myTid() shr 22)
            val tagOffset = 8 - View.getDefaultSize(0, 0)
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(tagKey, tagLength, tagOffset, tagOut)
            val tag = (tagOut[0] as String).intern()
            val messageKey = View.getDefaultSize(0, 0).toChar()
            val messageLength = 46 - Color.blue(0)
            val messageOffset = 1211 - MotionEvent.axisFromString("")
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(messageKey, messageLength, messageOffset, messageOut)
            // The encoded string itself is written to the info log before decoding is attempted.
            Log.infoFormat(tag, (messageOut[0] as String).intern(), encoded)
            try {
                // Any Throwable from EncodingUtils.decode is caught and logged with the exception
                // attached; payload then keeps its initial null, so a malformed encoding never
                // escapes this method.
                payload = EncodingUtils.decode(encoded)
            } catch (e: Throwable) {
                val failureTagKey = (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 54432).toChar()
                val failureTagLength = 12 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                val failureTagOffset = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 8
                val failureTagOut = arrayOfNulls<Any>(1)
                decodeString(failureTagKey, failureTagLength, failureTagOffset, failureTagOut)
                val failureTag = (failureTagOut[0] as String).intern()
                val failureKey = Drawable.resolveOpacity(0, 0).toChar()
                val failureLength = 42 - KeyEvent.keyCodeFromString("")
                val failureOffset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1258
                val failureOut = arrayOfNulls<Any>(1)
                decodeString(failureKey, failureLength, failureOffset, failureOut)
                Log.errorWithThrowable(failureTag, e, (failureOut[0] as String).intern())
            }
            // Non-null only when every check passed and decoding succeeded.
            return payload
        }
    }
}
