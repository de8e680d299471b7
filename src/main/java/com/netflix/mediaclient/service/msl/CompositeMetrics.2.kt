/*
 * Runs a bounded retry step for a JSON response and passes nested payloads on to a dispatcher.
 * handleResponse checks the response for a key and counts attempts. Past five attempts it gives
 * up; otherwise it either dispatches at once on a first call, waits a delay taken from the
 * response before calling launchSafely, or launches runnableOf with no wait. processResponse pulls
 * a nested payload out of the response, hands it to dispatch, and throws MslException when
 * dispatch returns false. Every log tag, message and JSON key is built at run time by
 * decodeString, which writes its result into a one-slot array that is then cast to String and
 * interned.
 */
package com.netflix.mediaclient.service.msl

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Handler
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.netflix.android.org.json.JSONException
import com.netflix.android.org.json.JSONObject
import com.netflix.games.progression.achievements.uiInfra.dispatch.DispatchSeed
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.deviceauth.a.CompositeMetricsCollector
import com.netflix.mediaclient.service.deviceauth.client.DeviceAuthClient
import com.netflix.mediaclient.util.backoff.ExponentialBackoff
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each instance carries its own retryCount. The step counters in the companion are shared by every
 * instance.
 */
class CompositeMetrics : com.netflix.mediaclient.service.CompositeMetrics, CompositeMetricsCollector, MslAgent {

    companion object {
        // Counters stepped on every pass through the guarded methods.
        private var branchState = 0
        /**
         * Because this sits in the companion, all instances read and write the same pair of
         * counters. Each update takes the remainder modulo 128, so values stay in 0..127.
         */
        private var branchSeed = 0

        private fun createConfig() = ExponentialBackoff(1000, 0.5, 2.0, 60000, 900000)

        /**
         * Runs the same dispatch that handleResponse uses on its first-call path, but passes false
         * instead of true as the second argument. It catches any Throwable from that call, so a
         * failure in the delayed coroutine is logged at debug level instead of escaping.
         */
        private fun launchSafely(metrics: CompositeMetrics) {
            val base = 2 % 2
            // Worked example: with branchSeed at 0, step is 55 and branchState becomes 55.
            val step = branchSeed + 55
            branchState = step % 128
            val parity = step % 2
            try {
                val args = arrayOf<Any?>(metrics, false)
                val seedFirst = DispatchSeed.value()
                val seedSecond = DispatchSeed.value()
                val seedThird = DispatchSeed.value()
                // Four DispatchSeed values reach dispatch: three read before the call and one read
                // inline. They are passed in the order second, inline, first, third.
                dispatch(-1908739346, 1908739352, args, seedSecond, DispatchSeed.value(), seedFirst, seedThird)
            } catch (e: Throwable) {
                // The catch block builds the log tag and message the same way as every other log
                // call here: a key character, a length and an offset go to decodeString.
                val tagKey = ((ViewConfiguration.getLongPressTimeout() shr 16) + 54433).toChar()
                val tagLength = 12 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val tagOffset = 8 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val tagOut = arrayOfNulls<Any>(1)
                decodeString(tagKey, tagLength, tagOffset, tagOut)
                val tag = (tagOut[0] as String).intern()
                val messageKey = (29180 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                val messageLength = 39 - ExpandableListView.getPackedPositionChild(0L)
                val messageOffset = 2499 - KeyEvent.getModifierMetaStateMask().toByte()
                val messageOut = arrayOfNulls<Any>(1)
                decodeString(messageKey, messageLength, messageOffset, messageOut)
                // The throwable is logged before the message, and the early return skips the exit
                // step below.
                Log.d(tag, e, (messageOut[0] as String).intern())
                return
            }
            // This runs only when dispatch returned normally. Starting from branchSeed 0, exitStep
            // is 113 and branchState becomes 113.
            val exitStep = branchSeed + 113
            branchState = exitStep % 128
            val exitParity = exitStep % 2
        }
    }

    /**
     * Pre-incremented in handleResponse before the limit check. With values 0 through 4 the call
     * goes ahead; the call that raises it to 6 is refused.
     */
    private var retryCount = 0
    private val deviceAuthClient: DeviceAuthClient
    private val handler: Handler
    private val metricsRunnable: Runnable

    /**
     * Handles a response that carries the expected entry; gives up once more than five
     * retries have been made.
     */
    @Throws(JSONException::class, IOException::class, MslException::class, MslErrorException::class)
    private fun handleResponse(data: JSONObject, first: Boolean): Boolean {
        val base = 2 % 2
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val validKeyChar =
            ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar()
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val validKeyLength =
            (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 5
        val validKeyOffset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1300
        val validKeyOut = arrayOfNulls<Any>(1)
        // The presence key is decoded first. If data lacks it, all retry handling is skipped and
        // the method steps the counters and returns false.
        decodeString(validKeyChar, validKeyLength, validKeyOffset, validKeyOut)
        if (data.isValid((validKeyOut[0] as String).intern())) {
            // Worked example: retryCount 5 becomes 6, and 6 > 5, so a warning carrying the limit 5
            // and the count 6 is logged and false is returned. At retryCount 4 the count becomes 5
            // and the method carries on.
            if (++retryCount > 5) {
                val tagKey = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 54433).toChar()
                val tagLength = ExpandableListView.getPackedPositionType(0L) + 12
                val tagOffset = 7 - ImageFormat.getBitsPerPixel(0)
                val tagOut = arrayOfNulls<Any>(1)
                decodeString(tagKey, tagLength, tagOffset, tagOut)
                val tag = (tagOut[0] as String).intern()
                val messageKey = (KeyEvent.normalizeMetaState(0) + 35305).toChar()
                val messageLength = View.resolveSize(0, 0) + 52
                val messageOffset = 1305 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val messageOut = arrayOfNulls<Any>(1)
                decodeString(messageKey, messageLength, messageOffset, messageOut)
                Log.w(tag, (messageOut[0] as String).intern(), 5, retryCount)
                return false
            }
            val delayKeyChar = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val delayKeyLength =
                4 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
            val delayKeyOffset = Color.blue(0) + 1300
            val delayKeyOut = arrayOfNulls<Any>(1)
            decodeString(delayKeyChar, delayKeyLength, delayKeyOffset, delayKeyOut)
            val delayMs = data.set((delayKeyOut[0] as String).intern())
            val skewKeyChar = Color.blue(0).toChar()
            val minVolume = AudioTrack.getMinVolume()
            val skewKeyLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 5
            val skewKeyOffset = 1357 - (ViewConfiguration.getTapTimeout() shr 16)
            val skewKeyOut = arrayOfNulls<Any>(1)
            decodeString(skewKeyChar, skewKeyLength, skewKeyOffset, skewKeyOut)
            // The second decoded key is passed with -1 as the other argument, and the result is
            // multiplied by 1000. A value of 3 gives 3000 ms for the delay below. A value of -1
            // gives -1000, which falls through to the final else branch.
            val measuredClockSkew = com.netflix.mediaclient.service.msl.CompositeMetrics((skewKeyOut[0] as String).intern(), -1) * 1000
            // The first flag is tested before the skew. On a first call the delay is ignored and
            // dispatch runs synchronously on the caller's thread before the method returns true.
            if (first) {
                val tagKey = (View.MeasureSpec.getSize(0) + 54433).toChar()
                val tagLength = 11 - TextUtils.indexOf("", '0')
                val tagOffset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8
                val tagOut = arrayOfNulls<Any>(1)
                decodeString(tagKey, tagLength, tagOffset, tagOut)
                val tag = (tagOut[0] as String).intern()
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val messageKey =
                    ((if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 42893).toChar()
                val messageLength = 17 - (android.os.Process.myPid() shr 22)
                val messageOffset = 1362 - View.MeasureSpec.getSize(0)
                val messageOut = arrayOfNulls<Any>(1)
                decodeString(messageKey, messageLength, messageOffset, messageOut)
                Log.e(tag, (messageOut[0] as String).intern())
                val args = arrayOf<Any?>(this, true)
                val seedFirst = DispatchSeed.value()
                val seedSecond = DispatchSeed.value()
                val seedThird = DispatchSeed.value()
                // This is the same dispatch call launchSafely makes, with true in place of false.
                // Unlike launchSafely, nothing here catches its failures.
                dispatch(-1908739346, 1908739352, args, seedSecond, DispatchSeed.value(), seedFirst, seedThird)
            } else if (measuredClockSkew > 0) {
                val tagKey = (54433 - View.MeasureSpec.getMode(0)).toChar()
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val tagLength =
                    12 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                val tagMinVolume = AudioTrack.getMinVolume()
                val tagOffset = (if (tagMinVolume > 0.0f) 1 else if (tagMinVolume == 0.0f) 0 else -1) + 8
                val tagOut = arrayOfNulls<Any>(1)
                decodeString(tagKey, tagLength, tagOffset, tagOut)
                val tag = (tagOut[0] as String).intern()
                val messageKey = (4098 - Color.blue(0)).toChar()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val messageLength =
                    29 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                val messageOffset = View.resolveSize(0, 0) + 1379
                val messageOut = arrayOfNulls<Any>(1)
                decodeString(messageKey, messageLength, messageOffset, messageOut)
                Log.i(tag, (messageOut[0] as String).intern(), measuredClockSkew)
                (this as CoroutineScope).launch {
                    delay(measuredClockSkew.toLong())
                    launchSafely(this@CompositeMetrics)
                }
                // The counters are stepped on this branch only, after the coroutine has been
                // started.
                val step = branchSeed + 91
                branchState = step % 128
                val parity = step % 2
            } else {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val tagKey =
                    ((if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 54433).toChar()
                val tagLength = (ViewConfiguration.getTapTimeout() shr 16) + 12
                val tagOffset = View.MeasureSpec.getSize(0) + 8
                val tagOut = arrayOfNulls<Any>(1)
                decodeString(tagKey, tagLength, tagOffset, tagOut)
                val tag = (tagOut[0] as String).intern()
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val messageKey =
                    ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 13126).toChar()
                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val messageLength = 31 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)
                val messageOffset = 1407 - Color.blue(0)
                val messageOut = arrayOfNulls<Any>(1)
                decodeString(messageKey, messageLength, messageOffset, messageOut)
                Log.w(tag, (messageOut[0] as String).intern())
                (this as CoroutineScope).launch {
                    runnableOf(this@CompositeMetrics)
                }
            }
            // Every path that found the key and stayed within the limit returns true, whether the
            // work ran inline or was scheduled.
            return true
        }
        // Worked example: with branchState at 55, exitStep is 162 and branchSeed becomes 34.
        val exitStep = branchState + 107
        branchSeed = exitStep % 128
        val exitParity = exitStep % 2
        return false
    }

    /**
     * Passes the nested payload of a response on; throws when it is not accepted.
     */
    @Throws(MslException::class)
    private fun processResponse(data: JSONObject, first: Boolean) {
        val base = 2 % 2
        val step = branchState + 37
        branchSeed = step % 128
        // The parity of step picks one of two ways to build the guard key. Either way, a response
        // missing that key makes the method return without dispatching and without throwing.
        // Worked example: from branchState 0, step is 37, which is odd, so the else branch runs.
        if (step % 2 == 0) {
            val keyChar = (34019 ushr (ViewConfiguration.getScrollDefaultDelay() + 64)).toChar()
            val minVolume = AudioTrack.getMinVolume()
            val keyLength = (if (minVolume > 2.0f) 1 else if (minVolume == 2.0f) 0 else -1) + 3
            val keyOffset = 11754 / (android.os.Process.myTid() / 33)
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(keyChar, keyLength, keyOffset, keyOut)
            if (!data.isValid((keyOut[0] as String).intern())) {
                return
            }
        } else {
            val keyChar = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 34019).toChar()
            val minVolume = AudioTrack.getMinVolume()
            val keyLength = 5 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val keyOffset = (android.os.Process.myTid() shr 22) + 1059
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(keyChar, keyLength, keyOffset, keyOut)
            if (!data.isValid((keyOut[0] as String).intern())) {
                return
            }
        }
        // The payload key is decoded separately from the guard key. args is filled as this, the
        // payload, then the first flag, and dispatch receives that array.
        val payloadKeyChar = ((ViewConfiguration.getLongPressTimeout() shr 16) + 34019).toChar()
        val payloadKeyLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 5
        val payloadKeyOffset = 1059 - Color.argb(0, 0, 0, 0)
        val args = arrayOfNulls<Any>(3)
        args[0] = this
        val payloadKeyOut = arrayOfNulls<Any>(1)
        decodeString(payloadKeyChar, payloadKeyLength, payloadKeyOffset, payloadKeyOut)
        val payload = data.set((payloadKeyOut[0] as String).intern())
        // If data.set yields null, the !! throws NullPointerException before dispatch is reached,
        // so that case never produces the MslException below.
        args[1] = payload!!
        args[2] = first
        val seedFirst = DispatchSeed.value()
        val seedSecond = DispatchSeed.value()
        val seedThird = DispatchSeed.value()
        // The dispatch result is cast to Boolean. True ends the method quietly after a counter
        // step; false falls through to logging and throwing.
        if (dispatch(-1950838218, 1950838218, args, seedSecond, DispatchSeed.value(), seedFirst, seedThird) as Boolean) {
            val exitStep = branchState + 15
            branchSeed = exitStep % 128
            val exitParity = exitStep % 2
            return
        }
        val tagKey = (54433 - Gravity.getAbsoluteGravity(0, 0)).toChar()
        val tagLength = Color.alpha(0) + 12
        val tagOffset = TextUtils.getOffsetBefore("", 0) + 8
        val tagOut = arrayOfNulls<Any>(1)
        decodeString(tagKey, tagLength, tagOffset, tagOut)
        val tag = (tagOut[0] as String).intern()
        val messageKey = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 47424).toChar()
        val messageLength = Gravity.getAbsoluteGravity(0, 0) + 35
        val complexToFloat = TypedValue.complexToFloat(0)
        val messageOffset = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1437
        val messageOut = arrayOfNulls<Any>(1)
        decodeString(messageKey, messageLength, messageOffset, messageOut)
        // The rejected payload is logged at error level with its decoded tag and message before
        // the exception is built.
        Log.e(tag, (messageOut[0] as String).intern(), payload)
        // The error value comes from putMetric. The details come from a decoded format string
        // filled with the payload through String.format. Both go into the MslException thrown on
        // every path that reaches this point.
        val mslError = com.netflix.msl.toString.putMetric
        val formatKey = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
        val formatLength = 40 - View.MeasureSpec.getMode(0)
        val formatOffset = 1472 - TextUtils.getTrimmedLength("")
        val formatOut = arrayOfNulls<Any>(1)
        decodeString(formatKey, formatLength, formatOffset, formatOut)
        val details = String.format((formatOut[0] as String).intern(), payload)
        throw MslException(mslError, details)
    }

    /**
     * Resolves a boolean setting by name, with defaultValue passed straight through to
     * resolveFlag. The name comes from one of two decodings, chosen by the parity of branchSeed
     * plus 43. Worked example: from branchSeed 0, step is 43, which is odd, so the first branch
     * builds the name.
     */
    private fun checkFlag(defaultValue: Boolean): Boolean {
        val base = 2 % 2
        val step = branchSeed + 43
        branchState = step % 128
        val flagKey: Any?
        if (step % 2 != 0) {
            val keyChar = (61696 shr TextUtils.getTrimmedLength("")).toChar()
            val keyLength = TextUtils.getTrimmedLength("") * 83
            val keyOffset = 15581 ushr TextUtils.indexOf("", '#')
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(keyChar, keyLength, keyOffset, keyOut)
            flagKey = keyOut[0]
        } else {
            val keyChar = (61696 - TextUtils.getTrimmedLength("")).toChar()
            val keyLength = 11 - TextUtils.getTrimmedLength("")
            val keyOffset = TextUtils.indexOf("", '0') + 1565
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(keyChar, keyLength, keyOffset, keyOut)
            flagKey = keyOut[0]
        }
        // The decoded name is interned before the lookup, and the method returns whatever
        // resolveFlag returns without changing it.
        return resolveFlag((flagKey as String).intern(), defaultValue)
    }
}
