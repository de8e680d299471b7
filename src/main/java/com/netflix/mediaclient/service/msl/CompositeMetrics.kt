/*
 * Extends the shared metrics base class with a platform context, event keys and logger, and also
 * serves as a CompositeMetricsCollector and MslAgent. Every log tag and message is rebuilt at run
 * time by decodeString, which turns a slice of the static encodedChars table into text through
 * three helper methods resolved by reflection and cached in MethodCache. The static putMetric
 * routes an argument array to one of seven helpers, or to an inline handler that reads a JSON
 * object and calls diff or set on a given instance. The instance getMetric logs, obtains a Status,
 * and hands either that or a fallback status to getMetric(status). The companion counters are
 * plain shared vars that every path rewrites.
 */
package com.netflix.mediaclient.service.msl

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.reflect.MethodCache
import com.netflix.mediaclient.service.deviceauth.a.CompositeMetricsCollector
import com.netflix.mediaclient.service.deviceauth.api.DeviceAuthListener
import com.netflix.mediaclient.util.backoff.ExponentialBackoff
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.lang.reflect.Method

/**
 * The first three constructor arguments go straight to the superclass; only deviceAuthListener is
 * kept here as a private property.
 */
class CompositeMetrics(
    platformClientContext: PlatformClientContext,
    private val deviceAuthListener: DeviceAuthListener,
    eventKeys: List<String>,
    nfLogProvider: ClLogger
) : com.netflix.mediaclient.service.CompositeMetrics(platformClientContext, eventKeys, nfLogProvider),
    CompositeMetricsCollector, MslAgent {
    /**
     * Nullable and null until assigned, so any read has to handle the unset case.
     */
    private var mslClient: com.netflix.msl.client.toString? = null
    /**
     * Starts at zero for every new instance.
     */
    private var retryCount = 0
    private var mslClientSession: com.netflix.msl.client.d.getMetrics? = null
    /**
     * Bound to the main looper, so anything posted through it runs on the main thread whatever
     * thread posts it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val descriptorResponseDiff =
        Companion.getMetric() as ExponentialBackoff
    /**
     * Assigned exactly once in the init block below and returned unchanged by putMetric().
     */
    private val TAG_CompositeMetrics: String

    /**
     * The key, length and offset all come from platform calls on fixed inputs, so the same tag is
     * produced on every construction; the sign test maps the converted degrees to -1, 0 or 1
     * before it becomes the key character.
     */
    init {
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val key = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
        val length = TextUtils.getOffsetBefore("", 0) + 8
        val offset = -1 - TextUtils.indexOf("", '0')
        val out = arrayOfNulls<Any>(1)
        decodeString(key, length, offset, out)
        // Interning returns the pooled String instance, so every instance that builds this tag
        // shares one object.
        TAG_CompositeMetrics = (out[0] as String).intern()
    }

    /**
     * Wraps a call to diff with this instance in a Runnable so it can be handed to something that
     * runs Runnables, such as the handler above.
     */
    private val recordMetricRunnable = Runnable { diff(this) }
    /**
     * Each of these lazy properties is computed on first access and then cached; Kotlin's default
     * lazy mode synchronizes that first computation, so the factory runs once even under
     * concurrent access.
     */
    private val logger by lazy { createLogger(this) }
    private val userAgent by lazy { set(this) }
    private val deviceAuth by lazy { putMetric(this) }
    private val sdkComponent by lazy { getMetrics(this) }

    /**
     * The counter pairs below are advanced as (value + step) % 128 on many paths, and the parity
     * of the sum picks which branch runs; they are shared by every instance.
     */
    companion object {
        private var decodeCounter = 0
        private var decodeState = 1
        /**
         * Passed as the third argument to the mix helper for every character that decodeString
         * produces.
         */
        private var decodeKey = 0L
        private var branchCounter = 0
        /**
         * lateinit: any decodeString call that runs before this array is assigned throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var encodedChars: CharArray
        private var branchState = 1
        private var initCounter = 0
        private var initState = 1

        /**
         * initStatics runs first so that the static state exists before anything else in the
         * companion touches it.
         */
        init {
            initStatics()
            // Every return value in this run of platform calls is discarded; nothing below reads
            // any of them.
            Color.blue(0)
            TextUtils.indexOf("", '0', 0, 0)
            TextUtils.indexOf("", "", 0, 0)
            ExpandableListView.getPackedPositionForChild(0, 0)
            MotionEvent.axisFromString("")
            TextUtils.lastIndexOf("", '0', 0, 0)
            Color.green(0)
            ViewConfiguration.getEdgeSlop()
            Color.red(0)
            ViewConfiguration.getTapTimeout()
            ViewConfiguration.getFadingEdgeLength()
            TextUtils.getTrimmedLength("")
            SystemClock.currentThreadTimeMillis()
            TextUtils.indexOf("", "", 0)
            ViewConfiguration.getTapTimeout()
            TextUtils.getOffsetBefore("", 0)
            TextUtils.getOffsetBefore("", 0)
            ExpandableListView.getPackedPositionGroup(0L)
            TextUtils.indexOf("", '0')
            ViewConfiguration.getScrollDefaultDelay()
            KeyEvent.getModifierMetaStateMask()
            ViewConfiguration.getDoubleTapTimeout()
            ExpandableListView.getPackedPositionForChild(0, 0)
            Process.getThreadPriority(0)
            MotionEvent.axisFromString("")
            KeyEvent.keyCodeFromString("")
            AndroidCharacter.getMirror('0')
            TextUtils.indexOf("", "", 0)
            Process.myTid()
            View.MeasureSpec.getMode(0)
            Process.getThreadPriority(0)
            KeyEvent.keyCodeFromString("")
            Color.alpha(0)
            // If initCounter is still 0 here, the sum is 27, initState becomes 27, and the odd
            // parity skips the throw below.
            val next = initCounter + 27
            initState = next % 128
            if (next % 2 == 0) {
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
        }

        /**
         * Returns a new ExponentialBackoff on every call, built from the same fixed arguments each
         * time.
         */
        private fun getMetric() = ExponentialBackoff(1000, 0.5, 2.0, 60000, 900000)

        // Picks the target from the mixed key arguments and runs it with args.
        @JvmStatic
        fun putMetric(k1: Int, k2: Int, args: Array<Any?>, k3: Int, k4: Int, k5: Int, k6: Int): Any? {
            // By De Morgan, neither equals k1 and k2, withK5 equals (k5 and k1) or (k1 and k2),
            // withoutK5 equals (not k5 and k1) or (k1 and k2), and k2NotK1 equals k2 and not k1.
            val notK1 = k1.inv()
            val notK2 = k2.inv()
            val neither = (notK1 or notK2).inv()
            val withK5 = (k5.inv() or notK1).inv() or neither
            val withoutK5 = (k5 or notK1).inv() or neither
            val k2NotK1 = (notK2 or k1).inv()
            // All products and sums here wrap modulo 2^32, as Kotlin Int arithmetic does, so the
            // selector is defined for any inputs and does not depend on args.
            val sum = k1 + k2 + k3 + 104229478 * k6 + -1414784667 * k4
            val square = sum * sum
            val hash = k1 * 256725217 - 1927268364 + k2 * 256725217 + withK5 * 872 + withoutK5 * 872 +
                k2NotK1 * 872 + k3 * 256726089 + k6 * -1692676330 + k4 * -87465523 + square * 964034560
            // Selector values 1 to 7 go to the matching helper with args; every other value falls
            // through to the inline JSON handler.
            return when (k1 * -393484327 - 513802240 + -393484327 * k2 + withK5 * 23337000 +
                withoutK5 * 23337000 + 23337000 * k2NotK1 + -370147328 * k3 + -1784676352 * k6 +
                -1146093568 * k4 + -1043988480 * square + hash * hash * -1055260672) {
                1 -> set(args)
                2 -> diff(args)
                3 -> compositeMetrics(args)
                4 -> getMetric(args)
                5 -> putMetric(args)
                6 -> setIsValid(args)
                7 -> equals(args)
                else -> {
                    // Expects args[0] to be a CompositeMetrics, args[1] a JSON object and args[2]
                    // a Boolean; a wrong type throws ClassCastException, and a shorter array
                    // throws ArrayIndexOutOfBoundsException.
                    var handled = false
                    val metrics = args[0] as CompositeMetrics
                    val json = args[1] as com.netflix.android.org.json.diff
                    val enabled = args[2] as Boolean
                    val ignored = 2 % 2
                    // Both arms decode a key name and pass it to json.isValid; they differ only in
                    // how the key, length and offset arguments are computed.
                    val next = branchCounter + 15
                    branchState = next % 128
                    val hasKey = if (next % 2 == 0) {
                        val key = ExpandableListView.getPackedPositionGroup(0L).toChar()
                        val length = 1 / (ViewConfiguration.getMaximumFlingVelocity() / 110)
                        val offset = 3483 / View.getDefaultSize(1, 0)
                        val out = arrayOfNulls<Any>(1)
                        decodeString(key, length, offset, out)
                        json.isValid((out[0] as String).intern())
                    } else {
                        val key = ExpandableListView.getPackedPositionGroup(0L).toChar()
                        val length = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 8
                        val offset = 1512 - View.getDefaultSize(0, 0)
                        val out = arrayOfNulls<Any>(1)
                        decodeString(key, length, offset, out)
                        json.isValid((out[0] as String).intern())
                    }
                    // When isValid returns false, a tag and message are decoded and logged through
                    // Log.log, and the handler returns false.
                    if (!hasKey) {
                        val tagKey = (54433 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                        val tagLength = Process.getGidForName("") + 13
                        val tagOffset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8
                        val tagOut = arrayOfNulls<Any>(1)
                        decodeString(tagKey, tagLength, tagOffset, tagOut)
                        val logTag = (tagOut[0] as String).intern()
                        val minVolume = AudioTrack.getMinVolume()
                        val messageKey =
                            ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 63953).toChar()
                        val messageLength = View.MeasureSpec.getSize(0) + 44
                        val messageOffset = 1519 - TextUtils.lastIndexOf("", '0', 0)
                        val messageOut = arrayOfNulls<Any>(1)
                        decodeString(messageKey, messageLength, messageOffset, messageOut)
                        Log.log(logTag, (messageOut[0] as String).intern())
                        false
                    } else {
                        val key = View.MeasureSpec.getSize(0).toChar()
                        val length = 8 - TextUtils.indexOf("", "")
                        val offset = TextUtils.indexOf("", '0', 0) + 1513
                        val out = arrayOfNulls<Any>(1)
                        decodeString(key, length, offset, out)
                        // json.diff returns an integer code: 2 calls metrics.diff(enabled), 7
                        // calls metrics.set(json, enabled), 13 returns getLatestDiff(), and any
                        // other code returns false; for example, code 13 with getLatestDiff() true
                        // yields true.
                        val code = json.diff((out[0] as String).intern())
                        if (code != 2) {
                            if (code != 7) {
                                if (code == 13) {
                                    handled = getLatestDiff()
                                    // This counter update runs only on the code 13 path and does
                                    // not change the returned value.
                                    val after = branchState + 103
                                    branchCounter = after % 128
                                    val afterParity = after % 2
                                }
                                handled
                            } else {
                                metrics.set(json, enabled)
                            }
                        } else {
                            metrics.diff(enabled)
                        }
                    }
                }
            }
        }

        // Rebuilds an encoded string from the shared table and stores it in out[0].
        internal fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            val ignored = 2 % 2
            // state holds the loop position in its index field; this method never increments that
            // field itself, and it moves only through the step helper invoked after each
            // character.
            val state = com.netflix.mediaclient.service.msl.CompositeMetrics()
            // One mixed Long per output character, filled in phase one and turned into characters
            // in phase two.
            val values = LongArray(length)
            state.index = 0
            // Set by whichever reflective call fails; the loops then break out and the end of the
            // method rethrows it.
            lateinit var error: Throwable
            while (true) {
                // Phase one ends when the index reaches length; phase two resets the index and
                // fills chars from values.
                if (state.index >= length) {
                    val chars = CharArray(length)
                    state.index = 0
                    while (true) {
                        if (state.index >= length) {
                            val result = String(chars)
                            // The counter is advanced before out[0] is written, so the parity
                            // check sees the pre-store state.
                            val next = decodeCounter + 85
                            decodeState = next % 128
                            if (next % 2 == 0) {
                                throw NullPointerException()
                            }
                            out[0] = result
                            return
                        }
                        // toInt().toChar() keeps only the low 16 bits of each mixed Long.
                        chars[state.index] = values[state.index].toInt().toChar()
                        try {
                            val stepArgs = arrayOf<Any?>(state, state)
                            // MethodCache is queried by a fixed id first; only on a miss is the
                            // method resolved from the computed arguments, a short name and the
                            // parameter types; it is then invoked statically with a null receiver.
                            var step: Any? = MethodCache.get(2094303351)
                            if (step == null) {
                                step = MethodCache.resolve(
                                    126 - TextUtils.indexOf("", '0', 0),
                                    (30189 - View.resolveSize(0, 0)).toChar(),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 53, -660433736, false, "p",
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                )
                            }
                            (step as Method).invoke(null, *stepArgs)
                        } catch (e: Throwable) {
                            error = e
                            break
                        }
                    }
                    break
                }
                // The parity of decodeState + 113 picks one of two arms that read the table, mix
                // and step in the same way.
                val next = decodeState + 113
                decodeCounter = next % 128
                if (next % 2 != 0) {
                    val index = state.index
                    val encoded = encodedChars[offset / index]
                    val charValue = try {
                        // The code of the encoded table character is boxed and passed to the
                        // lookup helper, which returns a Long.
                        val charArgs = arrayOf<Any?>(encoded.code)
                        var lookup: Any? = MethodCache.get(648773459)
                        if (lookup == null) {
                            lookup = MethodCache.resolve(
                                127 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (30189 - View.resolveSize(0, 0)).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 53, -2099420260, false, "k",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (lookup as Method).invoke(null, *charArgs) as Long
                    } catch (e: Throwable) {
                        error = e
                        break
                    }
                    val position = index.toLong()
                    val keyValue = decodeKey
                    val mixed = try {
                        // Argument order matches the declared parameter types: character value,
                        // position and decodeKey as longs, then the key character's code as an
                        // int.
                        val mixArgs = arrayOfNulls<Any>(4)
                        mixArgs[3] = key.code
                        mixArgs[2] = keyValue
                        mixArgs[1] = position
                        mixArgs[0] = charValue
                        var mix: Any? = MethodCache.get(1584959349)
                        if (mix == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            mix = MethodCache.resolve(
                                128 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (30189 - Color.blue(0)).toChar(),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 53, -99707974, false, "m",
                                arrayOf<Class<*>?>(
                                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (mix as Method).invoke(null, *mixArgs) as Long
                    } catch (e: Throwable) {
                        error = e
                        break
                    }
                    // Stored at the current index before the step helper runs, so the step must
                    // come after the store.
                    values[index] = mixed
                    try {
                        val stepArgs = arrayOf<Any?>(state, state)
                        var step: Any? = MethodCache.get(2094303351)
                        if (step == null) {
                            val base = 127 - Color.green(0)
                            val marker = (TextUtils.indexOf("", '0', 0, 0) + 30190).toChar()
                            val pointLength = PointF.length(0.0f, 0.0f)
                            step = MethodCache.resolve(
                                base, marker,
                                53 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                -660433736, false, "p",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (step as Method).invoke(null, *stepArgs)
                        // The loop continues only after the step call succeeds; a failure records
                        // the error and reaches the break at the end of the loop.
                        continue
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    val index = state.index
                    // Reads the table consecutively from offset; for example, offset 8 with length
                    // 12 reads entries 8 through 19.
                    val encoded = encodedChars[offset + index]
                    val charValue = try {
                        val charArgs = arrayOf<Any?>(encoded.code)
                        var lookup: Any? = MethodCache.get(648773459)
                        if (lookup == null) {
                            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            lookup = MethodCache.resolve(
                                (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 126,
                                (KeyEvent.getModifierMetaStateMask().toByte() + 30190).toChar(),
                                View.MeasureSpec.getMode(0) + 53, -2099420260, false, "k",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (lookup as Method).invoke(null, *charArgs) as Long
                    } catch (e: Throwable) {
                        error = e
                        break
                    }
                    val position = index.toLong()
                    val keyValue = decodeKey
                    // Uses the same four-argument mix as the other arm, so both arms combine the
                    // table value, position, decodeKey and key identically.
                    val mixed = try {
                        val mixArgs = arrayOfNulls<Any>(4)
                        mixArgs[3] = key.code
                        mixArgs[2] = keyValue
                        mixArgs[1] = position
                        mixArgs[0] = charValue
                        var mix: Any? = MethodCache.get(1584959349)
                        if (mix == null) {
                            mix = MethodCache.resolve(
                                (KeyEvent.getMaxKeyCode() shr 16) + 127,
                                ((Process.myPid() shr 22) + 30189).toChar(),
                                53 - View.MeasureSpec.getSize(0), -99707974, false, "m",
                                arrayOf<Class<*>?>(
                                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (mix as Method).invoke(null, *mixArgs) as Long
                    } catch (e: Throwable) {
                        error = e
                        break
                    }
                    // Same store-then-step order as in the other arm.
                    values[index] = mixed
                    try {
                        val stepArgs = arrayOf<Any?>(state, state)
                        var step: Any? = MethodCache.get(2094303351)
                        if (step == null) {
                            step = MethodCache.resolve(
                                127 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (30189 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                53 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), -660433736, false, "p",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (step as Method).invoke(null, *stepArgs)
                        continue
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // Reached only when a step call in this iteration threw and recorded error.
                break
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause is rethrown when present and the helper's exception surfaces; otherwise the
            // recorded error itself is thrown.
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }
    }

    /**
     * Returns the tag built at construction; both counter updates start from the same snapshot, so
     * the second one wins, and a counter of 0 leaves branchState at 117.
     */
    override fun putMetric(): String {
        val ignored = 2 % 2
        val counter = branchCounter
        val next = counter + 37
        branchState = next % 128
        val parity = next % 2
        val tag = TAG_CompositeMetrics
        val after = counter + 117
        branchState = after % 128
        val afterParity = after % 2
        return tag
    }

    /**
     * Logs a decoded message, then obtains a Status through collectStatus; exactly one status,
     * either this one or the fallback, is passed to getMetric(status).
     */
    override fun getMetric() {
        val ignored = 2 % 2
        val next = branchCounter + 121
        branchState = next % 128
        val parity = next % 2
        val tagKey = (-16722783 - Color.rgb(0, 0, 0)).toChar()
        val tagLength = 12 - Color.red(0)
        val tagOffset = 8 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val tagOut = arrayOfNulls<Any>(1)
        // The tag and message are rebuilt on every call rather than cached; decodeString reuses
        // cached helper methods only after the first resolution.
        decodeString(tagKey, tagLength, tagOffset, tagOut)
        val logTag = (tagOut[0] as String).intern()
        val messageKey = Color.green(0).toChar()
        val messageLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 23
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val messageOffset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 19
        val messageOut = arrayOfNulls<Any>(1)
        decodeString(messageKey, messageLength, messageOffset, messageOut)
        Log.info(logTag, (messageOut[0] as String).intern())

        val status: Status = collectStatus()
        // A true result from status.set() takes the first path and returns early; otherwise
        // control falls through to the fallback path.
        if (status.set()) {
            val branch = branchCounter + 103
            branchState = branch % 128
            val branchParity = branch % 2
            val okTagKey = (54432 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val okTagLength = 11 - MotionEvent.axisFromString("")
            val okTagOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 8
            val okTagOut = arrayOfNulls<Any>(1)
            decodeString(okTagKey, okTagLength, okTagOffset, okTagOut)
            val okTag = (okTagOut[0] as String).intern()
            val okMessageKey = (64637 - TextUtils.indexOf("", '0')).toChar()
            val okMessageLength = TextUtils.getOffsetAfter("", 0) + 40
            val okMessageOffset = 43 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val okMessageOut = arrayOfNulls<Any>(1)
            decodeString(okMessageKey, okMessageLength, okMessageOffset, okMessageOut)
            Log.info(okTag, (okMessageOut[0] as String).intern())

            // Forwards the collected status and leaves the method after one last counter update.
            getMetric(status)
            val done = branchState + 57
            branchCounter = done % 128
            val doneParity = done % 2
            return
        }

        // Only reached when status.set() returned false; the status from addMetricsCollector
        // replaces the collected one.
        val fallbackStatus = addMetricsCollector()
        val fallbackTagKey = (ImageFormat.getBitsPerPixel(0) + 54434).toChar()
        val friction = ViewConfiguration.getScrollFriction()
        val fallbackTagLength = 13 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
        val fallbackTagOffset = View.MeasureSpec.getMode(0) + 8
        val fallbackTagOut = arrayOfNulls<Any>(1)
        decodeString(fallbackTagKey, fallbackTagLength, fallbackTagOffset, fallbackTagOut)
        val fallbackTag = (fallbackTagOut[0] as String).intern()
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val fallbackMessageKey =
            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar()
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val fallbackMessageLength = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 37
        val fallbackMessageOffset = KeyEvent.normalizeMetaState(0) + 83
        val fallbackMessageOut = arrayOfNulls<Any>(1)
        decodeString(fallbackMessageKey, fallbackMessageLength, fallbackMessageOffset, fallbackMessageOut)
        // The fallback path logs its own decoded tag and message before forwarding, so the two
        // paths can be told apart in the log.
        Log.info(fallbackTag, (fallbackMessageOut[0] as String).intern())

        // Forwards the fallback status through the same getMetric(status) overload that the
        // success path uses.
        getMetric(fallbackStatus)
        val last = branchState + 95
        branchCounter = last % 128
        if (last % 2 != 0) {
            val crash = 93 / 0
        }
    }
}
