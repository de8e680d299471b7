/*
 * Runs a retry loop around a request and starts a URL request read from JSON. The String overload
 * of set counts attempts and asks the backoff field for permission and a delay. It then reruns
 * putMetric, either at once on the calling thread or in a coroutine after that delay. The
 * JSONObject overload reads a URL from a JSONObject and passes it on to getMetric only when it
 * matches a web-URL pattern. Both overloads return true when work was started and false when they
 * stop, and they log every outcome through Log. The companion counters branchState and branchSeed
 * are shared by all instances and are stepped modulo 128 along most paths.
 */
package com.netflix.mediaclient.service.msl

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Handler
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Patterns
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.netflix.android.org.json.JSONObject
import com.netflix.games.progression.achievements.uiInfra.values.ValueSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.deviceauth.a.CompositeMetricsCollector
import com.netflix.mediaclient.service.deviceauth.client.DeviceAuthClient
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.backoff.BackoffPolicy
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CompositeMetrics : com.netflix.mediaclient.service.CompositeMetrics, CompositeMetricsCollector, MslAgent {

    /**
     * Raised by one on every call of the String set, including calls that are then refused, and
     * compared with the limit of 5 before any backoff check.
     */
    private var attemptCount: Int = 0
    private val deviceAuthClient: DeviceAuthClient
    private val handler: Handler
    /**
     * The String set asks this object's putMetric() whether another attempt is allowed, and only
     * then asks its set() for the delay in milliseconds that is handed to delay.
     */
    private val backoff: com.netflix.mediaclient.service.msl.CompositeMetrics
    private val task: Runnable

    companion object {
        /**
         * Both counters are shared across every instance and rewritten as (other + constant) %
         * 128, so they stay in 0..127; the parities taken from them are mostly left unused.
         */
        private var branchState = 0
        private var branchSeed = 0

        // Backoff policy used for retries.
        private fun getMetric(): BackoffPolicy {
            // A new policy object is built on every call with the same fixed arguments, so two
            // callers never receive the same instance.
            return BackoffPolicy(1000, 0.5, 2.0, 60000, 900000)
        }

        /**
         * Logs one debug message built from two decoded texts and returns true on every path,
         * stepping branchState from branchSeed and then branchSeed from branchState.
         */
        private fun getLatestDiff(): Boolean {
            val i = 2 % 2
            // Example: branchSeed 0 gives next 67, so branchState becomes 67 with parity 1; later
            // 67 + 21 gives 88, so branchSeed becomes 88.
            val next = branchSeed + 67
            branchState = next % 128
            val parity = next % 2
            val key = (54432 - TextUtils.lastIndexOf("", '0')).toChar()
            val length = CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 12
            val offset = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 7
            val out = arrayOfNulls<Any>(1)
            // decode takes a character key, a length and an offset and leaves its String result in
            // out[0], which is cast and interned; every log text in this class is built this way.
            decode(key, length, offset, out)
            val s = (out[0] as String).intern()
            val key1 = (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 22056).toChar()
            val length1 = View.MeasureSpec.getSize(0) + 30
            val offset1 = 1989 - (android.os.Process.myPid() shr 22)
            val out1 = arrayOfNulls<Any>(1)
            decode(key1, length1, offset1, out1)
            Log.debug(s, (out1[0] as String).intern())
            val next1 = branchState + 21
            branchSeed = next1 % 128
            val parity1 = next1 % 2
            return true
        }
    }

    // Counts a failed attempt and retries with backoff, giving up after five attempts.
    private fun set(detail: String, sync: Boolean): Boolean {
        val i = 2 % 2
        val key = (54433 - View.MeasureSpec.getSize(0)).toChar()
        val length = AudioTrack.getMaxVolume().compareTo(0.0f) + 11
        val offset = 8 - PointF.length(0.0f, 0.0f).compareTo(0.0f)
        val out = arrayOfNulls<Any>(1)
        decode(key, length, offset, out)
        // s is passed as the first argument of every Log call in this method, so all its messages
        // share it.
        val s = (out[0] as String).intern()
        val builder = StringBuilder(43)
        val key1 = (1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar()
        val length1 = 9 - (android.os.Process.myPid() shr 22)
        val offset1 = Drawable.resolveOpacity(0, 0) + 1575
        val out1 = arrayOfNulls<Any>(1)
        decode(key1, length1, offset1, out1)
        val builder1 = builder.append((out1[0] as String).intern()).append(detail)
        val key2 = (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar()
        val length2 = SystemClock.uptimeMillis().compareTo(0L) + 17
        val offset2 = 1584 - TextUtils.getOffsetAfter("", 0)
        val out2 = arrayOfNulls<Any>(1)
        decode(key2, length2, offset2, out2)
        // This first message carries detail and is written before any counting, so it appears even
        // for calls that are then refused.
        Log.debug(s, builder1.append((out2[0] as String).intern()).toString())
        val attempts = attemptCount + 1
        attemptCount = attempts
        // Example: with attemptCount at 5, the next call raises it to 6, which exceeds 5, so the
        // call logs the count and detail and returns false without consulting backoff; calls one
        // to five pass this check.
        if (attempts > 5) {
            val builder2 = StringBuilder(68)
            val key3 = (48769 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
            val length3 = 36 - (ViewConfiguration.getTouchSlop() shr 8)
            val offset3 = ViewConfiguration.getScrollFriction().compareTo(0.0f) + 682
            val out3 = arrayOfNulls<Any>(1)
            decode(key3, length3, offset3, out3)
            val builder3 = builder2.append((out3[0] as String).intern()).append(attempts)
            val key4 = (Color.rgb(0, 0, 0) + 16798600).toChar()
            val length4 = 5 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val offset4 = 1602 - View.resolveSize(0, 0)
            val out4 = arrayOfNulls<Any>(1)
            decode(key4, length4, offset4, out4)
            Log.log(s, builder3.append((out4[0] as String).intern()).append(detail).toString())
            return false
        }
        // When backoff refuses, the current count and detail are logged and false is returned,
        // with attemptCount already raised for this call.
        if (!backoff.putMetric()) {
            val currentAttempts = attemptCount
            val builder2 = StringBuilder(83)
            val key3 = (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar()
            val length3 = Color.red(0) + 46
            val offset3 = ViewConfiguration.getScrollFriction().compareTo(0.0f) + 1606
            val out3 = arrayOfNulls<Any>(1)
            decode(key3, length3, offset3, out3)
            val builder3 = builder2.append((out3[0] as String).intern()).append(currentAttempts)
            val key4 = Color.argb(0, 0, 0, 0).toChar()
            val length4 = 10 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val offset4 = 1653 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val out4 = arrayOfNulls<Any>(1)
            decode(key4, length4, offset4, out4)
            Log.log(s, builder3.append((out4[0] as String).intern()).append(detail).toString())
            val next = branchSeed + 63
            branchState = next % 128
            val parity = next % 2
            return false
        }
        val logArgs = arrayOfNulls<Any>(4)
        // delayMs is read from backoff only after both checks pass; it is logged here and is the
        // same value the asynchronous branch later waits for.
        val delayMs = backoff.set()
        val key3 = (14797 - ImageFormat.getBitsPerPixel(0)).toChar()
        val length3 = 35 - Color.red(0)
        val offset3 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1663
        val out3 = arrayOfNulls<Any>(1)
        decode(key3, length3, offset3, out3)
        val format = (out3[0] as String).intern()
        // The four values go to Log.log in this order with the decoded format: the current
        // attempt count, the fixed limit 5 used by the check above, the delay and detail.
        logArgs[0] = attemptCount
        logArgs[1] = 5
        logArgs[2] = delayMs
        logArgs[3] = detail
        Log.log(s, format, *logArgs)
        // With sync set, putMetric runs on the calling thread right away and delayMs is only
        // logged; otherwise the same call is scheduled in a coroutine that first suspends for
        // delayMs.
        if (sync) {
            val next = branchState + 41
            branchSeed = next % 128
            val parity = next % 2
            try {
                // Both parity branches make the same putMetric call, with this and false in the
                // argument array plus four values from ValueSource.CompositeMetrics.putMetric(),
                // so the parity does not change the outcome.
                if (parity == 0) {
                    val callArgs = arrayOf<Any?>(this, false)
                    val value1 = ValueSource.CompositeMetrics.putMetric()
                    val value2 = ValueSource.CompositeMetrics.putMetric()
                    val value3 = ValueSource.CompositeMetrics.putMetric()
                    putMetric(-1908739346, 1908739352, callArgs, value2, ValueSource.CompositeMetrics.putMetric(),
                            value1, value3)
                } else {
                    val callArgs = arrayOf<Any?>(this, false)
                    val value1 = ValueSource.CompositeMetrics.putMetric()
                    val value2 = ValueSource.CompositeMetrics.putMetric()
                    val value3 = ValueSource.CompositeMetrics.putMetric()
                    putMetric(-1908739346, 1908739352, callArgs, value2, ValueSource.CompositeMetrics.putMetric(),
                            value1, value3)
                }
            } catch (e: Throwable) {
                // Any Throwable from the immediate call is logged together with the exception, the
                // attempt count and detail, and makes the method return false.
                val currentAttempts = attemptCount
                val builder2 = StringBuilder(67)
                val key4 = (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar()
                val length4 = (ViewConfiguration.getWindowTouchSlop() shr 8) + 30
                val offset4 = 1699 - SystemClock.uptimeMillis().compareTo(0L)
                val out4 = arrayOfNulls<Any>(1)
                decode(key4, length4, offset4, out4)
                val builder3 = builder2.append((out4[0] as String).intern()).append(currentAttempts)
                val key5 = (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar()
                val length5 = 4 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val offset5 = 1728 - Color.alpha(0)
                val out5 = arrayOfNulls<Any>(1)
                decode(key5, length5, offset5, out5)
                val builder4 = builder3.append((out5[0] as String).intern()).append(detail)
                val key6 = (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar()
                val length6 = 6 - Color.argb(0, 0, 0, 0)
                val offset6 = 1732 - (ViewConfiguration.getEdgeSlop() shr 16)
                val out6 = arrayOfNulls<Any>(1)
                decode(key6, length6, offset6, out6)
                Log.errorWithCause(s, e, builder4.append((out6[0] as String).intern()).toString())
                return false
            }
        } else {
            // The method goes on to return as soon as the coroutine is launched, before the
            // delayed call runs, so a later failure of that call cannot change the value returned
            // here.
            launch {
                delay(delayMs)
                putMetric(-1908739346, 1908739352, arrayOf<Any?>(this@CompositeMetrics, false),
                        ValueSource.CompositeMetrics.putMetric(), ValueSource.CompositeMetrics.putMetric(),
                        ValueSource.CompositeMetrics.putMetric(), ValueSource.CompositeMetrics.putMetric())
            }
        }
        val next = branchSeed + 101
        branchState = next % 128
        val parity = next % 2
        return true
    }

    // Reads a URL from the JSON and requests it when it is a valid web URL.
    private fun set(json: JSONObject, sync: Boolean): Boolean {
        val i = 2 % 2
        val key = ((ViewConfiguration.getScrollBarSize() shr 8) + 54433).toChar()
        val length = 12 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val offset = 8 - TextUtils.getCapsMode("", 0, 0)
        val out = arrayOfNulls<Any>(1)
        decode(key, length, offset, out)
        val s = (out[0] as String).intern()
        val key1 = ExpandableListView.getPackedPositionGroup(0L).toChar()
        val length1 = AudioTrack.getMaxVolume().compareTo(0.0f) + 60
        val offset1 = TypedValue.complexToFloat(0).compareTo(0.0f) + 1738
        val out1 = arrayOfNulls<Any>(1)
        decode(key1, length1, offset1, out1)
        // A debug message is written on entry, before the JSON is inspected.
        Log.debug(s, (out1[0] as String).intern())
        val key2 = (16276 - TextUtils.indexOf("", "")).toChar()
        val length2 = ExpandableListView.getPackedPositionChild(0L) + 16
        val offset2 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1799
        val out2 = arrayOfNulls<Any>(1)
        decode(key2, length2, offset2, out2)
        // json.isValid is asked about a decoded key; when it answers false the method logs through
        // Log.log and returns false without reading any value.
        if (!json.isValid((out2[0] as String).intern())) {
            val key3 = (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 54432).toChar()
            val length3 = 12 - KeyEvent.keyCodeFromString("")
            val offset3 = ExpandableListView.getPackedPositionGroup(0L) + 8
            val out3 = arrayOfNulls<Any>(1)
            decode(key3, length3, offset3, out3)
            val s1 = (out3[0] as String).intern()
            val key4 = (AudioTrack.getMinVolume().compareTo(0.0f) + 53599).toChar()
            val length4 = 46 - android.os.Process.getGidForName("")
            val offset4 = 1813 - MotionEvent.axisFromString("")
            val out4 = arrayOfNulls<Any>(1)
            decode(key4, length4, offset4, out4)
            Log.log(s1, (out4[0] as String).intern())
            val next = branchSeed + 65
            branchState = next % 128
            val parity = next % 2
            return false
        }
        val key3 = (TextUtils.indexOf("", "", 0) + 16276).toChar()
        val length3 = 14 - TextUtils.lastIndexOf("", '0')
        val offset3 = KeyEvent.getModifierMetaStateMask().toByte() + 1800
        val out3 = arrayOfNulls<Any>(1)
        decode(key3, length3, offset3, out3)
        // url is read from the JSON with a second decoded key; the pattern test runs only when
        // StringUtils.set(url) returns false.
        val url = json.putMetric((out3[0] as String).intern())
        if (!StringUtils.set(url)) {
            // Matching uses a lowercased copy under the default locale, while the unchanged url is
            // what gets requested and logged.
            val matches = Patterns.WEB_URL.matcher(url.lowercase(Locale.getDefault())).matches()
            var localSeed = branchSeed
            val next = localSeed + 63
            branchState = next % 128
            val parity = next % 2
            if (matches) {
                // With sync, getMetric(url, null, true) runs on the calling thread; otherwise a
                // coroutine calls getMetric(this), so url is not among that call's arguments.
                if (sync) {
                    localSeed += 23
                    branchState = localSeed % 128
                    val localParity = localSeed % 2
                    try {
                        getMetric(url, null, true)
                    } catch (e: Throwable) {
                        // A Throwable from the immediate request is only logged with the url;
                        // control then falls through to return true, so the caller still sees
                        // true.
                        val key4 = (54434 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar()
                        val length4 = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 11
                        val offset4 = 8 - TextUtils.getOffsetAfter("", 0)
                        val out4 = arrayOfNulls<Any>(1)
                        decode(key4, length4, offset4, out4)
                        val s2 = (out4[0] as String).intern()
                        val builder = StringBuilder(72)
                        val key5 = (16620 - (android.os.Process.myPid() shr 22)).toChar()
                        val length5 = 41 - TextUtils.lastIndexOf("", '0', 0)
                        val offset5 = (ViewConfiguration.getPressedStateDuration() shr 16) + 1933
                        val out5 = arrayOfNulls<Any>(1)
                        decode(key5, length5, offset5, out5)
                        val builder1 = builder.append((out5[0] as String).intern()).append(url)
                        val key6 = View.MeasureSpec.getMode(0).toChar()
                        val length6 = 62 - AndroidCharacter.getMirror('0').code
                        val offset6 = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1975
                        val out6 = arrayOfNulls<Any>(1)
                        decode(key6, length6, offset6, out6)
                        Log.errorWithCause(s2, e, builder1.append((out6[0] as String).intern()).toString())
                    }
                } else {
                    launch {
                        getMetric(this@CompositeMetrics)
                    }
                }
                // true here means the request was started or attempted on either branch, not that
                // it completed.
                return true
            }
        }
        // Reached when StringUtils.set(url) is true or the url fails Patterns.WEB_URL; the url is
        // logged between two decoded texts through Log.log and false is returned.
        val key4 = (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 54434).toChar()
        val length4 = Color.green(0) + 12
        val offset4 = Color.rgb(0, 0, 0) + 16777224
        val out4 = arrayOfNulls<Any>(1)
        decode(key4, length4, offset4, out4)
        val s2 = (out4[0] as String).intern()
        val builder = StringBuilder(88)
        val key5 = (39876 - Color.green(0)).toChar()
        val length5 = TextUtils.lastIndexOf("", '0', 0, 0) + 58
        val offset5 = 1861 - View.combineMeasuredStates(0, 0)
        val out5 = arrayOfNulls<Any>(1)
        decode(key5, length5, offset5, out5)
        val builder1 = builder.append((out5[0] as String).intern()).append(url)
        val key6 = (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar()
        val length6 = 15 - TextUtils.indexOf("", "", 0, 0)
        val offset6 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1918
        val out6 = arrayOfNulls<Any>(1)
        decode(key6, length6, offset6, out6)
        Log.log(s2, builder1.append((out6[0] as String).intern()).toString())
        return false
    }
}
