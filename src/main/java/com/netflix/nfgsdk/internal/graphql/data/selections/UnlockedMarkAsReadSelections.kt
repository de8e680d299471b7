/*
 * Builds the Apollo compiled selection tree for the ngpAchievement_unlockedMarkAsRead field, which
 * takes the operation variable "input" and returns results that branch on __typename into success,
 * unknown-achievement and locked-achievement fragments. Properties initialize top to bottom: key
 * is set first, then the leaf lists, then the result and root lists that reference them. Two leaf
 * lists get one field name at runtime from decode, which rebuilds a string through helper methods
 * resolved by reflection. root() hands out the shared root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.mediaclient.reflect.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSettings as MarkAsReadResultType
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType as OperationArguments
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.TimestampType
import com.text.decode.CharDecoder
import java.lang.reflect.Method

object UnlockedMarkAsReadSelections {
  /**
   * decodeStep and decodeSeed are changed only on a non-null decode, and only modulo 128; their
   * values never reach the decoded output.
   */
  private var decodeStep = 0
  private var decodeSeed = 1
  private var rootStep = 1
  private var initSeed = 0
  private var rootSeed = 0
  /**
   * key is the base for every decode call and stays 0 until initKey runs.
   */
  private var key = 0L
  private var initStep = 1

  /**
   * This block must stay above the selection properties because Kotlin runs initializers in
   * declaration order; placed below them, decode in unknownAchievementSelections would run with
   * key still 0.
   */
  init {
    initKey()
  }

  /**
   * Every field in the success payload is non-null, so a success response must carry the name, the
   * idempotent key and the read time.
   */
  private val markAsReadSuccessSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="achievementName",
        type=IdType.type.notNull()
    ).build())
    add(CompiledField.Builder(
        name="idempotentKey",
        type=StringType.type.notNull()
    ).build())
    add(CompiledField.Builder(
        name="readAt",
        type=TimestampType.type.notNull()
    ).build())
  }

  private val unknownAchievementSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="achievementName",
        type=IdType.type.notNull()
    ).build())
    // decode returns nothing and writes into this one-slot array instead; the slot is cast to
    // String and interned so that the field name is the canonical shared instance.
    val result = arrayOfNulls<Any>(1)
    decode("\uc50e\uc563\ud8d8\udd2d\u9f3c\ud560\uc6e4\ub6d8\uf21b\u9dee\u8e66", TextUtils.indexOf("", "", 0) + 1, result)
    add(CompiledField.Builder(
        name=(result[0] as String).intern(),
        type=StringType.type
    ).build())
  }

  private val achievementLockedSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="achievementName",
        type=IdType.type.notNull()
    ).build())
    val result = arrayOfNulls<Any>(1)
    // Same encoded text as in the unknown-achievement list; the seed here is 1 minus the indexOf
    // result where the other list adds 1, so the two seeds are equal only when that call returns
    // 0.
    decode("\uc50e\uc563\ud8d8\udd2d\u9f3c\ud560\uc6e4\ub6d8\uf21b\u9dee\u8e66", 1 - TextUtils.indexOf("", "", 0), result)
    add(CompiledField.Builder(
        name=(result[0] as String).intern(),
        type=StringType.type
    ).build())
  }

  /**
   * __typename lets the response parser choose among the three fragments; each fragment's single
   * possible type equals its condition.
   */
  private val resultSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="__typename",
        type=StringType.type.notNull()
    ).build())
    add(CompiledFragment.Builder(
        typeCondition="NGPAchievement_MarkAsReadSuccess",
        possibleTypes=listOf("NGPAchievement_MarkAsReadSuccess")
    ).selections(markAsReadSuccessSelections).build())
    add(CompiledFragment.Builder(
        typeCondition="NGPAchievement_UnknownAchievementError",
        possibleTypes=listOf("NGPAchievement_UnknownAchievementError")
    ).selections(unknownAchievementSelections).build())
    add(CompiledFragment.Builder(
        typeCondition="NGPAchievement_AchievementLockedError",
        possibleTypes=listOf("NGPAchievement_AchievementLockedError")
    ).selections(achievementLockedSelections).build())
  }

  /**
   * The root type wraps MarkAsReadResultType as notNull, then list, then notNull, so neither the
   * list nor any of its elements may be null.
   */
  private val rootSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="ngpAchievement_unlockedMarkAsRead",
        type=MarkAsReadResultType.type.notNull().list().notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(OperationArguments.unlockedMarkAsReadInput)
            .value(CompiledVariable("input")).build()
    )).selections(resultSelections).build())
  }

  /**
   * Runs after all selection lists are built; initSeed is 0 here, so initStep becomes 7.
   */
  init {
    val step = initSeed + 7
    initStep = step % 128
  }

  // Decodes an obfuscated string and stores it in out[0].
  private fun decode(encoded: String?, seed: Int, out: Array<Any?>) {
    val chars: CharArray?
    if (encoded != null) {
      // On the first call decodeStep = (1 + 87) % 128 = 88, and then decodeSeed = (88 + 123) % 128
      // = 83.
      val step = decodeSeed + 87
      decodeStep = step % 128
      chars = encoded.toCharArray()
      val nextStep = decodeStep + 123
      decodeSeed = nextStep % 128
    } else {
      chars = null
    }
    val decoder = CharDecoder()
    // The first four elements of the prepared array act as a prefix: each later element is mixed
    // with decoded[index % 4], and the prefix is dropped from the final string.
    val decoded = CharDecoder.prepare(key xor 0x9ff5ff2b89ec8d3auL.toLong(), chars, seed)
    decoder.index = 4
    // Nothing in the loop body sets decoder.index directly; it changes only through the second
    // reflective call, which receives decoder as both of its arguments.
    while (decoder.index < decoded.size) {
      // offset counts from the end of the prefix, so the element at index 4 gets offset 0.
      decoder.offset = decoder.index - 4
      val position = decoder.index
      val mixed = (decoded[decoder.index].code xor decoded[decoder.index % 4].code).toLong()
      val offset = decoder.offset.toLong()
      val currentKey = key
      try {
        // Each helper is looked up in MethodCache by id and resolved only on a miss; this one
        // takes three longs, the mixed value, the offset and the key, and returns the Char that
        // replaces the element.
        var charMethod = MethodCache.lookup(1829082009)
        if (charMethod == null) {
          val maxVolume = AudioTrack.getMaxVolume()
          charMethod = MethodCache.resolve(
              127 - TextUtils.getOffsetBefore("", 0),
              ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 30188).toChar(),
              TextUtils.getTrimmedLength("") + 53,
              -915173546,
              false,
              "d",
              arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
          )
        }
        // position was saved before these calls, so the write lands on the element being processed
        // even if the calls change decoder.
        decoded[position] = (charMethod as Method).invoke(null, mixed, offset, currentKey) as Char
        var stepMethod = MethodCache.lookup(1488083306)
        if (stepMethod == null) {
          val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
          stepMethod = MethodCache.resolve(
              126 - TextUtils.indexOf("", '0', 0),
              ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 30188).toChar(),
              53 - Gravity.getAbsoluteGravity(0, 0),
              -54245979,
              false,
              "c",
              arrayOf<Class<*>>(Any::class.java, Any::class.java)
          )
        }
        (stepMethod as Method).invoke(null, decoder, decoder)
      } catch (e: Throwable) {
        // Method.invoke wraps any exception the target throws in an InvocationTargetException;
        // rethrowing the cause surfaces the helper's own exception, and the wrapper itself is
        // thrown when there is no cause.
        throw e.cause ?: e
      }
    }
    // An array of size n yields a string of n - 4 characters, starting just after the prefix.
    out[0] = String(decoded, 4, decoded.size - 4)
  }

  @JvmStatic
  fun root(): List<CompiledSelection> {
    // rootSeed is never reassigned, so step is always 53, which is odd; the throwing branch is not
    // taken and the shared list is returned.
    val step = rootSeed + 53
    rootStep = step % 128
    if (step % 2 == 0) {
      throw NullPointerException()
    }
    return rootSelections
  }

  /**
   * Called only from the first init block, before any selection list is built.
   */
  private fun initKey() {
    key = -8989989474842803993L
  }
}
