/*
 * Builds the Apollo compiled selection tree for ngpCurrentGameNotificationsConfiguration. Its
 * firebaseConfig field resolves either to NGPMessaging_FirebaseConfig, carrying Firebase client
 * and project info, or to NGPMessaging_FirebaseConfigNotFoundError with a single field. That one
 * field's name is not a literal. An init block fills encodedChars, and a later init block passes a
 * flag string and a parameter array to decodeString. decodeString maps the table through methods
 * fetched from MethodCache and combines each character with the previously decoded one. It then
 * optionally rotates, reverses and shifts the result. Object properties and init blocks run top to
 * bottom, so the table must exist before decoding, and the error selections before the fragments
 * that use them.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.decoding.state.DecodeCursor
import com.netflix.mediaclient.reflection.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerIdentitiesRequest as FirebaseClientInfo
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventCompleted as FirebaseConfigResult
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerIdentitiesResponse as FirebaseProjectInfo
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerStateEvent as GameNotificationsConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import java.lang.reflect.Method

/**
 * Selections for the current game's notifications configuration:
 *
 * ngpCurrentGameNotificationsConfiguration {
 *   firebaseConfig {
 *     __typename
 *     ... on NGPMessaging_FirebaseConfig {
 *       clientInfo {
 *         currentApiKey
 *         mobileSdkAppId
 *         androidPackageName
 *       }
 *       projectInfo {
 *         projectId
 *         projectNumber
 *       }
 *     }
 *     ... on NGPMessaging_FirebaseConfigNotFoundError {
 *       (one field whose name is decoded at runtime)
 *     }
 *   }
 * }
 */
object GameNotificationsConfigurationSelections {
    // Counters that only drive branch selection in the encoded control flow.
    private var decodeCounter: Int = 0
    /**
     * Set to (decodeCounter + 1) % 128 at the start of each flagged decode; later steps add to it
     * to refresh decodeCounter.
     */
    private var decodeMirrorCounter: Int = 1
    /**
     * Read only by the last init block: 1 + 45 gives 46, so initCounter becomes 46 and the even
     * parity skips the throw.
     */
    private var initSeed: Int = 1
    /**
     * Written by the selections getter as (accessCounter + 81) % 128, then used to compute the
     * next accessCounter.
     */
    private var accessMirrorCounter: Int = 1
    /**
     * Source table for decodeString, set by _initDecodeChars. decodeString maps a fresh copy on
     * each call, so the stored array is never changed.
     */
    private var encodedChars: CharArray? = null
    /**
     * Only the getter writes this. Starting from 0 it gives 81, then 82. Since it always holds an
     * even value, the step stays odd and the next value stays even.
     */
    private var accessCounter: Int = 0
    /**
     * Only written, by the last init block; nothing shown reads it.
     */
    private var initCounter: Int = 0

        /**
         * Must run before the init block that decodes the error field name, since that block reads
         * encodedChars; declaration order guarantees it.
         */
        init {
            _initDecodeChars()
        }

    /**
     * Every clientInfo subfield is a non-null string, so a missing value fails parsing rather than
     * yielding null.
     */
    private val __apiKeySelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("currentApiKey", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("mobileSdkAppId", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("androidPackageName", GraphQLString.type.notNull())
            .build()
    )

    private val __projectSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("projectId", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("projectNumber", GraphQLString.type.notNull())
            .build()
    )

    /**
     * Both clientInfo and projectInfo are non-null objects, each with its own subfield list
     * declared just above.
     */
    private val __clientAndProjectSelections: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("clientInfo",
                    FirebaseClientInfo.type.notNull())
                .selections(selections = __apiKeySelections)
                .build(),
            CompiledField.Builder("projectInfo",
            FirebaseProjectInfo.type.notNull())
                .selections(selections = __projectSelections)
                .build()
        )

    /**
     * Assigned in the following init block rather than inline, because its field name comes from
     * decodeString.
     */
    private val __errorSelections: List<CompiledSelection>

    init {
        // params holds offset 0, length 7, shift 0 and rotation 5. All seven table characters are
        // used, rotated left by five and not shifted.
        val params = intArrayOf(0, 7, 0, 5)
        // decodeString has no return value and writes its result into this single slot.
        val out = arrayOfNulls<Any>(1)
        decodeString("\u0001\u0000\u0000\u0000\u0000\u0000\u0000", true, params, out)
        // intern returns the string pool's shared instance, so equal field names elsewhere share
        // one String object.
        val fieldName = (out[0] as String).intern()
        __errorSelections = listOf<CompiledSelection>(
            CompiledField.Builder(fieldName, GraphQLString.type.notNull())
                .build()
        )
    }

    /**
     * __typename lets the parser pick which of the two fragments applies. A result of neither type
     * yields only __typename.
     */
    private val __firebaseConfigSelections: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("__typename", GraphQLString.type.notNull())
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPMessaging_FirebaseConfig",
                possibleTypes =
                listOf("NGPMessaging_FirebaseConfig")
            )
                .selections(selections = __clientAndProjectSelections)
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPMessaging_FirebaseConfigNotFoundError",
                possibleTypes = listOf("NGPMessaging_FirebaseConfigNotFoundError")
            )
                .selections(selections = __errorSelections)
                .build()
        )

    /**
     * FirebaseConfigResult.type is not notNull, so firebaseConfig itself may be null in a
     * response.
     */
    private val __firebaseConfigFieldSelections: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("firebaseConfig",
                FirebaseConfigResult.unionType)
                .selections(selections = __firebaseConfigSelections)
                .build()
        )

    /**
     * Root field with no arguments; it is the single entry in the list the getter returns.
     */
    private val __configSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "ngpCurrentGameNotificationsConfiguration",
            GameNotificationsConfiguration.type
        )
            .selections(selections = __firebaseConfigFieldSelections)
            .build()
    )

    /**
     * Runs after every selection property has been built. With initSeed 1, step is 46, so
     * initCounter is 46 and no exception is thrown.
     */
    init {
        val step = initSeed + 45
        initCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }


    /**
     * Each read updates the access counters before returning __configSelections. First read: step
     * 81, mirror 81, next 82. accessCounter becomes 82, and the even value skips the throw.
     */
    @JvmStatic
    public val selections: List<CompiledSelection>
        get() {
            val check = 2 % 2
            val step = accessCounter + 81
            accessMirrorCounter = step % 128
            val mirror = accessMirrorCounter
            val parity = step % 2
            val result = __configSelections
            val next = mirror + 1
            accessCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

    /**
     * Decodes [params][1] characters of [encodedChars] starting at [params][0] into out[0].
     * Each flag byte picks the per-character transform; [params][3] rotates the result,
     * [reverse] reverses it and [params][2] shifts every character down.
     */
    private fun decodeString(
        flags: String?,
        reverse: Boolean,
        params: IntArray,
        out: Array<Any?>
    ) {
        val check = 2 % 2
        // ISO-8859-1 maps each char to exactly one byte, keeping flagBytes index-aligned with the
        // decoded characters. A null flags string skips the per-character step.
        val flagBytes = flags?.toByteArray(Charsets.ISO_8859_1)
        val cursor = DecodeCursor()
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        // Each table character goes through the method cached under one id, loaded on a cache
        // miss. The results fill a new array, so encodedChars stays untouched.
        var table = encodedChars
        if (table != null) {
            val tableLength = table.size
            val decodedTable = CharArray(tableLength)
            for (index in 0 until tableLength) {
                val c = table[index]
                val charValue: Char = try {
                    val args = arrayOf<Any?>(c.code)
                    var method: Any? = MethodCache.find(648505340)
                    if (method == null) {
                        method = MethodCache.load(126 - TextUtils.indexOf("", '0'),
                            (TextUtils.indexOf("", '0', 0, 0) + 30190).toChar(),
                            52 - TextUtils.indexOf("", '0', 0), -2100200653, false, "b",
                            arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the original
                    // exception; other failures pass through as they are.
                    throw e.cause ?: e
                }
                decodedTable[index] = charValue
            }
            table = decodedTable
        }
        var chars = CharArray(length)
        // Copies length characters starting at offset. If offset plus length exceeds the table
        // size, arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(table, offset, chars, 0, length)
        if (flagBytes != null) {
            // With decodeCounter 0 the step is 1, which is odd, so decoding starts at index 0 with
            // previous set to the zero char. An even step would start at index 1 and leave
            // decoded[0] as the zero char.
            val step = decodeCounter + 1
            decodeMirrorCounter = step % 128
            val decoded: CharArray
            var previous: Char
            if (step % 2 == 0) {
                decoded = CharArray(length)
                cursor.index = 1
                previous = '\u0001'
            } else {
                decoded = CharArray(length)
                cursor.index = 0
                previous = '\u0000'
            }
            while (cursor.index < length) {
                // Flag 1 selects the method under one cache id and any other flag selects another.
                // Both receive the source character and the previously decoded one.
                if (flagBytes[cursor.index].toInt() == 1) {
                    val position = cursor.index
                    val source = chars[cursor.index]
                    val charValue: Char = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = source.code
                        var method: Any? = MethodCache.find(1000810990)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = MethodCache.load(128
                                    - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                (30189 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                ImageFormat.getBitsPerPixel(0) + 54, -1613679327, false, "g",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = charValue
                    val next = decodeMirrorCounter + 85
                    decodeCounter = next % 128
                    val parity = next % 2
                } else {
                    val position = cursor.index
                    val source = chars[cursor.index]
                    val charValue: Char = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = source.code
                        var method: Any? = MethodCache.find(1888314671)
                        if (method == null) {
                            val base = TextUtils.indexOf("", '0') + 128
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = MethodCache.load(base,
                                ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 30188).toChar(),
                                53 - (ViewConfiguration.getScrollBarSize() shr 8), -721716768, false, "h",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = charValue
                }
                // Each output character feeds into the next one's transform, so the characters
                // must be decoded strictly in order.
                previous = decoded[cursor.index]
                // The loop has no increment of its own. cursor.index changes only inside this
                // invoked method, which receives the cursor.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = MethodCache.find(823363185)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MethodCache.load((if (pointLength > 0.0f) 1
                                else if (pointLength == 0.0f) 0 else -1) + 127,
                            (TextUtils.lastIndexOf("", '0') + 30190).toChar(), Color.argb(0, 0, 0, 0) + 53,
                            -1788503362, false, "j", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = decoded
        }
        // With length 7 and rotation 5, split is 2. Characters 0–4 move to positions 2–6, and
        // characters 5–6 move to positions 0–1.
        if (rotation > 0) {
            val step = decodeMirrorCounter + 67
            decodeCounter = step % 128
            val parity = step % 2
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }
        // Writes characters from the end; with length 7, reversed[0] takes chars[6] and
        // reversed[6] takes chars[0].
        if (reverse) {
            val reversed = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                reversed[cursor.index] = chars[length - cursor.index - 1]
                cursor.index++
                val step = decodeCounter + 103
                decodeMirrorCounter = step % 128
                val parity = step % 2
            }
            chars = reversed
        }
        // When shift is positive, the even-step branch lowers each character by params[2]. The
        // call above passes shift 0, so this step is skipped.
        if (shift > 0) {
            cursor.index = 0
            while (cursor.index < length) {
                val step = decodeMirrorCounter + 61
                decodeCounter = step % 128
                val nextIndex: Int
                if (step % 2 != 0) {
                    chars[cursor.index] = (chars[cursor.index].code * params[5]).toChar()
                    nextIndex = cursor.index - 1
                } else {
                    chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                    nextIndex = cursor.index + 1
                }
                cursor.index = nextIndex
            }
        }
        // The result goes back to the caller through out[0] rather than as a return value.
        out[0] = String(chars)
    }

    /**
     * Fills the table that decodeString copies from; the first init block calls it, before any
     * decoding runs.
     */
    internal fun _initDecodeChars(): Unit {
        encodedChars = charArrayOf('\u4059', '\u4003', '\u401a', '\u4005', '\u4000', '\u4000', '\u400f')
    }

}
