/*
 * Builds, once at object initialization, the GraphQL selection set for a single non-null field
 * that takes a `prefetch` variable and returns a result whose concrete type is told apart by
 * `__typename` across three fragments; `rootFields()` hands out that prebuilt list. Two field
 * names in the fragments are not written as literals but produced by `decode`, which runs while
 * the object initializes. Because Kotlin runs property initializers and `init` blocks in textual
 * order, `initKeys` must run before the first `decode` call, and each selection list must be built
 * before the list that nests it.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.cipher.state.CipherState
import com.netflix.mediaclient.reflect.MethodLoader
import com.netflix.nfgsdk.internal.graphql.data.type.CreateDeepLinkStart
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.MillisType
import java.lang.reflect.Method

object RequestResourceLocationType {
    // 0xe0d0a7153a3c54c8 as a signed long
    private const val KEY_MASK: Long = -0x1f2f58eac5c3ab38L

    private var guardCounter: Int = 0
    private var guardIndex: Int = 1
    private var collectorIndex: Int = 1
    private var metricsCounter: Int = 0
    private var snapshotCounter: Int = 0
    private var hashState: Int = 1

    private var keyChar1: Char = '\u0000'

    private var keyChar2: Char = '\u0000'

    private var keyChar3: Char = '\u0000'

    private var keyChar4: Char = '\u0000'

    /**
     * This block sits above `poolExhaustedErrorSelections` so that the keys are set before `decode`
     * first reads them; moved below, `decode` would run with all-zero key chars.
     */
    init {
        initKeys()
    }

    /**
     * Fields for the suggested-handle fragment; both are non-null, so a response missing either
     * fails parsing.
     */
    private val suggestedHandleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "handle",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "nextAvailableAfterMillis",
            type = MillisType.type.notNull()
        )
            .build()
    )

    /**
     * The field name is `decode` of an 8-char input trimmed to 7 chars: Color.green(0) is 0, so
     * the length is 0 + 7.
     */
    private val poolExhaustedErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = decode("\u8483\uac9d\u39da\uaeda\u2f0b\u4483\u13ca\u29f1", Color.green(0) + 7).intern(),
            type = GraphQLString.type.notNull()
        )
            .build(),
    )

    /**
     * Same encoded input and same length as `poolExhaustedErrorSelections`, because
     * Drawable.resolveOpacity(0, 0) returns 0 when both arguments are equal, so both error
     * fragments select one field with the same name.
     */
    private val throttledErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = decode("\u8483\uac9d\u39da\uaeda\u2f0b\u4483\u13ca\u29f1", Drawable.resolveOpacity(0, 0) + 7).intern(),
            type = GraphQLString.type.notNull()
        )
            .build(),
    )

    /**
     * `__typename` comes first so the concrete type can be read. Each fragment lists only its own
     * type condition in possibleTypes, so each one matches exactly one concrete type.
     */
    private val rootTypes: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer_SuggestedHandle",
            possibleTypes = listOf("NGPPlayer_SuggestedHandle")
        )
            .selections(suggestedHandleSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer_HandleSuggestionsPoolExhaustedError",
            possibleTypes = listOf("NGPPlayer_HandleSuggestionsPoolExhaustedError")
        )
            .selections(poolExhaustedErrorSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer_SuggestHandleThottledError",
            possibleTypes = listOf("NGPPlayer_SuggestHandleThottledError")
        )
            .selections(throttledErrorSelections)
            .build()
    )

    /**
     * Built last because it nests `rootTypes`. The single argument, whose definition comes from
     * MaturityLevel.prefetchArgument, is bound to the operation variable named `prefetch` and
     * not to a literal.
     */
    private val rootFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpPlayer_suggestHandle",
            type = CreateDeepLinkStart.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(MaturityLevel.prefetchArgument)
                        .value(CompiledVariable("prefetch"))
                        .build()
                )
            )
            .selections(rootTypes)
            .build()
    )

    init {
        val next = snapshotCounter + 17
        hashState = next % 128
        val parity = next % 2
    }

    @JvmStatic
    fun rootFields(): List<CompiledSelection> {
        val unusedMod = 2 % 2
        var counter = metricsCounter
        val next = counter + 95
        collectorIndex = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        // Every call returns the same list instance built at initialization; callers share it.
        val fields: List<CompiledSelection> = rootFields
        counter += 103
        collectorIndex = counter % 128
        if (counter % 2 == 0) {
            val trap = 86 / 0
        }
        return fields
    }

    // Decodes the given chars in pairs with a 16-round Feistel-style cipher whose round
    // function and index step are resolved reflectively, then keeps the first `length` chars.
    private fun decode(data: String, length: Int): String {
        val unusedMod = 2 % 2
        val chars = data.toCharArray()
        val state = CipherState()
        val result = CharArray(chars.size)
        state.position = 0
        val pair = CharArray(2)
        // The position is not incremented in this loop. It moves only through the reflective call
        // at the end of each pass, and each pass reads two chars, so input of odd length would
        // index past the array.
        while (state.position < chars.size) {
            val step1 = guardCounter + 109
            guardIndex = step1 % 128
            val parity1 = step1 % 2
            pair[0] = chars[state.position]
            pair[1] = chars[state.position + 1]
            val step2 = guardCounter + 3
            guardIndex = step2 % 128
            val parity2 = step2 % 2
            var sum = 58224
            var round = 0
            // Each of the 16 rounds first replaces the right char, then replaces the left char
            // using the new right char, so the two halves within a round cannot be swapped in
            // order.
            while (round < 16) {
                val step3 = guardCounter + 93
                guardIndex = step3 % 128
                val parity3 = step3 % 2
                val right = pair[1]
                val left = pair[0].code
                // The key term goes through toInt().toChar(), so only the low 16 bits of keyChar1
                // xor KEY_MASK add into the mix.
                val mixed = (left + sum) xor
                    ((left shl 4) + (keyChar1.code.toLong() xor KEY_MASK).toInt().toChar().code)
                val shifted = left ushr 5
                val roundKey = keyChar2
                val newRight: Char = try {
                    val args = arrayOf<Any?>(right.code, mixed, shifted, roundKey.code)
                    // The round function is fetched by id from MethodLoader.cached and loaded only
                    // on a cache miss. It is then invoked statically with four Int arguments, and
                    // its result is cast to Char.
                    var method: Any? = MethodLoader.cached(1344773845)
                    if (method == null) {
                        method = MethodLoader.load(
                            126 - TextUtils.indexOf("", '0'),
                            (KeyEvent.normalizeMetaState(0) + 30189).toChar(),
                            Color.green(0) + 53,
                            -195984870,
                            false,
                            "n",
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target, so the cause is rethrown to
                    // give callers the original exception.
                    throw e.cause ?: e
                }
                pair[1] = newRight
                val left2 = pair[0]
                val mixed2 = (newRight.code + sum) xor
                    ((newRight.code shl 4) + (keyChar3.code.toLong() xor KEY_MASK).toInt().toChar().code)
                val shifted2 = newRight.code ushr 5
                val roundKey2 = keyChar4
                val newLeft: Char = try {
                    val args = arrayOf<Any?>(left2.code, mixed2, shifted2, roundKey2.code)
                    var method: Any? = MethodLoader.cached(1344773845)
                    if (method == null) {
                        method = MethodLoader.load(
                            127 - TextUtils.indexOf("", ""),
                            (30189 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            TextUtils.indexOf("", "") + 53,
                            -195984870,
                            false,
                            "n",
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                pair[0] = newLeft
                // `sum` is an Int that starts at 58224 and goes down each round: after 16 rounds
                // it is 58224 - 16 * 40503 = -589824, with no overflow.
                sum -= 40503
                round++
            }
            result[state.position] = pair[0]
            result[state.position + 1] = pair[1]
            // Advances the state to the next pair
            try {
                val args = arrayOf<Any?>(state, state)
                var method: Any? = MethodLoader.cached(1247009907)
                if (method == null) {
                    method = MethodLoader.load(
                        127 - TextUtils.indexOf("", "", 0),
                        ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 30189).toChar(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 53,
                        -299515716,
                        false,
                        "l",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first `length` decoded chars are kept, so `length` must not exceed the input
        // size: here 7 of 8.
        return String(result, 0, length)
    }

    @JvmStatic
    internal fun initKeys() {
        // These are assigned from the first `init` block. Calling this again later only writes the
        // same values back.
        keyChar3 = '\u3aeb'
        keyChar4 = '\u1dac'
        keyChar1 = '\ue2f6'
        keyChar2 = '\u6042'
    }
}
