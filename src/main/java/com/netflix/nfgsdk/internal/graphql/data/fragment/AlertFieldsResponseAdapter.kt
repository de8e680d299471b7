/*
 * Converts the alert fragment between Apollo JSON and AlertFields objects. AlertFieldsAdapter
 * reads and writes the five top-level fields and hands each nested object to its own adapter.
 * Title and detail go to TitleAdapter and DetailAdapter, the two actions to DismissActionAdapter
 * and SecondaryActionAdapter, and their labels to the matching label adapters. Each label-style
 * adapter reads __typename, rewinds the reader and lets TextFieldsResponseAdapter read the same
 * object again, so callers must wrap those adapters with obj(true). One response name is kept
 * encoded, and decode turns it back into text both when selectNames is built and on every write.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.cipher.runtime.CipherCursor
import com.netflix.mediaclient.reflection.MethodCache
import java.lang.reflect.Method

object AlertFieldsResponseAdapter {
  object AlertFieldsAdapter : Adapter<AlertFields> {
    private var secondHalfAddKey: Char = '\u0000'
    private var secondHalfShiftKey: Char = '\u0000'
    private var firstHalfAddKey: Char = '\u0000'
    private var firstHalfShiftKey: Char = '\u0000'

    /**
     * Names matched by readAlertFields in the order of its when branches. Index i selects branch
     * i, so reordering this list changes which field receives which value.
     */
    val selectNames: List<String>

    init {
      // Must come before the decode call below, which reads every key set here.
      initKeys()
      // Color.green(0) is 0, so length is 7. Decode turns all eight encoded chars into text, but
      // only the first seven become the name.
      val length = Color.green(0) + 7
      val decoded = arrayOfNulls<Any>(1)
      decode("\u2838\u85e7\u5f0b\u95e2\u2c28\ud2fd\ud151\ud056", length, decoded)
      // The decoded name sits at index 1, which readAlertFields stores into detail. intern()
      // returns the shared String instance for that text.
      selectNames = listOf(
        "title",
        (decoded[0] as String).intern(),
        "errorCode",
        "dismissAction",
        "secondaryAction"
      )
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AlertFields = readAlertFields(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AlertFields
    ) {
      writeAlertFields(writer, customScalarAdapters, value)
    }

    /**
     * selectName returns the index of the next listed name, skipping unknown ones, and -1 once the
     * object has no more fields, which takes the else branch. Each field starts as null and stays
     * null if its key is absent. If a key repeats, the later value wins. No field is required, so
     * this never reports a missing field.
     */
    fun readAlertFields(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AlertFields {
      var `title`: AlertFields.Title? = null
      var `detail`: AlertFields.Detail? = null
      var `errorCode`: String? = null
      var `dismissAction`: AlertFields.DismissAction? = null
      var `secondaryAction`: AlertFields.SecondaryAction? = null
      while (true) {
        when (reader.selectName(selectNames)) {
          // obj(true) buffers the nested object so TitleAdapter can rewind and read it twice.
          // nullable() maps a JSON null to a Kotlin null.
          0 -> title = TitleAdapter.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          1 -> detail = DetailAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          2 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // DismissActionAdapter never rewinds, so the unbuffered obj() is enough for the action
          // objects.
          3 -> dismissAction = DismissActionAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> secondaryAction = SecondaryActionAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return AlertFields(
        `title`,
        `detail`,
        `errorCode`,
        `dismissAction`,
        `secondaryAction`
      )
    }

    /**
     * Writes every field in a fixed order, each name followed by its value. Nested values go
     * through the same wrapped adapters as in readAlertFields, so a null object is written as JSON
     * null.
     */
    fun writeAlertFields(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AlertFields
    ) {
      writer.name("title")
      TitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.title)
      // getJumpTapTimeout() shr 16 is 0 for any timeout under 65536 ms, which makes length 7, as
      // in init. The written name then matches the one readAlertFields selects at index 1.
      val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 7
      val decoded = arrayOfNulls<Any>(1)
      decode("\u2838\u85e7\u5f0b\u95e2\u2c28\ud2fd\ud151\ud056", length, decoded)
      writer.name((decoded[0] as String).intern())
      DetailAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.detail)
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.`errorCode`)
      writer.name("dismissAction")
      DismissActionAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.dismissAction)
      writer.name("secondaryAction")
      SecondaryActionAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.secondaryAction)
    }

    // Decodes an encoded response name into out[0]: every two-char block runs 16 rounds,
    // and each half-round as well as the cursor step is resolved and invoked reflectively.
    private fun decode(encoded: String, length: Int, out: Array<Any?>) {
      val chars = encoded.toCharArray()
      val cursor = CipherCursor()
      val decoded = CharArray(chars.size)
      // Blocks are two chars wide and read at position and position + 1, so encoded must have an
      // even length, or the second read indexes past the end.
      cursor.position = 0
      val block = CharArray(2)
      while (cursor.position < chars.size) {
        // sum starts at 58224 and drops by 40503 after each of the 16 rounds. Round 0 uses 58224,
        // round 1 uses 17721 and round 2 uses -22782. It is an Int, so it simply goes negative.
        var sum = 58224
        block[0] = chars[cursor.position]
        block[1] = chars[cursor.position + 1]
        var round = 0
        while (round < 16) {
          val right = block[1]
          val left = block[0]
          // Mixes the left char with the round sum and a first-half key. toInt().toChar() keeps
          // only the low 16 bits of the XORed key before it is added.
          val leftMix = (left.code + sum) xor ((left.code shl 4) +
              (firstHalfAddKey.code.toLong() xor 0xe0d0a7153a3c54c8uL.toLong()).toInt().toChar().code)
          val leftShift = left.code ushr 5
          val leftShiftKey = firstHalfShiftKey
          // The reflective call takes the right char, the mix, the left char shifted by 5 and the
          // shift key. Its Char result becomes the new right half.
          val newRight = try {
            val args = arrayOf<Any?>(right.code, leftMix, leftShift, leftShiftKey.code)
            // The cached Method is tried first, and resolve runs only when the cache has no entry
            // for this id.
            var method = MethodCache.lookup(1344773845)
            if (method == null) {
              method = MethodCache.resolve(
                127 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                (30189 - TextUtils.getTrimmedLength("")).toChar(),
                AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 53,
                -195984870, false, "n",
                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
              )
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            // Method.invoke wraps anything the target throws in an InvocationTargetException, so
            // its cause is rethrown to surface the original error. A failure with no cause is
            // rethrown as it is.
            val cause = e.cause
            if (cause != null) throw cause
            throw e
          }
          block[1] = newRight
          val currentLeft = block[0]
          // The second half-round mirrors the first with the roles swapped. It mixes the freshly
          // computed right char with the second-half keys, and the call's result replaces the left
          // char.
          val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) +
              (secondHalfAddKey.code.toLong() xor 0xe0d0a7153a3c54c8uL.toLong()).toInt().toChar().code)
          val rightShift = newRight.code ushr 5
          val rightShiftKey = secondHalfShiftKey
          val newLeft = try {
            val args = arrayOf<Any?>(currentLeft.code, rightMix, rightShift, rightShiftKey.code)
            var method = MethodCache.lookup(1344773845)
            if (method == null) {
              method = MethodCache.resolve(
                128 - ViewConfiguration.getGlobalActionKeyTimeout().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 },
                (30189 - (Process.myTid() shr 22)).toChar(),
                TextUtils.indexOf("", "") + 53,
                -195984870, false, "n",
                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
              )
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) throw cause
            throw e
          }
          block[0] = newLeft
          sum -= 40503
          round++
        }
        // After 16 rounds, the block is stored back at the positions it came from, so decoded
        // keeps the layout of encoded.
        decoded[cursor.position] = block[0]
        decoded[cursor.position + 1] = block[1]
        try {
          val args = arrayOf<Any?>(cursor, cursor)
          // The cursor is passed as both arguments. The outer loop ends only once this call has
          // moved cursor.position to or past the end of chars.
          var method = MethodCache.lookup(1247009907)
          if (method == null) {
            method = MethodCache.resolve(
              127 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
              (30190 - ViewConfiguration.getGlobalActionKeyTimeout().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }).toChar(),
              Color.argb(0, 0, 0, 0) + 53,
              -299515716, false, "l",
              arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          val cause = e.cause
          if (cause != null) throw cause
          throw e
        }
      }
      // Only the first length chars become the result. length must not exceed chars.size, or the
      // String constructor throws.
      out[0] = String(decoded, 0, length)
    }

    /**
     * Assigns the four round keys. Calling it again just stores the same values.
     */
    internal fun initKeys() {
      secondHalfAddKey = '\u188a'
      secondHalfShiftKey = '\u039b'
      firstHalfAddKey = '\u12d9'
      firstHalfShiftKey = '\u3f80'
    }
  }

  /**
   * Reads and writes the dismiss action object, whose only field is its label.
   */
  object DismissActionAdapter : Adapter<AlertFields.DismissAction> {
    val selectNames: List<String> = listOf(
      "label"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AlertFields.DismissAction = readDismissAction(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AlertFields.DismissAction
    ) {
      writeDismissAction(writer, customScalarAdapters, value)
    }

    fun readDismissAction(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AlertFields.DismissAction {
      // label stays null when its key is missing or holds JSON null, and selectName skips any
      // unknown keys.
      var `label`: AlertFields.DismissActionLabel? = null
      while (true) {
        when (reader.selectName(selectNames)) {
          // obj(true) is required here because DismissActionLabelAdapter rewinds the reader.
          0 -> label = DismissActionLabelAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return AlertFields.DismissAction(
        `label`
      )
    }

    fun writeDismissAction(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AlertFields.DismissAction
    ) {
      writer.name("label")
      DismissActionLabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.label)
    }
  }

  /**
   * Adapter for the dismiss label, which combines its __typename with the text fields found in the
   * same JSON object.
   */
  object DismissActionLabelAdapter : Adapter<AlertFields.DismissActionLabel> {
    val selectNames: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AlertFields.DismissActionLabel = readDismissActionLabel(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AlertFields.DismissActionLabel
    ) {
      writeDismissActionLabel(writer, customScalarAdapters, value)
    }

    /**
     * Reads the object twice. The first pass picks out __typename and skips everything else. Then
     * rewind() returns to the start of the buffered object, so readTextFields sees every field
     * again. This relies on the buffering from obj(true) at the call site.
     */
    fun readDismissActionLabel(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AlertFields.DismissActionLabel {
      var `__typename`: String? = null
      while (true) {
        when (reader.selectName(selectNames)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val `textFields` = TextFieldsResponseAdapter.TextFieldsAdapter.readTextFields(reader,
          customScalarAdapters)
      // A missing __typename is reported only after readTextFields has run. missingField throws,
      // which is why this branch needs no return.
      if (`__typename` == null) {
        missingField(reader, "__typename")
      } else {
        return AlertFields.DismissActionLabel(
          `__typename`,
          `textFields`
        )
      }
    }

    /**
     * Writes __typename, then lets writeTextFields add its fields to the same JSON object,
     * mirroring the two passes of the read.
     */
    fun writeDismissActionLabel(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AlertFields.DismissActionLabel
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)

      TextFieldsResponseAdapter.TextFieldsAdapter.writeTextFields(writer, customScalarAdapters,
          value.textFields)
    }
  }

  /**
   * Uses the same two-pass read and single-object write as DismissActionLabelAdapter, for the
   * secondary action's label.
   */
  object SecondaryActionLabelAdapter : Adapter<AlertFields.SecondaryActionLabel> {
    val selectNames: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AlertFields.SecondaryActionLabel = readSecondaryActionLabel(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AlertFields.SecondaryActionLabel
    ) {
      writeSecondaryActionLabel(writer, customScalarAdapters, value)
    }

    fun readSecondaryActionLabel(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AlertFields.SecondaryActionLabel {
      var `__typename`: String? = null
      while (true) {
        when (reader.selectName(selectNames)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind() depends on the buffered reader that SecondaryActionAdapter sets up with
      // obj(true).
      reader.rewind()
      val `textFields` = TextFieldsResponseAdapter.TextFieldsAdapter.readTextFields(reader,
          customScalarAdapters)
      if (`__typename` == null) {
        missingField(reader, "__typename")
      } else {
        return AlertFields.SecondaryActionLabel(
          `__typename`,
          `textFields`
        )
      }
    }

    fun writeSecondaryActionLabel(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AlertFields.SecondaryActionLabel
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
      TextFieldsResponseAdapter.TextFieldsAdapter.writeTextFields(writer, customScalarAdapters,
          value.textFields)
    }
  }

  /**
   * Uses the same two-pass shape as the label adapters, for the alert's detail. AlertFieldsAdapter
   * reads and writes it under the decoded name at index 1.
   */
  object DetailAdapter : Adapter<AlertFields.Detail> {
    val selectNames: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AlertFields.Detail = readDetail(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AlertFields.Detail
    ) {
      writeDetail(writer, customScalarAdapters, value)
    }

    fun readDetail(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AlertFields.Detail {
      var `__typename`: String? = null
      while (true) {
        when (reader.selectName(selectNames)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding works because readAlertFields wraps this adapter with obj(true).
      reader.rewind()
      val `textFields` = TextFieldsResponseAdapter.TextFieldsAdapter.readTextFields(reader,
          customScalarAdapters)
      if (`__typename` == null) {
        // Throws when the object had no __typename, even if readTextFields found its own fields.
        missingField(reader, "__typename")
      } else {
        return AlertFields.Detail(
          `__typename`,
          `textFields`
        )
      }
    }

    fun writeDetail(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AlertFields.Detail
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)

      TextFieldsResponseAdapter.TextFieldsAdapter.writeTextFields(writer, customScalarAdapters,
          value.textFields)
    }
  }

  /**
   * Reads and writes the secondary action object, whose only field is its label. It has the same
   * shape as DismissActionAdapter.
   */
  object SecondaryActionAdapter : Adapter<AlertFields.SecondaryAction> {
    val selectNames: List<String> = listOf(
      "label"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AlertFields.SecondaryAction = readSecondaryAction(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AlertFields.SecondaryAction
    ) {
      writeSecondaryAction(writer, customScalarAdapters, value)
    }

    fun readSecondaryAction(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AlertFields.SecondaryAction {
      var `label`: AlertFields.SecondaryActionLabel? = null
      while (true) {
        when (reader.selectName(selectNames)) {
          // Buffered with obj(true) because SecondaryActionLabelAdapter rewinds the reader after
          // reading __typename.
          0 -> label = SecondaryActionLabelAdapter.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return AlertFields.SecondaryAction(
        `label`
      )
    }

    fun writeSecondaryAction(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AlertFields.SecondaryAction
    ) {
      writer.name("label")
      SecondaryActionLabelAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.label)
    }
  }

  /**
   * Adapter for the alert title, using the same read-__typename-then-rewind approach as
   * DetailAdapter.
   */
  object TitleAdapter : Adapter<AlertFields.Title> {
    val selectNames: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AlertFields.Title = readTitle(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AlertFields.Title
    ) {
      writeTitle(writer, customScalarAdapters, value)
    }

    fun readTitle(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Title {
      var `__typename`: String? = null
      while (true) {
        when (reader.selectName(selectNames)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding relies on the obj(true) buffering applied in readAlertFields. Without it,
      // readTextFields would start after the fields already consumed.
      reader.rewind()
      val `textFields` = TextFieldsResponseAdapter.TextFieldsAdapter.readTextFields(reader,
          customScalarAdapters)
      if (`__typename` == null) {
        missingField(reader, "__typename")
      } else {
        return AlertFields.Title(
          `__typename`,
          `textFields`
        )
      }
    }

    fun writeTitle(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AlertFields.Title
    ) {
      // __typename is written first. writeTextFields then adds its own fields to this same object
      // rather than to a nested one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)

      TextFieldsResponseAdapter.TextFieldsAdapter.writeTextFields(writer, customScalarAdapters,
          value.textFields)
    }
  }
}
