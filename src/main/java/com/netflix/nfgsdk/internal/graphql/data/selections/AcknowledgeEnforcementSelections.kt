/*
 * Builds the compiled selections for the ngpPlayer_acknowledgeEnforcement mutation, which selects
 * either the acknowledged enforcement's id or one string field of the error type, chosen by
 * __typename. That error field's name is not a literal. The init block first calls initKeys, then
 * decodeString rebuilds the name into a one-slot array using helper methods resolved reflectively
 * through MethodLoader. Because all of this runs once inside init, in a fixed order,
 * acknowledgeEnforcement only hands back the finished list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.decoding.state.DecodeState
import com.netflix.mediaclient.reflection.MethodLoader
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementError as AcknowledgeEnforcementResult
import com.netflix.nfgsdk.internal.graphql.data.type.Esn as EnforcementInterface
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import java.lang.reflect.Method

object AcknowledgeEnforcementSelections {
  /**
   * decodeString reads and rewrites guardCounterA and guardCounterB, and their parity steers which
   * branch it takes, so changing their starting values changes the decode path.
   */
  private var guardCounterA: Int = 0

  private var guardCounterB: Int = 1

  private var guardCounterC: Int = 1

  private var guardCounterD: Int = 1

  /**
   * This array is read only in the branches of decodeString taken when encodedBytes is null, and
   * this object never assigns it.
   */
  private var encodedShorts: ShortArray? = null

  /**
   * initKeys sets keyA, keyB and keyD. keyC is never assigned here, so it stays 0, which fixes the
   * parity test in acknowledgeEnforcement.
   */
  private var keyA: Int = 0

  private var keyB: Int = 0

  private var keyC: Int = 0

  private var keyD: Int = 0

  private var encodedBytes: ByteArray? = null

  private val enforcementIdSelections: List<CompiledSelection>

  private val acknowledgedEnforcementSelections: List<CompiledSelection>

  private val decodedFieldSelections: List<CompiledSelection>

  private val acknowledgeSelections: List<CompiledSelection>

  private val acknowledgeEnforcementSelections: List<CompiledSelection>

  /**
   * Set once at the end of init from guardCounterD: (1 + 53) % 128 = 54.
   */
  private var guardCounterE: Int = 0

  init {
    // This call must come first, because decodeString reads keyA, keyB, keyD and encodedBytes,
    // which are still 0 or null before it runs.
    initKeys()
    enforcementIdSelections = listOf(
        CompiledField.Builder(
          name = "enforcementId",
          type = GraphQLID.type.notNull()
        ).build()
        )

    acknowledgedEnforcementSelections = listOf(
        CompiledField.Builder(
          name = "acknowledgedEnforcement",
          type = EnforcementInterface.enforcement
        )
      .selections(enforcementIdSelections)
      .build()
        )

    // These decoder inputs are computed from platform calls, so any change to these expressions
    // changes the recovered field name.
    val nShifted = (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 2
    val oShifted = -576334048 + (ViewConfiguration.getScrollDefaultDelay() shr 16)
    val keyAdjust = -792678039 + TextUtils.lastIndexOf("", '0', 0)
    val controlChar = (44 - TextUtils.indexOf("", '0', 0)).toShort()
    val minVolume = AudioTrack.getMinVolume()
    // mask is the sign of the minimum volume, expressed as -1, 0 or 1. decodeString XORs it into
    // every character after the first.
    val mask = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toByte()
    val output = arrayOfNulls<Any>(1)
    decodeString(nShifted, oShifted, keyAdjust, controlChar, mask, output)

    decodedFieldSelections = listOf(
        CompiledField.Builder(
          name = (output[0] as String).intern(),
          type = GraphQLString.type.notNull()
        ).build()
        )

    // This list must come after decodedFieldSelections, which it nests. The success type yields
    // acknowledgedEnforcement, and the error type yields the decoded field.
    acknowledgeSelections = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "NGPPlayer_AcknowledgeEnforcementSuccess",
          possibleTypes = listOf(
            "NGPPlayer_AcknowledgeEnforcementSuccess"
          )
        ).selections(acknowledgedEnforcementSelections).build(),
        CompiledFragment.Builder(
          typeCondition = "NGPPlayer_AcknowledgeEnforcementError",
          possibleTypes = listOf(
            "NGPPlayer_AcknowledgeEnforcementError"
          )
        ).selections(decodedFieldSelections).build()
        )

    // The argument value is a map, so the enforcementId variable is sent under an enforcementId
    // key inside the mutation's input object, not as the whole argument.
    acknowledgeEnforcementSelections = listOf(
        CompiledField.Builder(
          name = "ngpPlayer_acknowledgeEnforcement",
          type = AcknowledgeEnforcementResult.type.notNull()
        )
      .arguments(listOf(
            CompiledArgument.Builder(
              Mutation.acknowledgeEnforcementArgument
            ).value(mapOf<String, Any>(
              "enforcementId" to CompiledVariable("enforcementId")
            )).build()))
      .selections(acknowledgeSelections)
      .build()
        )

    val next = guardCounterD + 53
    guardCounterE = next % 128
  }

  private fun initKeys() {
    keyA = -1187554235
    keyB = -1687325524
    keyD = -1269679200
    encodedBytes = byteArrayOf(116,124,100,118,68,110,-91)
  }

  // Decodes an obfuscated string into output[0], resolving helper methods reflectively.
  private fun decodeString(nShifted: Int, oShifted: Int, keyAdjust: Int, controlChar: Short, mask: Byte, output: Array<Any?>) {
    val dec = DecodeState()
    val sb = StringBuilder()
    // key starts as the result of a two-int helper applied to nShifted and keyB, and it ends up as
    // the number of characters to emit. MethodLoader.load runs only when cached returns null.
    var key: Int = try {
      ((MethodLoader.cached(1285913208) ?: MethodLoader.load(
          127 - (ViewConfiguration.getLongPressTimeout() shr 16),
          ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 30189).toChar(),
          (ViewConfiguration.getFadingEdgeLength() shr 16) + 53, -388798793, false, "q",
          arrayOf<Class<*>>(Int::class.java, Int::class.java))) as Method).invoke(null, nShifted, keyB) as Int
    } catch (e: Throwable) {
      // Reflective invoke wraps whatever the helper throws, so the cause is rethrown to surface
      // the helper's own exception. Every reflective call below follows the same pattern.
      throw e.cause ?: e
    }

    var lengthFromTable = 0
    // Only a key of -1 can enter the table path. With guardCounterA at its starting value of 0,
    // next is 89, which is odd, so lengthFromTable becomes 1.
    if (key == -1) {
      val next = guardCounterA + 89
      guardCounterB = next % 128
      if (next % 2 != 0) lengthFromTable = 1
    }

    if (lengthFromTable != 0) {
      var bytes = encodedBytes
      if (bytes != null) {
        val next = guardCounterA + 97
        guardCounterB = next % 128
        val length = bytes.size
        val decoded = ByteArray(length)
        var index = 0
        // The parity of guardCounterB + 61 picks between two ways of resolving the same cached
        // one-int helper, and both of them write decoded[index].
        while (index < length) {
          val step = guardCounterB + 61
          guardCounterA = step % 128
          if (step % 2 != 0) {
            decoded[index] = try {
              val loaded = MethodLoader.cached(648981996) ?: run {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                MethodLoader.load((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 126,
                    (30188 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                    TextUtils.indexOf("", "", 0) + 53, -2099728093, false, "r",
                    arrayOf<Class<*>>(Int::class.java))
              }
              (loaded as Method).invoke(null, bytes[index].toInt()) as Byte
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            index = index ushr 1
            continue
          }
          decoded[index] = try {
            ((MethodLoader.cached(648981996) ?: MethodLoader.load(127 - Color.red(0),
                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 30189).toChar(),
                52 - MotionEvent.axisFromString(""), -2099728093, false, "r",
                arrayOf<Class<*>>(Int::class.java))) as Method).invoke(null, bytes[index].toInt()) as Byte
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          index++
        }
        bytes = decoded
      }
      if (bytes != null) {
        val table = encodedBytes
        val tableIndex = try {
          ((MethodLoader.cached(1285913208) ?: MethodLoader.load(
              126 - android.os.Process.getGidForName(""),
              ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 30189).toChar(),
              53 - (ViewConfiguration.getScrollDefaultDelay() shr 16), -388798793, false, "q",
              arrayOf<Class<*>>(Int::class.java, Int::class.java))) as Method).invoke(null, oShifted, keyA) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // The new key is the table byte at tableIndex XORed with the constant, plus keyB XORed the
        // same way, narrowed to a byte, so key here always falls in -128..127.
        key = ((table!![tableIndex].toLong() xor 0x7c20c87b9b6d74a5L).toInt().toByte() + (keyB.toLong() xor 0x7c20c87b9b6d74a5L).toInt()).toByte().toInt()
      } else {
        key = ((encodedShorts!![oShifted + (keyA.toLong() xor 0x7c20c87b9b6d74a5L).toInt()].toLong() xor 0x7c20c87b9b6d74a5L).toInt().toShort() + (keyB.toLong() xor 0x7c20c87b9b6d74a5L).toInt()).toShort().toInt()
      }
    }

    // A key of 0 or less skips decoding entirely, so sb is returned with nothing appended.
    if (key > 0) {
      dec.i = oShifted + key - 2 + (keyA.toLong() xor 0x7c20c87b9b6d74a5L).toInt() + lengthFromTable
      // The first character comes from this helper, which is given dec, keyAdjust, keyD and sb.
      // Its return value is used as the builder that dec.currentChar is appended to.
      val appender = try {
        ((MethodLoader.cached(-1657450851) ?: MethodLoader.load(
            127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 30189).toChar(),
            53 - View.combineMeasuredStates(0, 0), 960713298, false, "v",
            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))) as Method).invoke(null, dec, keyAdjust, keyD, sb)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      (appender as StringBuilder).append(dec.currentChar)
      dec.prevChar = dec.currentChar

      // Only whether this copy exists matters here. A non-null encodedBytes makes useByte true,
      // and the loop then reads encodedBytes directly while walking dec.i downward.
      var bytes = encodedBytes
      if (bytes != null) {
        val length = bytes.size
        val decoded = ByteArray(length)
        for (index in 0 until length) {
          decoded[index] = (bytes[index].toLong() xor 0x7c20c87b9b6d74a5L).toInt().toByte()
        }
        bytes = decoded
      }

      val useByte: Boolean
      if (bytes != null) {
        useByte = true
      } else {
        val next = guardCounterB + 51
        guardCounterA = next % 128
        useByte = false
      }

      // count starts at 1 because the first character is already in sb, so the loop adds key - 1
      // more. For example, a key of 3 yields 3 characters in total.
      dec.count = 1
      while (dec.count < key) {
        if (useByte) {
          val code = (encodedBytes!![dec.i--].toLong() xor 0x7c20c87b9b6d74a5L).toInt().toByte()
          // Each character is the previous one plus the encoded unit after adding controlChar,
          // narrowing and XORing mask, so every character is a delta chained from the first.
          dec.currentChar = (dec.prevChar.code + ((code + controlChar).toByte().toInt() xor mask.toInt())).toChar()
        } else {
          val code = (encodedShorts!![dec.i--].toLong() xor 0x7c20c87b9b6d74a5L).toInt().toShort()
          dec.currentChar = (dec.prevChar.code + ((code + controlChar).toShort().toInt() xor mask.toInt())).toChar()
        }
        sb.append(dec.currentChar)
        dec.prevChar = dec.currentChar
        dec.count++
      }
    }
    output[0] = sb.toString()
  }

  @JvmStatic
  fun acknowledgeEnforcement(): List<CompiledSelection> {
    // With keyC at 0, next is 7, which is odd, so the NullPointerException branch is not taken.
    // guardCounterC ends as 45 % 128 = 45, and the prebuilt list is returned.
    var currentKeyC = keyC
    val next = currentKeyC + 7
    guardCounterC = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    val selections = acknowledgeEnforcementSelections
    currentKeyC += 45
    guardCounterC = currentKeyC % 128
    val task = currentKeyC % 2
    return selections
  }
}
