/*
 * Builds the Apollo selection tree for the ngpLogout field, whose result is either
 * NGPLogoutSuccess or NGPLogoutFailure. NGPLogoutSuccess carries __typename plus one field whose
 * name decodeString produces at load time. NGPLogoutFailure carries a reason string. The init
 * block runs in a fixed order: it fills the key array, decodes the field name, and then builds
 * each selection list before the list that nests it. decodeString turns the key through methods
 * loaded from MethodRegistry and then runs a round-based block transform over the encoded ints,
 * while the int counters are shared between init, root() and decodeString.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.mediaclient.reflect.MethodRegistry
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayStop
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.strings.cipher.FeistelState
import java.lang.reflect.Method

public object LogoutSelections {
    // Opaque-predicate counters used by the decoder and the accessor.
    private var keyPassState = 0
    private var copyPassState = 1
    /**
     * Both key passes in decodeString read this array, so it must be set by initEncodedKey before
     * any decode. It needs at least 18 entries, because the block transform reads subkeys[16] and
     * subkeys[17].
     */
    private var encodedKey: IntArray? = null
    private var initState = 1
    private var accessStateNext = 1
    private var accessState = 0
    private var initStateNext = 0

    private val logoutSuccessSelections: List<CompiledSelection>

    private val logoutFailureSelections: List<CompiledSelection>

    private val logoutSelections: List<CompiledSelection>

    private val rootSelections: List<CompiledSelection>

    private fun initEncodedKey() {
        // Placeholder key material.
        encodedKey = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    }


    init {
        // This must run first: decodeString dereferences encodedKey with !! after its first pass,
        // so a null key would throw during object initialization.
        initEncodedKey()
        val decoded = arrayOfNulls<Any>(1)
        // Four ints form two blocks of two ints, so decoded holds eight chars. The length argument
        // is 7 whenever KeyEvent.getMaxKeyCode() is below 65536, because the shift then yields 0.
        // The resulting String keeps only that many chars.
        decodeString(intArrayOf(
                -598932544, 1855860610, 1170898328, -344398379),
                (KeyEvent.getMaxKeyCode() shr 16) + 7, decoded)
        // The second field's name is the decoded text; intern() returns the canonical String
        // instance for that text.
        this.logoutSuccessSelections = listOf(CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
        ).build(), CompiledField.Builder(
                name = (decoded[0] as String).intern(),
                type = GraphQLString.type.notNull()
        ).build())

        this.logoutFailureSelections = listOf(CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
        ).build(), CompiledField.Builder(
                name = "reason",
                type = GraphQLString.type.notNull()
        ).build())

        // Each fragment's selections apply only when __typename matches its type condition, so a
        // response is read through the success list or the failure list according to its concrete
        // type.
        this.logoutSelections = listOf(CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
                typeCondition = "NGPLogoutSuccess",
                possibleTypes = listOf("NGPLogoutSuccess")
        ).selections(logoutSuccessSelections).build(), CompiledFragment.Builder(
                typeCondition = "NGPLogoutFailure",
                possibleTypes = listOf("NGPLogoutFailure")
        ).selections(logoutFailureSelections).build())

        // This is assigned last because it nests logoutSelections, which in turn nests the two
        // lists above; a val cannot be read before it is assigned.
        this.rootSelections = listOf(CompiledField.Builder(
                name = "ngpLogout",
                type = GameplayStop.type
        ).selections(logoutSelections).build())
        initStateNext = (initState + 43) % 128
    }

    /**
     * Returns the list built in init; every call also advances the two access counters.
     */
    @JvmStatic
    fun root(): List<CompiledSelection> {
        val first = accessState + 63
        accessStateNext = first % 128
        val selections = rootSelections
        val second = accessStateNext + 63
        accessState = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return selections
    }

    // Decrypts an obfuscated string with a 16-round Feistel network keyed by encodedKey.
    private fun decodeString(encoded: IntArray, length: Int, out: Array<Any?>) {
        // The result goes into out[0] rather than being returned; the caller passes a one-slot
        // array and casts that slot to String.
        val state = FeistelState()
        val block = CharArray(4)
        val decoded = CharArray(encoded.size * 2)
        var key = encodedKey
        // In the first pass, each key entry is passed through a single-int method invoked by
        // reflection. Only the size of the resulting array is used below, where it sizes subkeys.
        if (key != null) {
            val branch = copyPassState + 101
            keyPassState = branch % 128
            val size = key.size
            val transformed = IntArray(size)
            var i = if (branch % 2 != 0) 1 else 0
            while (i < size) {
                keyPassState = (copyPassState + 85) % 128
                val value = key[i]
                // The registry is first asked for a cached Method by id; loadMethod is called only
                // when that lookup returns null.
                transformed[i] = try {
                    var method = MethodRegistry.cachedMethod(647552028)
                    if (method == null) {
                        val id = 127 - KeyEvent.keyCodeFromString("")
                        val minVolume = AudioTrack.getMinVolume()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodRegistry.loadMethod(id,
                                (30189 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 53,
                                -2098282285, false, "B", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception in InvocationTargetException, so
                    // rethrowing the cause lets the original exception reach the caller; e itself
                    // is rethrown when it has no cause.
                    throw e.cause ?: e
                }
                i++
            }
            key = transformed
        }
        // subkeys gets the key's length and is filled from the second pass below.
        val size = key!!.size
        val subkeys = IntArray(size)
        var keyCopy = encodedKey
        // The second pass repeats the same per-entry transform, starting at index 0 and querying
        // the same registry id; its output becomes the subkeys.
        if (keyCopy != null) {
            copyPassState = (keyPassState + 15) % 128
            val copySize = keyCopy.size
            val transformed = IntArray(copySize)
            for (i in 0 until copySize) {
                copyPassState = (keyPassState + 117) % 128
                val value = keyCopy[i]
                transformed[i] = try {
                    var method = MethodRegistry.cachedMethod(647552028)
                    if (method == null) {
                        method = MethodRegistry.loadMethod((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 127,
                                (View.resolveSize(0, 0) + 30189).toChar(),
                                53 - TextUtils.indexOf("", "", 0, 0), -2098282285, false, "B",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            keyCopy = transformed
        }
        // This copies size entries. keyCopy is at least that long, because both passes start from
        // the same encodedKey.
        System.arraycopy(keyCopy, 0, subkeys, 0, size)
        state.index = 0
        // Each pass consumes encoded[index] and encoded[index + 1], so encoded needs an even
        // length. Nothing in this loop increments state.index, so the loop relies on the
        // reflective call at the end of each pass to move it forward.
        while (state.index < encoded.size) {
            // Each int is split into its high and low 16-bit halves as chars, which are then
            // joined back into the 32-bit left and right halves of the block.
            block[0] = (encoded[state.index] shr 16).toChar()
            block[1] = encoded[state.index].toChar()
            block[2] = (encoded[state.index + 1] shr 16).toChar()
            block[3] = encoded[state.index + 1].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // The subkeys are prepared before the rounds and again after them, once per block.
            FeistelState.prepareKey(subkeys)
            // In each of sixteen rounds, left is XORed with subkeys[round] and run through
            // roundFunction. The reflective call then combines that result with the state, and the
            // halves rotate so the call's result becomes the new right.
            for (round in 0 until 16) {
                state.left = state.left xor subkeys[round]
                val mixed = FeistelState.roundFunction(state.left)
                val next = try {
                    var method = MethodRegistry.cachedMethod(-1756731157)
                    if (method == null) {
                        method = MethodRegistry.loadMethod(127 - Drawable.resolveOpacity(0, 0),
                                (30188 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 53, 859599908, false,
                                "C", arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = next
            }
            // The final swap undoes the last round's rotation before subkeys[16] and subkeys[17]
            // are applied to right and left.
            val swap = state.left
            state.left = state.right
            state.right = swap
            state.right = state.right xor subkeys[16]
            state.left = state.left xor subkeys[17]
            // The halves are split back into four chars and written starting at index * 2. If
            // index takes 0 and then 2 for four ints, the two passes fill chars 0 to 3 and then 4
            // to 7.
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            FeistelState.prepareKey(subkeys)
            decoded[state.index * 2] = block[0]
            decoded[state.index * 2 + 1] = block[1]
            decoded[state.index * 2 + 2] = block[2]
            decoded[state.index * 2 + 3] = block[3]
            try {
                var method = MethodRegistry.cachedMethod(-2083663793)
                if (method == null) {
                    method = MethodRegistry.loadMethod(127 - View.MeasureSpec.getSize(0),
                            (30189 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 54, 666619008, false, "H",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars are kept; a length greater than decoded.size would throw.
        out[0] = String(decoded, 0, length)
    }
}
