/*
 * Converts between JSON and the data classes of an achievement mark-as-read GraphQL response,
 * using Apollo's Adapter interface. UnlockedMarkAsReadAdapter reads the top-level field as a list
 * of objects. Each object goes to MarkAsReadResultAdapter, which reads __typename first, then
 * rewinds the reader so that each fragment adapter whose type matches can read the same object
 * again from its start. The two error adapters build their second field name at class
 * initialisation with a decode step whose helper methods come from MethodCache and are invoked by
 * reflection. Their toJson runs that decode again on every call. Each init calls initKeys before
 * decoding, because decode reads the keys it sets.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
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
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.mediaclient.reflection.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate
import com.strings.cipher.BlockState
import com.strings.cipher.PairState
import java.lang.reflect.Method

/**
 * Holds the adapters as nested singletons, so each one and its names list is created once on first
 * use and then shared by every call.
 */
public object AchievementAdapters {

  /**
   * Reads one polymorphic result and fills at most the fragment fields whose type condition
   * matches the object's __typename.
   */
  public object MarkAsReadResultAdapter : Adapter<SystemMetricsLoggerDelegate.NgpAchievementUnlockedMarkAsRead> {

    public val names: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.NgpAchievementUnlockedMarkAsRead {
      var typeName: String? = null
      // With a single entry in names, this loop keeps reading while selectName returns 0 and stops
      // at any other result.
      while (reader.selectName(names) == 0) {
        typeName = StringAdapter.fromJson(reader, adapters)
      }
      // Without a type name no fragment can be chosen, so reading fails here instead of returning
      // a result with every fragment null.
      if (typeName == null) {
        throw IllegalStateException("__typename was not found".toString())
      }
      var onMarkAsReadSuccess: SystemMetricsLoggerDelegate.OnNGPAchievementMarkAsReadSuccess? = null
      // Each type check is independent. For typeName "NGPAchievement_UnknownAchievementError" only
      // the second check passes, so the result holds that error and nulls for the other two
      // fragments.
      if (possibleTypes("NGPAchievement_MarkAsReadSuccess").evaluate(adapters.falseVariables, typeName, adapters.deferredFragmentIdentifiers, null)) {
        // The typename loop has already consumed fields, so the reader goes back to the start of
        // the object before the fragment adapter reads it.
        reader.rewind()
        onMarkAsReadSuccess = MarkAsReadSuccessAdapter.fromJson(reader, adapters)
      }
      var onUnknownAchievementError: SystemMetricsLoggerDelegate.OnNGPAchievementUnknownAchievementError? = null
      if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(adapters.falseVariables, typeName, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onUnknownAchievementError = UnknownAchievementErrorAdapter.fromJson(reader, adapters)
      }
      var onAchievementLockedError: SystemMetricsLoggerDelegate.OnNGPAchievementAchievementLockedError? = null
      if (possibleTypes("NGPAchievement_AchievementLockedError").evaluate(adapters.falseVariables, typeName, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onAchievementLockedError = LockedErrorAdapter.fromJson(reader, adapters)
      }
      return SystemMetricsLoggerDelegate.NgpAchievementUnlockedMarkAsRead(typeName, onMarkAsReadSuccess, onUnknownAchievementError, onAchievementLockedError)
    }
    /**
     * Writes __typename and then the fields of every non-null fragment into the same object. It
     * opens no object itself, because the obj wrapper used by the caller does that.
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SystemMetricsLoggerDelegate.NgpAchievementUnlockedMarkAsRead) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      value.onMarkAsReadSuccess?.let { MarkAsReadSuccessAdapter.toJson(writer, adapters, value = it) }
      value.onUnknownAchievementError?.let { UnknownAchievementErrorAdapter.toJson(writer, adapters, value = it) }
      value.onAchievementLockedError?.let { LockedErrorAdapter.toJson(writer, adapters, value = it) }
    }
  }

  /**
   * Reads the success fragment, whose three fields are all required.
   */
  public object MarkAsReadSuccessAdapter : Adapter<SystemMetricsLoggerDelegate.OnNGPAchievementMarkAsReadSuccess> {

    public val names: List<String> = listOf(
      "achievementName",
      "idempotentKey",
      "readAt"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.OnNGPAchievementMarkAsReadSuccess {
      var achievementName: String? = null
      var idempotentKey: String? = null
      var readAt: Any? = null
      // Fields may arrive in any order. If a name appears twice, the later value overwrites the
      // earlier one, and the loop ends on the first result that isn't 0, 1 or 2.
      while (true) {
        val field = reader.selectName(names)
        when {
          field == 0 -> {
            achievementName = StringAdapter.fromJson(reader, adapters)
          }
          field == 1 -> {
            idempotentKey = StringAdapter.fromJson(reader, adapters)
          }
          field == 2 -> {
            // readAt goes through AnyAdapter, so it keeps whatever plain JSON value arrived
            // (string, number, list or map) without a custom scalar conversion.
            readAt = AnyAdapter.fromJson(reader, adapters)
          }
          else -> break
        }
      }
      // missingField throws, so a missing field stops the read and the constructor below only ever
      // receives non-null values.
      if (achievementName == null) {
        missingField(reader, "achievementName")
      }
      if (idempotentKey == null) {
        missingField(reader, "idempotentKey")
      }
      if (readAt == null) {
        missingField(reader, "readAt")
      }
      return SystemMetricsLoggerDelegate.OnNGPAchievementMarkAsReadSuccess(achievementName, idempotentKey, readAt)
    }
    /**
     * Writes the three fields in a fixed order into the object opened by the enclosing adapter.
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SystemMetricsLoggerDelegate.OnNGPAchievementMarkAsReadSuccess) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, adapters, value.achievementName)
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, adapters, value.idempotentKey)
      writer.name("readAt")
      AnyAdapter.toJson(writer, adapters, value.readAt)
    }
  }

  public object UnknownAchievementErrorAdapter : Adapter<SystemMetricsLoggerDelegate.OnNGPAchievementUnknownAchievementError> {

    /**
     * These four key characters stay zero until initKeys runs, and both decode rounds read them,
     * so initKeys has to run before any decode.
     */
    private var secondMixKey: Char = '\u0000'
    private var secondShiftKey: Char = '\u0000'
    private var firstMixKey: Char = '\u0000'
    private var firstShiftKey: Char = '\u0000'

    public val names: List<String>

    init {
      initKeys()
      // The length is 7 minus the process id shifted right by 22. For any pid below 4194304 the
      // shift gives 0, so the length is 7.
      val length = 7 - (Process.myPid() shr 22)
      val decoded = arrayOfNulls<Any>(1)
      // decode returns its string through the one-slot array, which is read and cast to String on
      // the next lines.
      decode("", length, decoded)
      names = listOf(
        "achievementName",
        (decoded[0] as String).intern()
      )
    }

    // Decodes an obfuscated field name: 16 rounds over each pair of chars, with the round steps loaded by reflection
    private fun decode(encoded: String, length: Int, out: Array<Any?>) {
      val chars = encoded.toCharArray()
      val state = BlockState()
      val decoded = CharArray(chars.size)
      state.index = 0
      val block = CharArray(2)
      // Each pass of this loop reads two characters and writes two back, so the input is handled
      // as consecutive pairs.
      while (state.index < chars.size) {
        block[0] = chars[state.index]
        block[1] = chars[state.index + 1]
        // The running sum starts again for each pair and drops by 40503 after each of the 16
        // rounds.
        var sum = 58224
        for (round in 0 until 16) {
          val right = block[1]
          val left = block[0]
          // mixedLeft mixes the left character with the sum and with the left character shifted
          // left by 4 plus a value built from firstMixKey. That value is XORed with a 64-bit
          // constant and cut down to a Char, so only its low 16 bits count.
          val mixedLeft = (left.code + sum) xor ((left.code shl 4) + (firstMixKey.code.toLong() xor 0xe0d0a7153a3c54c8uL.toLong()).toInt().toChar().code)
          val shiftedLeft = left.code ushr 5
          val newRight = try {
            // The helper method is cached, so MethodCache.load and the platform calls that build
            // its arguments only run when lookup returns null.
            var method = MethodCache.lookup(1344773845)
            if (method == null) {
              val priority = ((Process.getThreadPriority(0) + 20) shr 6) + 127
              val maxVolume = AudioTrack.getMaxVolume()
              method = MethodCache.load(
                priority,
                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 30188).toChar(),
                53 - TextUtils.indexOf("", ""), -195984870, false, "",
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
              )
            }
            (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, firstShiftKey.code) as Char
          } catch (e: Throwable) {
            // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause is
            // rethrown to surface the original error.
            throw e.cause ?: e
          }
          // The new right half is stored before the left half is updated, because mixedRight below
          // is computed from it. Swapping the two steps would change every output pair.
          block[1] = newRight
          val currentLeft = block[0]
          val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + (secondMixKey.code.toLong() xor 0xe0d0a7153a3c54c8uL.toLong()).toInt().toChar().code)
          val shiftedRight = newRight.code ushr 5
          val newLeft = try {
            var method = MethodCache.lookup(1344773845)
            if (method == null) {
              method = MethodCache.load(
                127 - View.combineMeasuredStates(0, 0),
                (30189 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                TextUtils.lastIndexOf("", '0', 0) + 54, -195984870, false, "",
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
              )
            }
            (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, secondShiftKey.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          block[0] = newLeft
          sum -= 40503
        }
        // After 16 rounds the pair is written back at the same two positions it was read from.
        decoded[state.index] = block[0]
        decoded[state.index + 1] = block[1]
        // Moves the state on to the next pair
        try {
          // This call receives state and is the only step in the loop that can move state.index
          // forward, so the while loop relies on it to end.
          var method = MethodCache.lookup(1247009907)
          if (method == null) {
            method = MethodCache.load(
              View.resolveSizeAndState(0, 0, 0) + 127,
              (30188 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
              (Process.myTid() shr 22) + 53, -299515716, false, "",
              arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Only the first length characters are kept, so a padded trailing character from the last
      // pair is dropped.
      out[0] = String(decoded, 0, length)
    }

    /**
     * Only achievementName is required. The second field goes through NullableStringAdapter, so a
     * missing or null value leaves detail null without an error.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.OnNGPAchievementUnknownAchievementError {
      var achievementName: String? = null
      var detail: String? = null
      while (true) {
        val field = reader.selectName(names)
        when {
          field == 0 -> {
            achievementName = StringAdapter.fromJson(reader, adapters)
          }
          field == 1 -> {
            detail = NullableStringAdapter.fromJson(reader, adapters)
          }
          else -> break
        }
      }
      if (achievementName == null) {
        missingField(reader, "achievementName")
      }
      return SystemMetricsLoggerDelegate.OnNGPAchievementUnknownAchievementError(achievementName, detail)
    }
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SystemMetricsLoggerDelegate.OnNGPAchievementUnknownAchievementError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, adapters, value.achievementName)
      // The second field name is decoded again on every call, with a length taken from another
      // platform call, instead of reusing names[1].
      val length = KeyEvent.getDeadChar(0, 0) + 7
      val decoded = arrayOfNulls<Any>(1)
      decode("", length, decoded)
      writer.name((decoded[0] as String).intern())
      // The message property is written under that decoded name, so the field name written here
      // and the one read in fromJson come from separate decode calls.
      NullableStringAdapter.toJson(writer, adapters, value.message)
    }

    /**
     * Sets the four characters that decode mixes into each round. It is called from init before
     * names is built.
     */
    internal fun initKeys() {
      secondMixKey = '\u9129'
      secondShiftKey = '\u9757'
      firstMixKey = '\u4a61'
      firstShiftKey = '\u5f3f'
    }
  }

  /**
   * Reads and writes the achievement-locked error fragment. Its second field name is built by a
   * pairwise grid decode rather than the round-based decode above.
   */
  public object LockedErrorAdapter : Adapter<SystemMetricsLoggerDelegate.OnNGPAchievementAchievementLockedError> {

    /**
     * alphabet is the character grid and encodedWidth is passed through a helper to give the grid
     * width. Both are set by initKeys before the first decode.
     */
    private var alphabet: CharArray? = null
    private var encodedWidth: Char = '\u0000'

    public val names: List<String>

    init {
      initKeys()
      val length = 6 - ImageFormat.getBitsPerPixel(0)
      val scrollFriction = ViewConfiguration.getScrollFriction()
      // The offset is 67 plus the sign of the scroll friction, so a positive friction gives 68.
      val offset = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 67).toByte()
      val decoded = arrayOfNulls<Any>(1)
      decode(length, offset, "", decoded)
      names = listOf(
        "achievementName",
        (decoded[0] as String).intern()
      )
    }

    // Decodes an obfuscated field name pair by pair over a char grid, with the lookups loaded by reflection
    private fun decode(length: Int, offset: Byte, encoded: String, out: Array<Any?>) {
      val chars = encoded.toCharArray()
      val state = PairState()
      var grid = alphabet
      // When a grid exists, each of its characters goes through the reflective helper into a new
      // array, and alphabet itself is left unchanged.
      if (grid != null) {
        val size = grid.size
        val mapped = CharArray(size)
        for (i in 0 until size) {
          val c = grid[i]
          mapped[i] = try {
            var method = MethodCache.lookup(648713877)
            if (method == null) {
              method = MethodCache.load(
                127 - Gravity.getAbsoluteGravity(0, 0),
                (30189 - TextUtils.getTrimmedLength("")).toChar(),
                TextUtils.lastIndexOf("", '0', 0, 0) + 54, -2099475878, false, "",
                arrayOf<Class<*>>(Integer.TYPE)
              )
            }
            (method as Method).invoke(null, c.code) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        grid = mapped
      }
      // The width passes through the same helper as the grid characters, and every row and column
      // calculation below uses its code.
      val width = try {
        var method = MethodCache.lookup(648713877)
        if (method == null) {
          method = MethodCache.load(
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 127,
            (30188 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
            TextUtils.indexOf("", "", 0, 0) + 53, -2099475878, false, "",
            arrayOf<Class<*>>(Integer.TYPE)
          )
        }
        (method as Method).invoke(null, encodedWidth.code) as Char
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      val result = CharArray(length)
      val pairEnd: Int
      // An odd length leaves one character without a partner. For example, length 7 gives pairEnd
      // 6, so result[6] is chars[6] minus the offset, and the pairs 0-1, 2-3 and 4-5 go through
      // the loop.
      if (length % 2 != 0) {
        pairEnd = length - 1
        result[pairEnd] = (chars[pairEnd].code - offset).toChar()
      } else {
        pairEnd = length
      }
      if (pairEnd > 1) {
        state.index = 0
        while (state.index < pairEnd) {
          state.firstChar = chars[state.index]
          state.secondChar = chars[state.index + 1]
          // A pair of identical characters skips the grid: both are simply shifted back by the
          // offset.
          if (state.firstChar == state.secondChar) {
            result[state.index] = (state.firstChar.code - offset).toChar()
            result[state.index + 1] = (state.secondChar.code - offset).toChar()
          } else {
            // The row and column fields read in the branches below come from the state object this
            // call receives. Its Int result is compared with state.secondColumn to choose the
            // branch.
            val column = try {
              var method = MethodCache.lookup(-1204544323)
              if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val first = 128 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val second = ((ViewConfiguration.getPressedStateDuration() shr 16) + 30189).toChar()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                method = MethodCache.load(
                  first, second,
                  (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 52,
                  474087538, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                    Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                    Any::class.java, Any::class.java, Integer.TYPE, Any::class.java)
                )
              }
              (method as Method).invoke(null, state, state, width.code, state, state, width.code,
                state, state, width.code, state, state, width.code, state) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            if (column == state.secondColumn) {
              // In the same-column case the first cell comes from another reflective call. The
              // second cell is row times width plus column, so width 5, row 2 and column 3 give
              // cell 13.
              val cell = try {
                var method = MethodCache.lookup(-1941179441)
                if (method == null) {
                  val first = 127 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                  val second = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 30189).toChar()
                  val pointLength = PointF.length(0.0f, 0.0f)
                  method = MethodCache.load(
                    first, second,
                    53 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                    675147520, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                      Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                      Integer.TYPE, Any::class.java)
                  )
                }
                (method as Method).invoke(null, state, state, width.code, width.code, state, state,
                  width.code, width.code, state, width.code, state) as Int
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              val secondCell = state.secondRow * width.code + state.secondColumn
              result[state.index] = grid!![cell]
              result[state.index + 1] = grid[secondCell]
            } else if (state.firstRow == state.secondRow) {
              // In the same-row case each column moves one step left and wraps. Adding width minus
              // 1 modulo width keeps the index in range, so column 0 with width 5 becomes 4.
              state.firstColumn = (state.firstColumn + width.code - 1) % width.code
              state.secondColumn = (state.secondColumn + width.code - 1) % width.code
              val firstCell = state.firstRow * width.code + state.firstColumn
              val secondCell = state.secondRow * width.code + state.secondColumn
              result[state.index] = grid!![firstCell]
              result[state.index + 1] = grid[secondCell]
            } else {
              // Otherwise the two characters swap columns and keep their rows. With width 5,
              // positions (1,2) and (3,4) give cells 1*5+4 = 9 and 3*5+2 = 17.
              val firstCell = state.firstRow * width.code + state.secondColumn
              val secondCell = state.secondRow * width.code + state.firstColumn
              result[state.index] = grid!![firstCell]
              result[state.index + 1] = grid[secondCell]
            }
          }
          state.index += 2
        }
      }
      // Every character is XORed with 0x359a as a last step, including the ones that were only
      // shifted by the offset.
      for (i in 0 until length) {
        result[i] = (result[i].code xor 0x359a).toChar()
      }
      out[0] = String(result)
    }

    /**
     * Has the same shape as the unknown-error reader: achievementName is required and the second
     * field may be absent or null.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.OnNGPAchievementAchievementLockedError {
      var achievementName: String? = null
      var detail: String? = null
      while (true) {
        val field = reader.selectName(names)
        when {
          field == 0 -> {
            achievementName = StringAdapter.fromJson(reader, adapters)
          }
          field == 1 -> {
            detail = NullableStringAdapter.fromJson(reader, adapters)
          }
          else -> break
        }
      }
      if (achievementName == null) {
        missingField(reader, "achievementName")
      }
      return SystemMetricsLoggerDelegate.OnNGPAchievementAchievementLockedError(achievementName, detail)
    }
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SystemMetricsLoggerDelegate.OnNGPAchievementAchievementLockedError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, adapters, value.achievementName)
      // The length and offset are computed again from different platform calls on each write, and
      // the offset is 68 minus the absolute gravity of 0.
      val length = 7 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
      val offset = (68 - Gravity.getAbsoluteGravity(0, 0)).toByte()
      val decoded = arrayOfNulls<Any>(1)
      decode(length, offset, "", decoded)
      writer.name((decoded[0] as String).intern())
      NullableStringAdapter.toJson(writer, adapters, value.message)
    }

    /**
     * Sets the grid and width source that decode reads. It is called first in init, before names
     * is built.
     */
    internal fun initKeys() {
      alphabet = charArrayOf()
      encodedWidth = '\u1523'
    }
  }

  /**
   * Reads the top-level data object, whose only field is a list of mark-as-read results.
   */
  public object UnlockedMarkAsReadAdapter : Adapter<SystemMetricsLoggerDelegate.Data> {

    public val names: List<String> = listOf(
      "ngpAchievement_unlockedMarkAsRead"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SystemMetricsLoggerDelegate.Data {
      var results: List<SystemMetricsLoggerDelegate.NgpAchievementUnlockedMarkAsRead>? = null
      while (true) {
        val type = reader.selectName(names)
        if (type == 0) {
          // obj(true) buffers each list element so that MarkAsReadResultAdapter can rewind and
          // read the same object again for each fragment. list() applies that to every array
          // entry.
          results = MarkAsReadResultAdapter.obj(true).list().fromJson(reader, adapters)
        } else {
          break
        }
      }
      // If the field never appears, missingField throws, so Data is only built with a list.
      if (results == null) {
        missingField(reader, "ngpAchievement_unlockedMarkAsRead")
      }
      return SystemMetricsLoggerDelegate.Data(results)
    }
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SystemMetricsLoggerDelegate.Data) {
      writer.name("ngpAchievement_unlockedMarkAsRead")
      // Uses the same obj and list wrappers as fromJson, so each element is written inside its own
      // object for MarkAsReadResultAdapter.toJson to fill.
      MarkAsReadResultAdapter.obj(true).list().toJson(writer, adapters, value.ngpAchievementUnlockedMarkAsRead)
    }
  }
}
