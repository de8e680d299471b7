/*
 * Converts the logout GraphQL response between JSON and data classes; its ngpLogout object carries
 * either a success or a failure shape. NgpLogoutDataAdapter reads the optional ngpLogout object
 * through a buffered wrapper and hands it to NgpLogoutAdapter. NgpLogoutAdapter first scans for
 * __typename, then rewinds so the success and failure adapters can each re-read the object when
 * the typename matches their type. OnNGPLogoutSuccessAdapter keeps mutable object state, a key and
 * two counters, and builds one field name at run time through decode, which holds StringDecoder's
 * lock while it works.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.media.AudioTrack
import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.logout.NgpLogout
import com.netflix.nfgsdk.internal.graphql.data.logout.NgpLogoutData
import com.netflix.nfgsdk.internal.graphql.data.logout.OnNGPLogoutFailure
import com.netflix.nfgsdk.internal.graphql.data.logout.OnNGPLogoutSuccess
import com.strings.codec.StringDecoder

class LogoutResponseAdapters {
  object NgpLogoutDataAdapter : Adapter<NgpLogoutData> {
    private val FIELD_NAMES: List<String> = listOf("ngpLogout")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutData {
      var ngpLogout: NgpLogout? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // obj(true) buffers the object so NgpLogoutAdapter can rewind and read it more than
          // once; nullable() maps "ngpLogout": null to a null property.
          0 -> ngpLogout = NgpLogoutAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLogoutData(
        ngpLogout = ngpLogout
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLogoutData
    ) {
      writer.name("ngpLogout")
      NgpLogoutAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogout)
    }
  }

  object NgpLogoutAdapter : Adapter<NgpLogout> {
    private val FIELD_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLogout {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here with IllegalStateException, before either fragment is
      // attempted.
      checkNotNull(_typename) {
        "__typename was not found"
      }
      // Rewinding to the object start lets the success adapter read every field, __typename
      // included, from the beginning.
      reader.rewind()
      var onNGPLogoutSuccess: OnNGPLogoutSuccess? = null
      // Each type is tested on its own: for __typename "NGPLogoutFailure" this is false and only
      // the failure branch reads, while a typename matching neither leaves both fragments null.
      if (possibleTypes("NGPLogoutSuccess").evaluate(customScalarAdapters.variables(), _typename)) {
        onNGPLogoutSuccess =
            OnNGPLogoutSuccessAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewound again because the success adapter may already have consumed the buffered fields.
      reader.rewind()
      var onNGPLogoutFailure: OnNGPLogoutFailure? = null
      if (possibleTypes("NGPLogoutFailure").evaluate(customScalarAdapters.variables(), _typename)) {
        onNGPLogoutFailure =
            OnNGPLogoutFailureAdapter.fromJson(reader, customScalarAdapters)
      }

      return NgpLogout(
        __typename = _typename,
        onNGPLogoutSuccess = onNGPLogoutSuccess,
        onNGPLogoutFailure = onNGPLogoutFailure
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLogout
    ) {
      // Fragment fields go straight into this same object after __typename, not as nested objects,
      // and only non-null fragments are written.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNGPLogoutSuccess != null) {
        OnNGPLogoutSuccessAdapter.toJson(writer, customScalarAdapters, value.onNGPLogoutSuccess)
      }
      if (value.onNGPLogoutFailure != null) {
        OnNGPLogoutFailureAdapter.toJson(writer, customScalarAdapters, value.onNGPLogoutFailure)
      }
    }
  }

  object OnNGPLogoutSuccessAdapter : Adapter<OnNGPLogoutSuccess> {
    private var cipherKey: Long = 0L

    // Obfuscation counters; they keep a fixed parity, so the checks below never throw.
    private var evenCounter: Int = 0
    private var oddCounter: Int = 1
    private val FIELD_NAMES: List<String>

    init {
      // Must run first because the decode call on the next line reads cipherKey.
      loadCipherKey()
      // The second name, read into _detail below, is decoded once at load time with a shift of
      // ViewConfiguration.getKeyRepeatDelay() shr 16, then interned.
      FIELD_NAMES = listOf("__typename", decode("", ViewConfiguration.getKeyRepeatDelay() shr 16).intern())
      // Initializers run in declaration order, so evenCounter is 0 here: start is 61, oddCounter
      // becomes 61, and the odd start picks 18, so nothing is thrown.
      val start = evenCounter + 61
      oddCounter = start % 128
      if ((if (start % 2 == 0) 5 else 18) != 18) {
        throw NullPointerException()
      }
    }

    private fun loadCipherKey() {
      cipherKey = 6951796525213501284L
    }

    // Decodes an encrypted string; the first four characters of the decoded buffer are a header.
    private fun decode(input: String?, shift: Int): String {
      val chars = input?.toCharArray()
      // The lock covers StringDecoder.index and position, shared fields used as loop counters, so
      // two decodes through this method do not interleave.
      return synchronized(StringDecoder.lock) {
        val decoded = StringDecoder.transform(cipherKey, chars, shift)
        StringDecoder.index = 4
        while (StringDecoder.index < decoded.size) {
          StringDecoder.position = StringDecoder.index - 4
          val current = StringDecoder.index
          // Each char from index 4 on is XORed with header char index % 4 and with position times
          // cipherKey. At index 4 the position is 0, so only decoded[0] applies, while index 5
          // also mixes in cipherKey once.
          decoded[current] = (decoded[current].code.toLong() xor decoded[current % 4].code.toLong() xor
              StringDecoder.position * cipherKey).toInt().toChar()
          StringDecoder.index++
        }
        String(decoded, 4, decoded.size - 4)
      }
    }

    /**
     * Traced from init's state (evenCounter 0, oddCounter 61): entry 121 sets oddCounter to 121,
     * start 196 sets evenCounter to 68, and a __typename key moves it to 94.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPLogoutSuccess {
      val entry = evenCounter + 121
      oddCounter = entry % 128
      val start = oddCounter + 75
      evenCounter = start % 128
      var _typename: String? = null
      var _detail: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> {
            _typename = StringAdapter.fromJson(reader, customScalarAdapters)
            val step = oddCounter + 101
            evenCounter = step % 128
          }
          1 -> _detail = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val end = evenCounter + 105
      oddCounter = end % 128
      // The !! makes both fields required; a missing key throws NullPointerException.
      val adapters = OnNGPLogoutSuccess(_typename!!, _detail!!)
      val done = oddCounter + 45
      evenCounter = done % 128
      val check = evenCounter + 117
      oddCounter = check % 128
      // Continuing the trace, end sets oddCounter to 71, done sets evenCounter to 116, and check
      // is 233, which is odd.
      if (check % 2 == 0) {
        throw NullPointerException()
      }
      return adapters
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, `value`: OnNGPLogoutSuccess
    ) {
      val entry = oddCounter + 125
      evenCounter = entry % 128
      val start = evenCounter + 3
      oddCounter = start % 128
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // This name is decoded on each call instead of being taken from FIELD_NAMES, with a shift of
      // 1, 0 or -1 by the sign of AudioTrack.getMinVolume().
      val minVolume = AudioTrack.getMinVolume()
      writer.name(decode(
        input = "",
        shift = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
      ).intern())
      StringAdapter.toJson(writer, customScalarAdapters, value.detail)
      val end = evenCounter + 105
      oddCounter = end % 128
      val exit = evenCounter + 1
      oddCounter = exit % 128
    }
  }

  object OnNGPLogoutFailureAdapter : Adapter<OnNGPLogoutFailure> {
    /**
     * Both names are required, since the !! checks below throw NullPointerException when either
     * key is missing.
     */
    private val FIELD_NAMES: List<String> = listOf("__typename", "reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPLogoutFailure {
      var _typename: String? = null
      var reason: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> reason = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OnNGPLogoutFailure(
        __typename = _typename!!,
        reason = reason!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPLogoutFailure
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("reason")
      StringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }
  }
}
