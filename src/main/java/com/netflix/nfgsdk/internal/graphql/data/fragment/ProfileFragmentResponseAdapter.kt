/*
 * Converts a player profile fragment between Apollo's streaming JSON reader and writer and the
 * ProfileFragment model objects. ProfileFragmentAdapter reads the top-level fields and hands
 * publicIdentity to PublicIdentityAdapter, which hands handle on to HandleAdapter. It hands
 * profileIcon to ListPlayerProfileHandleAdapter, which reads __typename, rewinds, and fills the
 * type-conditional parts through OnProfileIconAdapter and OnProfileIconUnavailableErrorAdapter.
 * Each write method emits fields in the same order its read method expects them.
 * OnProfileIconUnavailableErrorAdapter builds its field name with a char-mixing routine, and the
 * singleton's mutable counters and masks are shared by every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.cipher.state.CipherState
import com.netflix.mediaclient.reflect.MethodCache
import java.lang.reflect.Method

object ProfileFragmentResponseAdapter {

  /**
   * Reads a polymorphic profile icon: __typename decides which of the two inline parts are filled,
   * and a part whose type does not match stays null.
   */
  object ListPlayerProfileHandleAdapter : Adapter<ProfileFragment.ProfileIcon> {
    val tag: Int = 8
    val fieldNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        ProfileFragment.ProfileIcon = read(reader, adapters)
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: ProfileFragment.ProfileIcon,
    ) {
      write(writer, adapters, value)
    }


    /**
     * The loop only recognises __typename, so any other selectName result ends the scan. Both
     * inline readers then read the object again from its start.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): ProfileFragment.ProfileIcon {
      var onProfileIconUnavailableError: ProfileFragment.OnProfileIconUnavailableError? = null
      var typename: String? = null
      loop@while (true) {
        when(reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }
      // __typename is required here because the type conditions below are evaluated against it.
      if (typename == null) {
        throw IllegalStateException("__typename was not found".toString())
      }
      val onProfileIcon: ProfileFragment.OnProfileIcon?
      if(doEvaluation("NGPPlayer_ProfileIcon", typename, reader,
              adapters)) {
        // The scan above already moved past the fields, so the reader is rewound to the object
        // start before the inline adapter reads. This needs a buffered reader, which the obj(true)
        // call in ProfileFragmentAdapter supplies.
        reader.rewind()
        onProfileIcon = OnProfileIconAdapter.read(reader, adapters)
      } else {
          onProfileIcon = null
        }
      if(doEvaluation("NGPPlayer_ProfileIconUnavailableError", typename
                  ,reader, adapters)) {
        reader.rewind()
        onProfileIconUnavailableError = OnProfileIconUnavailableErrorAdapter.read(reader, adapters)
      }
      return ProfileFragment.ProfileIcon(
        typename,
        onProfileIcon,
        onProfileIconUnavailableError
      )
    }

    /**
     * True when typename is among the possible types for the given type condition, with the
     * adapters' false variables and deferred fragment identifiers taken into account.
     */
    private fun doEvaluation(
              type: String, typename: String, reader: JsonReader,
              adapters: CustomScalarAdapters
            ) =
              possibleTypes(type).evaluate(
                      adapters.falseVariables,
                      typename,
                      adapters.deferredFragmentIdentifiers,
                      null
                    )

    /**
     * Both inline parts are written into the same JSON object as __typename, so their fields sit
     * next to it, as the read side expects.
     */
    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: ProfileFragment.ProfileIcon,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)

      if(value.onProfileIcon != null )
        OnProfileIconAdapter.write(writer,adapters,value.onProfileIcon)

      if(value.onProfileIconUnavailableError != null )
        OnProfileIconUnavailableErrorAdapter.write(writer,adapters,value.onProfileIconUnavailableError)
    }
  }

  object OnProfileIconAdapter : Adapter<ProfileFragment.OnProfileIcon> {
    val tag: Int = 8
    val fieldNames: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        ProfileFragment.OnProfileIcon = read(reader, adapters)
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: ProfileFragment.OnProfileIcon,
    ) {
      write(writer, adapters, value)
    }

    /**
     * url is read with AnyAdapter, so it keeps whatever JSON value arrives (string, number, map or
     * list) instead of being forced to a string.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): ProfileFragment.OnProfileIcon {
      var url: Any? = null
      loop@while (true) {
        when(reader.selectName(fieldNames)) {
          0 -> url = AnyAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }
      // missingField throws, so an OnProfileIcon is never built without a url.
      if (url == null) {
        missingField(reader, "url")
      }
      return ProfileFragment.OnProfileIcon(
        url
      )
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: ProfileFragment.OnProfileIcon,
    ) {
      writer.name("url")
      AnyAdapter.toJson(writer, adapters, value.url)

    }
  }

  /**
   * Reads and writes a single string field whose JSON name is not written out literally; init
   * builds that name once through decrypt and stores it in fieldNames.
   */
  object OnProfileIconUnavailableErrorAdapter : Adapter<ProfileFragment.OnProfileIconUnavailableError> {
    private const val CIPHER_MASK = -0x18d81202c0e981f3L

    /**
     * These counters and masks belong to the singleton, so every read, write and decrypt call
     * reads and updates the same values.
     */
    private var cipherToggle = 0
    private var cipherSeed = 1
    private var cipherKey = 0L
    private var initSeed = 0
    private var readToggle = 0
    private var cipherCharMask = '\u0000'
    private var cipherIntMask = 0
    private var readSeed = 1
    private var initToggle = 0
    val tag: Int = 8
    /**
     * Holds exactly one name, produced by decrypt in init and interned, so read can match it with
     * selectName.
     */
    val fieldNames: List<String>

    /**
     * initCipherKeys must run before decrypt because the output chars are XORed with cipherKey,
     * cipherIntMask and cipherCharMask; run first, decrypt would see those fields at zero.
     */
    init {
      initToggle = 1
      initCipherKeys()
      val length = PointF.length(0.0f, 0.0f)
      // PointF.length(0, 0) is 0f, so the branch picks 0 and seed is char 0.
      val seed = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
      val offset = 857769955 - TextUtils.getTrimmedLength("")
      val result = arrayOfNulls<Any>(1)
      decrypt("", "", "", seed, offset, result)
      fieldNames = listOf((result[0] as String).intern())
      val next = initSeed + 11
      initToggle = next % 128
    }

    // Decodes an obfuscated string into result[0]; each step of the key schedule is
    // looked up reflectively through MethodCache.
    private fun decrypt(
      keyText: String?,
      dataText: String?,
      tableText: String?,
      seed: Char,
      offset: Int,
      result: Array<Any?>,
    ) {
      val entry = cipherSeed + 51
      cipherToggle = entry % 128
      if (entry % 2 != 0) {
        throw NullPointerException()
      }
      val tableChars = tableText?.toCharArray()
      val dataChars: CharArray?
      if (dataText != null) {
        val check = cipherToggle + 31
        cipherSeed = check % 128
        if (check % 2 == 0) {
          dataText.toCharArray()
          throw NullPointerException()
        }
        dataChars = dataText.toCharArray()
      } else {
        dataChars = null
      }
      val keyChars = keyText?.toCharArray()
      val state = CipherState()
      // Key and table are copied because the loop overwrites entries in both while it runs.
      val keyLength = keyChars!!.size
      val keyCopy = CharArray(keyLength)
      val tableLength = tableChars!!.size
      val tableCopy = CharArray(tableLength)
      System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
      System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
      // Only the first key char is XORed with seed; a seed of char 0 leaves it unchanged.
      keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
      // toChar keeps only the low 16 bits of offset, and the Char addition wraps, so 857769955
      // adds 34787 modulo 65536.
      tableCopy[2] += offset.toChar().code
      val dataLength = dataChars!!.size
      val output = CharArray(dataLength)
      state.index = 0
      val start = cipherToggle + 119
      cipherSeed = start % 128
      // Each pass makes one output char: two reflective calls pick table and key indices from
      // state, a third feeds key and table values into state, a fourth mixes a new table char, and
      // the data char is XORed with the updated key char and the masks.
      while (state.index < dataLength) {
        var first = 0
        var second = 0
        try {
          // MethodCache.cached returns null until the method has been resolved; resolve is then
          // given arguments built from platform calls.
          var method: Any? = MethodCache.cached(-680668146)
          if (method == null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            method = MethodCache.resolve(
              (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 126,
              (TextUtils.getTrimmedLength("") + 30189).toChar(),
              53 - (ViewConfiguration.getDoubleTapTimeout() shr 16), 1931200705, false, "",
              arrayOf<Class<*>?>(Any::class.java)
            )
          }
          first = (method as Method).invoke(null, state) as Int
          var nextMethod: Any? = MethodCache.cached(-46615407)
          if (nextMethod == null) {
            nextMethod = MethodCache.resolve(
              (ViewConfiguration.getScrollBarSize() shr 8) + 127,
              (30189 - KeyEvent.normalizeMetaState(0)).toChar(),
              (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 53, 1498327134, false, "",
              arrayOf<Class<*>?>(Any::class.java)
            )
          }
          second = (nextMethod as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
          // Method.invoke wraps any exception thrown inside the target, so the cause is rethrown
          // to surface the original error.
          throw e.cause ?: e
        }
        // The key is indexed by state.index % 4, so only its first four chars are used in turn; at
        // index 5 this reads keyCopy[1].
        val keyValue = keyCopy[state.index % 4].code * 32718
        val tableValue = tableCopy[first]
        try {
          var method: Any? = MethodCache.cached(248687867)
          if (method == null) {
            method = MethodCache.resolve(
              TextUtils.indexOf("", '0') + 128,
              (30189 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
              52 - TextUtils.indexOf("", '0', 0, 0), -1432047564, false, "",
              arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            )
          }
          (method as Method).invoke(null, state, keyValue, tableValue.code)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val mixValue = keyCopy[second].code * 32718
        val mixTable = tableCopy[first]
        var mixed = '\u0000'
        try {
          var method: Any? = MethodCache.cached(1635409480)
          if (method == null) {
            val measured = View.combineMeasuredStates(0, 0) + 127
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            method = MethodCache.resolve(
              measured,
              (30190 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
              53 - Color.argb(0, 0, 0, 0), -989052281, false, "",
              arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            )
          }
          mixed = (method as Method).invoke(null, mixValue, mixTable.code) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        tableCopy[second] = mixed
        // state.result from the mixing step replaces the key char at second, so later passes use
        // the updated key.
        keyCopy[second] = state.result
        val position = state.index
        val mask = (dataChars[state.index].code xor keyCopy[second].code).toLong() xor (cipherKey xor CIPHER_MASK)
        // The three masks are each un-XORed with CIPHER_MASK, combined with the data and key XOR,
        // and then cut to 16 bits by toInt().toChar().
        output[position] = ((cipherIntMask.toLong() xor CIPHER_MASK).toInt().toLong() xor mask xor
            (cipherCharMask.code.toLong() xor CIPHER_MASK).toInt().toChar().code.toLong()).toInt().toChar()
        state.index++
      }
      // The caller reads the decoded text from result[0], which is why every caller passes a
      // one-element array.
      result[0] = String(output)
    }

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        ProfileFragment.OnProfileIconUnavailableError {
      val next = readSeed + 79
      readToggle = next % 128
      // Parsing is delegated to read; the lines around it only update the shared counters.
      val parsed = read(reader, adapters)
      val after = readToggle + 59
      readSeed = after % 128
      if (after % 2 == 0) {
        throw NullPointerException()
      }
      return parsed
    }
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: ProfileFragment.OnProfileIconUnavailableError,
    ) {
      val next = readToggle + 45
      readSeed = next % 128
      val parity = next % 2
      // Serialisation is delegated to write; the counters around it are shared with fromJson and
      // write.
      write(writer, adapters, value)
      if (parity == 0) {
        throw NullPointerException()
      }
      val after = readToggle + 23
      readSeed = after % 128
    }

    /**
     * Only the single decoded name in fieldNames is recognised; its value becomes errorText.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): ProfileFragment.OnProfileIconUnavailableError {
      var errorText: String? = null
      loop@while (true) {
        when(reader.selectName(fieldNames)) {
          0 -> errorText = StringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }
      // If the field is present, the model is returned at once and the name is not decoded again.
      if (errorText != null) {
        return ProfileFragment.OnProfileIconUnavailableError(
          errorText
        )
      }
      val seed = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
      val offset = TextUtils.getCapsMode("", 0, 0) + 857769955
      val result = arrayOfNulls<Any>(1)
      decrypt("", "", "", seed, offset, result)
      // The name is decoded again only to build the error; missingField throws, so this function
      // never returns normally past this point.
      missingField(reader, (result[0] as String).intern())
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: ProfileFragment.OnProfileIconUnavailableError,
    ) {
      val next = readSeed + 13
      readToggle = next % 128
      val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
      val seed = (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
      val offset = 857769954 - ImageFormat.getBitsPerPixel(0)
      val result = arrayOfNulls<Any>(1)
      decrypt("", "", "", seed, offset, result)
      // write decodes the field name on every call rather than reading fieldNames.
      writer.name((result[0] as String).intern())
      StringAdapter.toJson(writer, adapters, value.errorText)
      val after = readToggle + 61
      readSeed = after % 128
      if (after % 2 == 0) {
        throw NullPointerException()
      }
    }

    /**
     * Sets the three mask inputs that decrypt XORs into every output char.
     */
    fun initCipherKeys() {
      cipherKey = 4859994062137857773L
      cipherIntMask = 1058438669
      cipherCharMask = '\u7e0d'
    }
  }

  /**
   * handle is optional here: JSON null and an absent field both give a null handle without an
   * error.
   */
  object PublicIdentityAdapter : Adapter<ProfileFragment.PublicIdentity> {
    val tag: Int = 8
    val fieldNames: List<String> = listOf("handle")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        ProfileFragment.PublicIdentity = read(reader, adapters)
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: ProfileFragment.PublicIdentity,
    ) {
      write(writer, adapters, value)
    }

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): ProfileFragment.PublicIdentity {
      var handle: ProfileFragment.Handle? = null
      loop@while (true) {
        when(reader.selectName(fieldNames)) {
          // obj() reads the nested JSON object through HandleAdapter, and nullable() turns a JSON
          // null into null before HandleAdapter is reached.
          0 -> handle = HandleAdapter.obj().nullable()
              .fromJson(reader, adapters)
          else -> break@loop
        }
      }
      return ProfileFragment.PublicIdentity(
        handle
      )
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: ProfileFragment.PublicIdentity,
    ) {
      writer.name("handle")
      HandleAdapter.obj().nullable().toJson(writer, adapters,
          value.handle)
    }
  }

  /**
   * fullHandle is read with NullableStringAdapter, so JSON null is kept as null, and a missing
   * field also leaves it null.
   */
  object HandleAdapter : Adapter<ProfileFragment.Handle> {
    val tag: Int = 8
    val fieldNames: List<String> = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        ProfileFragment.Handle = read(reader, adapters)
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: ProfileFragment.Handle,
    ) {
      write(writer, adapters, value)
    }

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): ProfileFragment.Handle {
      var fullHandle: String? = null
      loop@while (true) {
        when(reader.selectName(fieldNames)) {
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }
      return ProfileFragment.Handle(
        fullHandle
      )
    }

    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: ProfileFragment.Handle,
    ) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, adapters, value.fullHandle)
    }
  }

  object ProfileFragmentAdapter : Adapter<ProfileFragment> {
    val tag: Int = 8
    /**
     * selectName returns the position in this list, so index 0 fills key, 1 fills FullHandle and 2
     * fills ListPlayerProfileHandle.
     */
    val fieldNames: List<String> = listOf("", "publicIdentity", "profileIcon")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        ProfileFragment = read(reader, adapters)
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: ProfileFragment,
    ) {
      write(writer, adapters, value)
    }

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): ProfileFragment {
      var key: String? = null
      var FullHandle: ProfileFragment.PublicIdentity? = null
      var ListPlayerProfileHandle: ProfileFragment.ProfileIcon? = null
      loop@while (true) {
        when(reader.selectName(fieldNames)) {
          0 -> key = StringAdapter.fromJson(reader, adapters)
          1 -> FullHandle = PublicIdentityAdapter.obj().nullable()
              .fromJson(reader, adapters)
          // obj(true) buffers the nested object so that ListPlayerProfileHandleAdapter can rewind
          // after reading __typename; an unbuffered reader would not allow it.
          2 -> ListPlayerProfileHandle =
              ListPlayerProfileHandleAdapter.obj(true).nullable().fromJson(reader, adapters)
          else -> break@loop
        }
      }
      // key is the only required field; missingField throws, while publicIdentity and profileIcon
      // may stay null.
      if (key == null) {
        missingField(reader, "")
      }
      return ProfileFragment(
        key,
        FullHandle,
        ListPlayerProfileHandle
      )
    }

    /**
     * Writes the fields in the same order as fieldNames, with null nested values written as JSON
     * null by the nullable wrappers.
     */
    fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: ProfileFragment,
    ) {
      writer.name("")
      StringAdapter.toJson(writer, adapters, value.key)

      writer.name("publicIdentity")
      PublicIdentityAdapter.obj().nullable().toJson(writer, adapters,
          value.publicIdentity)

      writer.name("profileIcon")
      ListPlayerProfileHandleAdapter.obj(true).nullable().toJson(writer, adapters, value.profileIcon)
    }
  }
}
