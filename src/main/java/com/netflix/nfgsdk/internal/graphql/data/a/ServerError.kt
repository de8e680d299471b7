/*
 * Builds the Apollo compiled selection tree for the ngpAchievement_unlock field once, when the
 * object initializes, and hands it out through root(). The init block first builds a leaf field
 * list for each unlock outcome type. It wraps each list in a fragment with a type condition,
 * places the fragments beside __typename, and nests the result under a root field that takes the
 * input variable. Two field names in the error fragments are produced at run time by decode, which
 * reads the substitution table and key character that diff() sets, so init calls diff() first.
 * Several private counters are stepped along the way and are shared between init, root() and
 * decode.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.mediaclient.reflection.isValid
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_UnlockOutcome
import java.lang.reflect.Method

object ServerError {

    // Step counters that are advanced while decoding
    private var decodeCounter = 0
    private var decodeToggle = 1
    /**
     * Read at the end of init as the base for hashCode; it holds 0 unless something reassigns it.
     */
    private var CompositeMetricsCollector = 0
    /**
     * Each root() call steps this by 41 and then by 25, modulo 128, and the parity of the first
     * step decides whether root() throws.
     */
    private var equals = 1
    /**
     * Key character for decode, set by diff(); decode passes its code through a method loaded by
     * reflection, and the resulting char's code is the row width in every table index computation.
     */
    private var getMetrics = '\u0000'
    /**
     * Table that decode reads paired characters from; when it is null decode skips the remapping
     * pass, and diff() sets it to an empty array.
     */
    private var substitutionTable: CharArray? = null
    /**
     * Receives root()'s intermediate value (equals + 41) % 128 on each call.
     */
    private var toString = 0
    /**
     * Leaf fields for the success type: a non-null ID name, a non-null string key and a non-null
     * DateTime.
     */
    private val unlockSuccessSelections: List<CompiledSelection>
    /**
     * Achievement name plus one nullable string field whose name comes from decode.
     */
    private val unknownAchievementErrorSelections: List<CompiledSelection>
    private val archivedAchievementErrorSelections: List<CompiledSelection>
    /**
     * Holds __typename plus the three type-conditioned fragments; it is nested under the root
     * field.
     */
    private val unlockOutcomeSelections: List<CompiledSelection>
    private val rootSelections: List<CompiledSelection>
    /**
     * Set to 1 before diff() runs, then to (CompositeMetricsCollector + 87) % 128 at the end of
     * init; for example it becomes 87 when the collector is 0.
     */
    private var hashCode: Int

    /**
     * Order matters here: diff() must precede both decode calls, and each list must exist before
     * the list that nests it, so the leaves are built first and rootSelections last.
     */
    init {
        hashCode = 1
        diff()
        // Each fragment gets its own achievementName instance rather than sharing one.
        val achievementName = CompiledField.Builder("achievementName", GraphQLID.type().notNull()).build()
        val idempotentKey = CompiledField.Builder("idempotentKey", GraphQLString.type().notNull()).build()
        unlockSuccessSelections = listOf(
            achievementName,
            idempotentKey,
            CompiledField.Builder("unlockedAt", DateTime.type().notNull()).build()
        )
        val achievementName1 = CompiledField.Builder("achievementName", GraphQLID.type().notNull()).build()
        val unknownErrorName = arrayOfNulls<Any>(1)
        // decode writes its string into slot 0 of the one-element array; length is 7 minus the
        // long-press timeout shifted right by 16, so it is 7 for any timeout below 65536 ms, and
        // the offset is 34 because indexOf of an empty string at 0 returns 0.
        decode(
            7 - (ViewConfiguration.getLongPressTimeout() shr 16),
            (34 - TextUtils.indexOf("", "", 0)).toByte(),
            "",
            unknownErrorName
        )
        // The cast requires decode to have filled slot 0; intern() returns the canonical String
        // instance.
        val unknownErrorFieldName = (unknownErrorName[0] as String).intern()
        unknownAchievementErrorSelections = listOf(
            achievementName1,
            CompiledField.Builder(unknownErrorFieldName, GraphQLString.type()).build()
        )
        val achievementName2 = CompiledField.Builder("achievementName", GraphQLID.type().notNull()).build()
        val archivedErrorName = arrayOfNulls<Any>(1)
        // '0' has no mirror, so getMirror returns '0' (code 48) and the length is 48 - 41 = 7; the
        // offset is 0 + 34 = 34.
        decode(
            AndroidCharacter.getMirror('0').code - 41,
            (Color.green(0) + 34).toByte(),
            "",
            archivedErrorName
        )
        val archivedErrorFieldName = (archivedErrorName[0] as String).intern()
        archivedAchievementErrorSelections = listOf(
            achievementName2,
            CompiledField.Builder(archivedErrorFieldName, GraphQLString.type()).build()
        )
        // Every response object carries __typename, and Apollo applies whichever fragment's type
        // condition matches it, so only one of the three leaf lists applies to each element.
        unlockOutcomeSelections = listOf(
            CompiledField.Builder("__typename", GraphQLString.type().notNull()).build(),
            CompiledFragment.Builder(
                "NGPAchievement_UnlockSuccess",
                listOf("NGPAchievement_UnlockSuccess")
            ).selections(unlockSuccessSelections).build(),
            CompiledFragment.Builder(
                "NGPAchievement_UnknownAchievementError",
                listOf("NGPAchievement_UnknownAchievementError")
            ).selections(unknownAchievementErrorSelections).build(),
            CompiledFragment.Builder(
                "NGPAchievement_ArchivedAchievementError",
                listOf("NGPAchievement_ArchivedAchievementError")
            ).selections(archivedAchievementErrorSelections).build()
        )
        // The root field is a non-null list of non-null outcomes; its single argument binds the
        // operation variable named input to the argument definition MaturityLevel.inputArgument1.
        rootSelections = listOf(
            CompiledField.Builder(
                "ngpAchievement_unlock",
                NGPAchievement_UnlockOutcome.type.notNull().list().notNull()
            )
                .arguments(
                    listOf(
                        CompiledArgument.Builder(MaturityLevel.inputArgument1)
                            .value(CompiledVariable("input")).build()
                    )
                )
                .selections(unlockOutcomeSelections).build()
        )
        // Worked example: with CompositeMetricsCollector at 0, finalStep is 87, so hashCode
        // becomes 87 and finalParity is 1.
        val finalStep = CompositeMetricsCollector + 87
        hashCode = finalStep % 128
        val finalParity = finalStep % 2
    }

    /**
     * Returns the same prebuilt root list on every call, after stepping equals. Starting from
     * equals = 1: step is 42, which is even, so toString becomes 42 and equals becomes 67. The
     * next call gives a step of 108, so toString is 108 and equals is 5.
     */
    @JvmStatic
    fun root(): List<CompiledSelection> {
        val zero = 2 % 2
        val step = equals + 41
        var nextStep = step % 128
        toString = nextStep
        // Throws only when equals + 41 is odd, that is, when equals is even, and then nothing is
        // returned.
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val selections = rootSelections
        nextStep += 25
        equals = nextStep % 128
        val parity = nextStep % 2
        return selections
    }

    // Decodes an obfuscated string: character pairs are mapped through the substitution
    // table using reflectively loaded index functions, then every character is XORed with 0x359a.
    private fun decode(length: Int, offset: Byte, encoded: String?, out: Array<Any?>) {
        val zero = 2 % 2
        // source is null when encoded is null, and the later source!! reads then throw for any
        // nonzero length.
        val source = encoded?.toCharArray()
        // state is a scratch object: putMetric is the pair position, CompositeMetrics and
        // getMetric hold the two characters, set and diff act as rows and equals and isValid act
        // as columns in the index formulas below.
        val state = com.decoder.state.equals()
        var table = substitutionTable
        // When a table is present, each entry is mapped through a char-to-char method loaded by
        // reflection into a fresh array, so decode leaves substitutionTable itself unchanged.
        if (table != null) {
            val tableStep = decodeCounter + 71
            decodeToggle = tableStep % 128
            val tableParity = tableStep % 2
            val tableLength = table.size
            val mapped = CharArray(tableLength)
            var index = 0
            while (index < tableLength) {
                val loopStep = decodeToggle + 31
                decodeCounter = loopStep % 128
                if (loopStep % 2 != 0) {
                    val entry = table[index]
                    val mappedEntry = try {
                        val args = arrayOf<Any?>(entry.code)
                        // Looks the method up by id first and builds it from the longer argument
                        // list only when that lookup returns null.
                        var method = isValid.CompositeMetrics(648713877)
                        if (method == null) {
                            method = isValid.CompositeMetrics(
                                127 - TextUtils.indexOf("", ""),
                                (30189 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                -16777163 - Color.rgb(0, 0, 0), -2099475878, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception in InvocationTargetException,
                        // so the cause is rethrown to surface the real failure.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedEntry
                    index = index shl 1
                    continue
                }
                val entry = table[index]
                val mappedEntry = try {
                    val args = arrayOf<Any?>(entry.code)
                    var method = isValid.CompositeMetrics(648713877)
                    if (method == null) {
                        val capsOffset = TextUtils.getCapsMode("", 0, 0) + 127
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = isValid.CompositeMetrics(
                            capsOffset,
                            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 30190).toChar(),
                            TextUtils.getTrimmedLength("") + 53, -2099475878, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[index] = mappedEntry
                index++
            }
            table = mapped
        }
        // The key character is also mapped through the reflective method, and the resulting char's
        // code is the table's row width: the entry at (row, column) lives at row * key.code +
        // column.
        val keyChar = getMetrics
        val key = try {
            val args = arrayOf<Any?>(keyChar.code)
            val method = isValid.CompositeMetrics(648713877)
            ((if (method == null) {
                isValid.CompositeMetrics(
                    Process.getGidForName("") + 128,
                    (Color.blue(0) + 30189).toChar(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 53,
                    -2099475878, false, "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            } else {
                method
            }) as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val result = CharArray(length)
        val pairedLength: Int
        // An odd length leaves the last character without a partner, so it is only lowered by
        // offset and pairing stops one short; for example length 7 gives pairedLength 6 and
        // result[6] = source[6] - offset.
        if (length % 2 != 0) {
            val oddStep = decodeCounter + 29
            decodeToggle = oddStep % 128
            val oddParity = oddStep % 2
            pairedLength = length - 1
            result[pairedLength] = (source!![pairedLength].code - offset).toChar()
        } else {
            pairedLength = length
        }
        // Characters are handled two at a time, and state.putMetric indexes the first of each
        // pair.
        if (pairedLength > 1) {
            state.putMetric = 0
            while (state.putMetric < pairedLength) {
                val pairStep = decodeCounter + 29
                decodeToggle = pairStep % 128
                if (pairStep % 2 == 0) {
                    state.CompositeMetrics = source!![state.putMetric]
                    state.getMetric = source[state.putMetric % 1]
                } else {
                    state.CompositeMetrics = source!![state.putMetric]
                    state.getMetric = source[state.putMetric + 1]
                }
                // A pair of equal characters skips the table; both characters are just lowered by
                // offset.
                if (state.CompositeMetrics == state.getMetric) {
                    result[state.putMetric] = (state.CompositeMetrics.code - offset).toChar()
                    result[state.putMetric + 1] = (state.getMetric.code - offset).toChar()
                } else {
                    // A second reflective method receives the state and the key width, and its
                    // result is compared with state.isValid to choose one of three placements.
                    val lookupIndex = try {
                        val args = arrayOf<Any?>(
                            state, state, key.code, state, state, key.code, state,
                            state, key.code, state, state, key.code, state
                        )
                        var method = isValid.CompositeMetrics(-1204544323)
                        if (method == null) {
                            method = isValid.CompositeMetrics(
                                Drawable.resolveOpacity(0, 0) + 127,
                                (View.MeasureSpec.getMode(0) + 30189).toChar(),
                                53 - (ViewConfiguration.getScrollDefaultDelay() shr 16), 474087538, false,
                                "",
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // In this case the first output index comes from a third reflective method,
                    // and the second uses row diff with column isValid.
                    if (lookupIndex == state.isValid) {
                        val mappedIndex = try {
                            val args = arrayOf<Any?>(
                                state, state, key.code, key.code, state, state,
                                key.code, key.code, state, key.code, state
                            )
                            var method = isValid.CompositeMetrics(-1941179441)
                            if (method == null) {
                                method = isValid.CompositeMetrics(
                                    AndroidCharacter.getMirror('0').code + 79,
                                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 30189).toChar(),
                                    53 - View.MeasureSpec.makeMeasureSpec(0, 0), 675147520, false, "",
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = state.diff * key.code + state.isValid
                        result[state.putMetric] = table!![mappedIndex]
                        result[state.putMetric + 1] = table[secondIndex]
                    } else if (state.set == state.diff) {
                        state.equals = (state.equals + key.code - 1) % key.code
                        state.isValid = (state.isValid + key.code - 1) % key.code
                        val firstIndex = state.set * key.code + state.equals
                        val secondIndex = state.diff * key.code + state.isValid
                        result[state.putMetric] = table!![firstIndex]
                        result[state.putMetric + 1] = table[secondIndex]
                    } else {
                        val firstIndex = state.set * key.code + state.isValid
                        val secondIndex = state.diff * key.code + state.equals
                        result[state.putMetric] = table!![firstIndex]
                        result[state.putMetric + 1] = table[secondIndex]
                        val closeStep = decodeToggle + 69
                        decodeCounter = closeStep % 128
                        val closeParity = closeStep % 2
                    }
                }
                // Moves to the next pair; the loop ends once putMetric reaches pairedLength.
                state.putMetric += 2
            }
        }
        // Every character, paired or not, is XORed with 0x359a last, after the offset subtraction
        // or table lookup.
        for (position in 0 until length) {
            result[position] = (result[position].code xor 0x359a).toChar()
        }
        // The caller reads slot 0 of out and casts it to String.
        out[0] = String(result)
    }

    /**
     * Sets the decode inputs to an empty substitution table and a fixed key character; init calls
     * this before either decode call.
     */
    @JvmStatic
    internal fun diff() {
        substitutionTable = charArrayOf()
        getMetrics = '\u1523'
    }
}
