/*
 * Writes TokenDurationInput as GraphQL input fields, emitting token, error and durationMs only
 * when each is Optional.Present, and fails on read. The key for error is built at call time by
 * decode. decode reads the table, offset and mode flags that initDecoder sets when the object is
 * first initialised. It runs under DecoderState.LOCK because it uses DecoderState's shared length
 * and index counters.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import android.os.SystemClock
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.decoding.shared.DecoderState
import com.netflix.nfgsdk.internal.graphql.`data`.a.JSONException as TokenDurationInput

public object TokenDurationInputAdapter : Adapter<TokenDurationInput> {
  /**
   * When true, decode maps the bytes of source. This flag is checked before useChars, so it wins
   * if both flags are set.
   */
  private var useBytes: Boolean = false
  private var alphabet: CharArray = CharArray(0)
  private var charOffset: Int = 0
  private var useChars: Boolean = false

  /**
   * Runs initDecoder once, at object initialisation, so the table and flags are set before any
   * toJson call can reach decode.
   */
  init {
    initDecoder()
  }

  private fun writeJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenDurationInput) {
    if (value.token is Optional.Present) {
      writer.name("token")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.token)
    }
    if (value.error is Optional.Present) {
      // The shift passed to decode is 126 plus the sign of the thread CPU time. A time of -1 gives
      // 126, anything below -1 gives 125, and anything above -1 gives 127; for example, 500 ms
      // gives 1 + 126 = 127.
      val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
      writer.name(decode("", null, null,
          (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 126).intern())
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.error)
    }
    if (value.durationMs is Optional.Present) {
      writer.name("durationMs")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.durationMs)
    }
  }

  // Builds a name by walking the input backwards and mapping each code through the alphabet.
  private fun decode(source: String?, codes: IntArray?, charSource: String?, shift: Int): String {
    val chars = charSource?.toCharArray()
    val bytes = source?.toByteArray(Charsets.ISO_8859_1)
    // The lock covers DecoderState.length and index, which every loop below uses as its counter,
    // so concurrent calls cannot interleave them.
    synchronized(DecoderState.LOCK) {
      val table = alphabet
      val offset = charOffset
      // Each branch walks its input from the last element to the first, so output position 0 comes
      // from the final element. For length 3, position 0 reads element 2 and position 2 reads
      // element 0.
      if (useBytes) {
        DecoderState.length = bytes!!.size
        val decoded = CharArray(DecoderState.length)
        DecoderState.index = 0
        while (DecoderState.index < DecoderState.length) {
          val position = DecoderState.index
          // Byte mode adds shift to the signed byte before indexing the table; the char and int
          // branches below subtract it instead. Each looked-up char then has charOffset subtracted
          // from it.
          decoded[position] = (table[bytes[DecoderState.length - 1 - position] + shift].code - offset).toChar()
          DecoderState.index = position + 1
        }
        return String(decoded)
      }
      if (useChars) {
        DecoderState.length = chars!!.size
        val decoded = CharArray(DecoderState.length)
        DecoderState.index = 0
        while (DecoderState.index < DecoderState.length) {
          val position = DecoderState.index
          decoded[position] = (table[chars[DecoderState.length - 1 - position].code - shift].code - offset).toChar()
          DecoderState.index = position + 1
        }
        return String(decoded)
      }
      DecoderState.length = codes!!.size
      val decoded = CharArray(DecoderState.length)
      DecoderState.index = 0
      while (DecoderState.index < DecoderState.length) {
        val position = DecoderState.index
        decoded[position] = (table[codes[DecoderState.length - 1 - position] - shift].code - offset).toChar()
        DecoderState.index = position + 1
      }
      return String(decoded)
    }
  }

  internal fun initDecoder() {
    useBytes = true
    alphabet = charArrayOf()
    charOffset = 186
    useChars = true
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TokenDurationInput,
  ) {
    writeJson(writer, customScalarAdapters, value)
  }

  /**
   * Input type used in output position
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TokenDurationInput = throw IllegalStateException("Input type used in output position")
}
