/*
 * Converts the acknowledge-enforcement GraphQL response between JSON and model objects with Apollo
 * adapters. The data adapter reads the single top-level field and passes it to the result adapter.
 * The result adapter reads `__typename`, rewinds, and parses the same JSON object again as a
 * success branch, an error branch, or both, depending on which possible types match. The success
 * adapter nests the acknowledged-enforcement adapter. The error adapter holds its only field name
 * in enciphered form and deciphers it at object initialization and on every read or write. The
 * deciphering uses a key schedule and counters that all callers of the singleton share.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.mediaclient.reflect.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.accept.AcknowledgeEnforcementData
import com.netflix.nfgsdk.internal.graphql.data.accept.AcknowledgeEnforcementError
import com.netflix.nfgsdk.internal.graphql.data.accept.AcknowledgeEnforcementResult
import com.netflix.nfgsdk.internal.graphql.data.accept.AcknowledgeEnforcementSuccess
import com.netflix.nfgsdk.internal.graphql.data.accept.AcknowledgedEnforcement
import com.strings.cipher.CipherState
import java.lang.reflect.Method

public object InterfaceProxyHelper {
  public object AcknowledgeEnforcementErrorAdapter : Adapter<AcknowledgeEnforcementError> {
    /**
     * These counters are overwritten on each call with a sum taken modulo 128, so after their
     * first update they stay within 0..127. Because the adapter is a singleton object, concurrent
     * callers update the same fields.
     */
    private var decodeCounter: Int = 0
    private var decodeFlag: Int = 1
    private var counter: Int = 0
    private var initFlag: Int = 0
    /**
     * Stays null until initKeySchedule runs. decodeText dereferences it with `!!`, so any
     * deciphering before init would fail.
     */
    private var keySchedule: IntArray? = null
    private var flag: Int = 0

    /**
     * Holds exactly one name, deciphered in init, so selectName in read returns 0 only for that
     * field.
     */
    @JvmField
    public val RESPONSE_NAMES: List<String>

    private var initCounter: Int = 0

    init {
      initCounter = 1
      flag = 1
      // Must run before decodeText, which needs a non-null key schedule to size and fill its round
      // keys.
      initKeySchedule()
      val key = intArrayOf(1891584027, 1369215806, 622742324, -1518264148)
      // MeasureSpec.getMode(0) is 0, so the length is 7. The four-int key yields eight characters,
      // and decodeText keeps the first seven.
      val length = 7 - View.MeasureSpec.getMode(0)
      val result = arrayOfNulls<Any>(1)
      decodeText(key, length, result)
      // The deciphered value is interned so every lookup compares against one canonical String
      // instance.
      RESPONSE_NAMES = listOf((result[0] as String).intern())
      val next = initFlag + 47
      initCounter = next % 128
      if (next % 2 == 0) {
        null!!.hashCode()
      }
    }

    /**
     * Returns whatever read produces; the arithmetic around that call only advances the shared
     * counters.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeEnforcementError {
      val zero = 2 % 2
      val next = flag + 67
      counter = next % 128
      if (next % 2 != 0) {
        read(reader, customScalarAdapters)
        null!!.hashCode()
      }
      // All field parsing happens in read. The result adapter calls read directly, skipping the
      // counter updates made here.
      val result = read(reader, customScalarAdapters)
      val after = flag + 21
      counter = after % 128
      val parity = after % 2
      return result
    }

    /**
     * Delegates to write, which always runs before the parity check that follows it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeEnforcementError,
    ) {
      val zero = 2 % 2
      val next = flag + 19
      counter = next % 128
      val parity = next % 2
      write(writer, customScalarAdapters, value)
      if (parity != 0) {
        null!!.hashCode()
      }
    }

    /**
     * Reads fields until selectName gives anything other than 0, so the first unrecognised name or
     * the end of the object stops the loop.
     */
    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeEnforcementError {
      var text: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField raises an error that names the field, deciphered here on demand, so
      // construction below only proceeds once a value was read.
      if (text == null) {
        val key = intArrayOf(1891584027, 1369215806, 622742324, -1518264148)
        val length = 6 - KeyEvent.getModifierMetaStateMask().toByte()
        val result = arrayOfNulls<Any>(1)
        decodeText(key, length, result)
        missingField(reader, (result[0] as String).intern())
      }

      return AcknowledgeEnforcementError(text)
    }

    /**
     * Used both by toJson and directly by the result adapter when it writes an error branch
     * inline.
     */
    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeEnforcementError,
    ) {
      val zero = 2 % 2
      val next = counter + 49
      flag = next % 128
      val parity = next % 2
      val key = intArrayOf(1891584027, 1369215806, 622742324, -1518264148)
      val length = 7 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
      val result = arrayOfNulls<Any>(1)
      // The field name is deciphered again on every write rather than read from RESPONSE_NAMES.
      decodeText(key, length, result)
      writer.name((result[0] as String).intern())
      StringAdapter.toJson(writer, customScalarAdapters,
          value.text)
      val after = flag + 67
      counter = after % 128
      val afterParity = after % 2
    }

    // Deciphers [data] block by block with a 16-round Feistel network keyed by [keySchedule];
    // the round keys and the per-block steps are reached through reflective lookups.
    private fun decodeText(data: IntArray, textLength: Int, out: Array<Any?>) {
      val zero = 2 % 2
      val state = CipherState()
      val block = CharArray(4)
      val chars = CharArray(data.size * 2)
      // The first pass maps every stored key entry through the reflectively resolved one-argument
      // method "B". When MethodCache.find misses, resolve is called with the same identifier.
      var keys = keySchedule
      if (keys != null) {
        val keyCount = keys.size
        val decoded = IntArray(keyCount)
        var index = 0
        while (index < keyCount) {
          val next = decodeFlag + 121
          decodeCounter = next % 128
          if (next % 2 != 0) {
            val entry = keys[index]
            val value = try {
              var method = MethodCache.find(647552028)
              if (method == null) {
                method = MethodCache.resolve((ViewConfiguration.getEdgeSlop() shr 16) + 127,
                    (30188 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                    53 - Color.blue(0), -2098282285, false, "B", arrayOf<Class<*>>(Int::class.java))
              }
              (method as Method).invoke(null, entry) as Int
            } catch (e: Throwable) {
              // Reflection wraps failures of the invoked method, so the underlying cause is
              // rethrown and callers see the real exception.
              throw e.cause ?: e
            }
            decoded[index] = value
            index /= 0
            continue
          }
          val entry = keys[index]
          val value = try {
            var method = MethodCache.find(647552028)
            if (method == null) {
              method = MethodCache.resolve(Color.argb(0, 0, 0, 0) + 127,
                  (30188 - MotionEvent.axisFromString("")).toChar(),
                  53 - TextUtils.getOffsetBefore("", 0), -2098282285, false, "B",
                  arrayOf<Class<*>>(Int::class.java))
            }
            (method as Method).invoke(null, entry) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          decoded[index] = value
          index++
        }
        val next = decodeFlag + 63
        decodeCounter = next % 128
        val parity = next % 2
        keys = decoded
      }
      // With the 18-entry schedule from initKeySchedule, this is 18, and subkeys has room for all
      // 16 round keys plus two final words.
      val length = keys!!.size
      val subkeys = IntArray(length)
      // The second pass maps the stored entries again, and only this result is copied into
      // subkeys.
      var source = keySchedule
      if (source != null) {
        val count = source.size
        val decoded = IntArray(count)
        for (index in 0 until count) {
          val entry = source[index]
          val value = try {
            var method = MethodCache.find(647552028)
            if (method == null) {
              val offset = (ViewConfiguration.getEdgeSlop() shr 16) + 127
              val seed = (TextUtils.lastIndexOf("", '0') + 30190).toChar()
              val threadTime = SystemClock.currentThreadTimeMillis()
              method = MethodCache.resolve(offset, seed,
                  (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 52,
                  -2098282285, false, "B", arrayOf<Class<*>>(Int::class.java))
            }
            (method as Method).invoke(null, entry) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          decoded[index] = value
        }
        source = decoded
      }
      // Copies `length` entries, which requires source to be at least as long as the first pass's
      // result; both come from the same schedule.
      System.arraycopy(source, 0, subkeys, 0, length)
      state.index = 0
      // Each pass consumes data[index] and data[index + 1], so data needs an even size. Nothing in
      // this body increments state.index directly; the loop depends on the reflective calls that
      // receive state to move it forward.
      while (state.index < data.size) {
        val next = decodeCounter + 69
        decodeFlag = next % 128
        val parity = next % 2
        // Each int is split into its high and low 16-bit halves as chars, then recombined. For
        // example, 0x00010002 gives chars 0x0001 and 0x0002, and left becomes (1 shl 16) + 2 =
        // 0x00010002 again.
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        CipherState.transformKeys(subkeys)
        // Each round XORs left with its round key and passes it through roundFunction. The
        // resolved four-argument method "C" combines the result with state, and the halves then
        // swap for the next round.
        for (round in 0 until 16) {
          state.left = state.left xor subkeys[round]
          val mixed = CipherState.roundFunction(state.left)
          val swapped = try {
            var method = MethodCache.find(-1756731157)
            if (method == null) {
              val offset = ExpandableListView.getPackedPositionGroup(0L) + 127
              val seed = (30189 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
              val packed = ExpandableListView.getPackedPositionForGroup(0)
              method = MethodCache.resolve(offset, seed,
                  53 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                  859599908, false, "C",
                  arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, mixed, state, state) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          state.left = state.right
          state.right = swapped
        }
        // Swapping back cancels the exchange made at the end of round 16 before the last two
        // subkeys are applied.
        val temp = state.left
        state.left = state.right
        state.right = temp
        state.right = state.right xor subkeys[16]
        state.left = state.left xor subkeys[17]
        val leftHalf = state.left
        val rightHalf = state.right
        // ushr keeps the split unsigned, so a negative word still gives its top 16 bits rather
        // than sign-extended ones.
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        CipherState.transformKeys(subkeys)
        // Block n writes chars 2n..2n+3. Because state.index moves by pairs of ints, the chars
        // array of size data.size * 2 is filled exactly once.
        chars[state.index * 2] = block[0]
        chars[state.index * 2 + 1] = block[1]
        chars[state.index * 2 + 2] = block[2]
        chars[state.index * 2 + 3] = block[3]
        try {
          var method = MethodCache.find(-2083663793)
          if (method == null) {
            method = MethodCache.resolve((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127,
                (TextUtils.indexOf("", "") + 30189).toChar(),
                53 - (ViewConfiguration.getScrollBarSize() shr 8), 666619008, false, "H",
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val after = decodeFlag + 89
        decodeCounter = after % 128
        val afterParity = after % 2
      }
      // textLength trims the block padding. It must not exceed data.size * 2, or the String
      // constructor throws.
      out[0] = String(chars, 0, textLength)
    }

    // 18 round keys: 16 rounds plus the two final output words.
    @JvmStatic
    internal fun initKeySchedule() {
      keySchedule = IntArray(18)
    }
  }

  /**
   * Wraps the result adapter with obj(true). This buffers the nested object so that the result
   * adapter can rewind and read the same fields again.
   */
  public object AcknowledgeEnforcementDataAdapter : Adapter<AcknowledgeEnforcementData> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf("ngpPlayer_acknowledgeEnforcement")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeEnforcementData {
      var metric: AcknowledgeEnforcementResult? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> metric =
              AcknowledgeEnforcementResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without the top-level field fails here instead of producing data with a null
      // result.
      if (metric == null) {
        missingField(reader, "ngpPlayer_acknowledgeEnforcement")
      }

      return AcknowledgeEnforcementData(metric)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeEnforcementData,
    ) {
      writer.name("ngpPlayer_acknowledgeEnforcement")
      AcknowledgeEnforcementResultAdapter.obj(true).toJson(writer, customScalarAdapters,
          value.ngpPlayerAcknowledgeEnforcement
      )
    }
  }

  /**
   * Uses `__typename` to decide which branch objects to build. Both branches are read from the
   * same JSON object, not from nested ones.
   */
  public object AcknowledgeEnforcementResultAdapter : Adapter<AcknowledgeEnforcementResult> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeEnforcementResult {
      var onError: AcknowledgeEnforcementError? = null
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing typename throws IllegalStateException, because branch selection below cannot
      // work without it.
      check(typename != null) { "__typename was not found" }

      var onSuccess: AcknowledgeEnforcementSuccess? = null
      // evaluate tests the typename against the listed possible type. If it matches, the reader
      // rewinds to the start of the buffered object, because the loop above already consumed
      // fields.
      if (possibleTypes("NGPPlayer_AcknowledgeEnforcementSuccess").evaluate(
              customScalarAdapters.falseVariables, typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSuccess = AcknowledgeEnforcementSuccessAdapter.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("NGPPlayer_AcknowledgeEnforcementError").evaluate(
              customScalarAdapters.falseVariables, typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // Calls read rather than fromJson, so the error adapter's counters are left unchanged by
        // this path.
        onError = AcknowledgeEnforcementErrorAdapter.read(reader, customScalarAdapters)
      }

      return AcknowledgeEnforcementResult(typename, onSuccess, onError)
    }

    /**
     * Writes the typename and then inlines each present branch's fields into the same object. This
     * mirrors how fromJson re-reads them after rewinding.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeEnforcementResult,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onSuccess != null) {
        AcknowledgeEnforcementSuccessAdapter.toJson(writer, customScalarAdapters, value.onSuccess)
      }

      if (value.onError != null) {
        AcknowledgeEnforcementErrorAdapter.write(writer, customScalarAdapters, value.onError)
      }
    }
  }

  /**
   * The enforcementId field is required: a missing value stops parsing through missingField.
   */
  public object AcknowledgedEnforcementAdapter : Adapter<AcknowledgedEnforcement> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf("enforcementId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgedEnforcement {
      var enforcementId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> enforcementId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (enforcementId == null) {
        missingField(reader, "enforcementId")
      }

      return AcknowledgedEnforcement(enforcementId)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgedEnforcement,
    ) {
      writer.name("enforcementId")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.enforcementId)
    }
  }

  /**
   * The nested field is nullable and has no missingField check, so an absent or null value yields
   * a success object holding null.
   */
  public object AcknowledgeEnforcementSuccessAdapter : Adapter<AcknowledgeEnforcementSuccess> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf("acknowledgedEnforcement")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeEnforcementSuccess {
      var acknowledgedEnforcement: AcknowledgedEnforcement? =
          null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without buffering is enough here, because the nested adapter reads its fields
          // only once.
          0 -> acknowledgedEnforcement =
              AcknowledgedEnforcementAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AcknowledgeEnforcementSuccess(acknowledgedEnforcement)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeEnforcementSuccess,
    ) {
      writer.name("acknowledgedEnforcement")
      AcknowledgedEnforcementAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.acknowledgedEnforcement)
    }
  }
}
