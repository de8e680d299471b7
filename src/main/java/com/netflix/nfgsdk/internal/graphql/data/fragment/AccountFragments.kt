/*
 * Builds the Apollo compiled selection tree for a signup flow result and exposes its root through
 * getRootSelections. The lists are object properties, built once in declaration order when the
 * object is first used. Each inner list is handed to the field or fragment that nests it, from the
 * localized-string leaves up to rootSelections. Two field names are not literals but come from
 * decode, which runs while the lists are built and depends on cipherKey having been set by the
 * first init block. Several private counters shared by getRootSelections and decode are kept in
 * the range 0 to 127.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.cipher.runtime.CipherState
import com.netflix.mediaclient.reflection.MethodResolver
import com.netflix.nfgsdk.internal.graphql.data.type.ActionButton as AlertActionType
import com.netflix.nfgsdk.internal.graphql.data.type.AlertReasonType
import com.netflix.nfgsdk.internal.graphql.data.type.AlertType
import com.netflix.nfgsdk.internal.graphql.data.type.AlertWithReasonType
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType
import com.netflix.nfgsdk.internal.graphql.data.type.SignupModeType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import java.lang.reflect.Method

/**
 * Selections for a signup flow: flow key, mode and a reason with an alert.
 */
object AccountFragments {
  /**
   * cipherCounter and cipherToggle are read and rewritten by decode on every call, so their values
   * carry over from one decoded string to the next.
   */
  private var cipherCounter = 0
  private var cipherToggle = 1
  private var accessCounter = 1
  private var accessParity = 0
  private var initCounter = 1
  /**
   * Holds the value set by initCipherKey; decode mixes it into every character, so it must be set
   * before any decode call.
   */
  private var cipherKey = 0L
  private var initParity = 0

  /**
   * This block sits above the property initializers because object members initialize in textual
   * order, and the alert and root lists call decode, which reads cipherKey.
   */
  init {
    initCipherKey()
  }

  /**
   * The mode field can resolve to any of the listed concrete types; selecting __typename lets the
   * response be matched to the NGPSignupMode fragment, whose fields come from SignupSelections.
   */
  private val modeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(), CompiledFragment.Builder("NGPSignupMode", listOf("NGPSignupRegistrationMode", "NGPSignupOrderConfirmMode", "NGPSignupReturningAccountMode", "NGPSignupMembershipActiveMode", "NGPSignupAccountConfirmMode", "NGPSignupCopyLinkMode")).selections(SignupSelections.selections).build()
  )

  /**
   * This list and the three like it below hold the same __typename plus LocalizedString fragment;
   * each is a separate instance nested under a different field of the alert.
   */
  private val localizedSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(LocalizedStringSelections.selections).build()
  )

  private val localizedCopySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(LocalizedStringSelections.selections).build()
  )

  private val labelSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(LocalizedStringSelections.selections).build()
  )

  /**
   * Wraps the localized selections under an optional label field; this is the whole content
   * selected for dismissAction.
   */
  private val labelFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("label", LocalizedStringType.type).selections(labelSelections).build()
  )

  private val secondaryLabelSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(), CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(LocalizedStringSelections.selections).build()
  )

  private val secondaryActionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("label", LocalizedStringType.type).selections(secondaryLabelSelections).build()
  )

  /**
   * The second field's name is produced by decode at initialization and interned, so it is the
   * same instance as a literal with that text; its seed is 8929 plus Drawable.resolveOpacity(0,
   * 0). Title and that field are localized strings, errorCode is an optional plain string, and
   * both actions select only a label.
   */
  private val alertSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", LocalizedStringType.type).selections(localizedSelections).build(), CompiledField.Builder(run { val out = arrayOfNulls<Any>(1); decode("\u6aee\u4807\u2f32\u0253\ue166\uc481\ubba0", Drawable.resolveOpacity(0, 0) + 8929, out); (out[0] as String).intern() }, LocalizedStringType.type).selections(localizedCopySelections).build(), CompiledField.Builder("errorCode", StringType.type).build(), CompiledField.Builder("dismissAction", AlertActionType.type).selections(labelFieldSelections).build(), CompiledField.Builder("secondaryAction", AlertActionType.type).selections(secondaryActionSelections).build()
  )

  /**
   * reason is required; alert may be null and, when present, carries the fields of
   * alertSelections.
   */
  private val actionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("reason", AlertReasonType.type.notNull()).build(), CompiledField.Builder("alert", AlertType.type).selections(alertSelections).build()
  )

  /**
   * flowKey and mode are required; the third field is optional, and its name is decoded like the
   * one in alertSelections, here from a seed of 57142 shifted by -1, 0 or 1 according to the sign
   * of the current thread CPU time.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("flowKey", StringType.type.notNull()).build(), CompiledField.Builder("mode", SignupModeType.type.notNull()).selections(modeSelections).build(), CompiledField.Builder(run { val threadTime = SystemClock.currentThreadTimeMillis(); val out = arrayOfNulls<Any>(1); decode("\u6ae6\ub5c6\ud49f\uf749\u162d", (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 57142, out); (out[0] as String).intern() }, AlertWithReasonType.type).selections(actionSelections).build()
  )

  /**
   * Runs after every list above is built; with initCounter at 1 it stores (1 + 119) % 128 = 120.
   */
  init {
    initParity = (initCounter + 119) % 128
  }

  /**
   * Always returns the same list instance built at initialization. Each call also steps the shared
   * counters modulo 128: from accessCounter 1, first is 30, accessParity becomes 30 and
   * accessCounter becomes (30 + 123) % 128 = 25.
   */
  @JvmStatic
  fun getRootSelections(): List<CompiledSelection> {
    val first = accessCounter + 29
    accessParity = first % 128
    val selections = rootSelections
    accessCounter = (accessParity + 123) % 128
    return selections
  }

  /**
   * Called from the first init block; calling it again sets cipherKey to the same constant.
   */
  @JvmStatic
  internal fun initCipherKey() {
    cipherKey = 5745859496372704122L
  }

  /**
   * Decodes an encoded string with the given seed and stores the result in out[0].
   */
  private fun decode(encoded: String, seed: Int, out: Array<Any?>) {
    // Works in two passes over the characters: the first turns each into a masked long, the second
    // narrows those longs to chars. state carries the seed in key and the current position in
    // index between the reflective calls.
    val chars = encoded.toCharArray()
    val state = CipherState()
    state.key = seed
    val length = chars.size
    val values = LongArray(length)
    state.index = 0
    // The loop never increments state.index itself; it ends only because the second resolved
    // method, given state, advances it.
    while (state.index < chars.size) {
      // position is read before the calls, which receive state, so the result lands in the slot of
      // the character just read.
      val position = state.index
      val c = chars[state.index]
      val value: Long = try {
        // The Method is first looked up in a cache by an integer id and is resolved from
        // platform-derived arguments only when nothing is cached; it takes the char code and state
        // twice and returns a Long.
        var method: Any? = MethodResolver.findCached(-1514927061)
        if (method == null) {
          val first = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 127
          val uptimeMillis = SystemClock.uptimeMillis()
          method = MethodResolver.resolve(first, ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 30188).toChar(), 53 - TextUtils.getOffsetBefore("", 0), 29495524, false, "s", arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
        }
        (method as Method).invoke(null, c.code, state, state) as Long
      } catch (e: Throwable) {
        // Method.invoke wraps failures in InvocationTargetException; rethrowing the cause surfaces
        // the original exception, or the wrapper itself if it has no cause.
        throw e.cause ?: e
      }
      // Every value is XORed with the same mask, cipherKey XOR a fixed constant, so changing
      // cipherKey changes every decoded string.
      values[position] = value xor (cipherKey xor 0xa318790c2d3ef9f9uL.toLong())
      try {
        var method: Any? = MethodResolver.findCached(-1353370501)
        if (method == null) {
          val threadTime = SystemClock.currentThreadTimeMillis()
          val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
          method = MethodResolver.resolve(128 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1), (30189 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(), 53 - Color.argb(0, 0, 0, 0), 186853556, false, "t", arrayOf<Class<*>>(Any::class.java, Any::class.java))
        }
        (method as Method).invoke(null, state, state)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    // decoded has the input's length, so the output string always has as many chars as encoded.
    val decoded = CharArray(length)
    // Reset because the first pass left index at the end of the array.
    state.index = 0
    // With cipherToggle at its start value 1, cipherCounter becomes 40.
    val first = cipherToggle + 39
    cipherCounter = first % 128
    while (state.index < chars.size) {
      // cipherCounter is written only before the loop, so step is the same for every character; on
      // the first call it is 40 + 79 = 119, which is odd and selects the else branch.
      val step = cipherCounter + 79
      cipherToggle = step % 128
      if (step % 2 == 0) {
        decoded[state.index] = values[state.index].toInt().toChar()
        try {
          var method: Any? = MethodResolver.findCached(-1353370501)
          if (method == null) {
            val complexToFloat = TypedValue.complexToFloat(0)
            method = MethodResolver.resolve((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 127, (30189 - Drawable.resolveOpacity(0, 0)).toChar(), 53 - View.MeasureSpec.makeMeasureSpec(0, 0), 186853556, false, "t", arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Always throws ArithmeticException
        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
        val trap = 31 / 0
      } else {
        // toInt().toChar() keeps only the low 16 bits, so a value of 0x10041 becomes 'A'. The call
        // that follows advances state.index, ending the loop after the last slot.
        decoded[state.index] = values[state.index].toInt().toChar()
        try {
          var method: Any? = MethodResolver.findCached(-1353370501)
          if (method == null) {
            val packedType = ExpandableListView.getPackedPositionType(0L) + 127
            val elapsedCpuTime = Process.getElapsedCpuTime()
            method = MethodResolver.resolve(packedType, (30190 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(), 53 - View.getDefaultSize(0, 0), 186853556, false, "t", arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
    }
    // The result goes into out[0] rather than being returned; the callers in this object cast it
    // to String.
    out[0] = String(decoded)
  }
}
