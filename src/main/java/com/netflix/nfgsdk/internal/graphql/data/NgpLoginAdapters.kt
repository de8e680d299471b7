/*
 * Reads and writes the ngpLogin reply of NgpLoginOperation with one Apollo adapter per response
 * type. NgpLoginAdapter wraps the login result in a buffered object adapter, because
 * LoginResultAdapter reads only __typename first, then rewinds and reads the same object again for
 * the type condition it matches. Success gives the account, failure gives cause and value, and
 * signup-required gives the flow state. Account and flow state are read the same two-pass way:
 * first their __typename, then the whole object again through their fragment adapters. Each toJson
 * writes its fields flat into an object that its caller, or the obj() wrapper, opens.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.Adapter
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
import com.decoder.state.DecoderState
import com.netflix.mediaclient.loader.MethodLoader
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginOperation.Account
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginOperation.FlowState
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginOperation.LoginResult
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginOperation.OnLoginSuccess
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginOperation.OnNGPSignupRequired
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginOperation.Value
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginOperation.cause
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginOperation.ngpLogin
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InputKindAdapter
import java.lang.reflect.Method

/**
 * Groups the adapters, which reach each other by object name; the only mutable field in any of
 * them is CauseAdapter's private charKey.
 */
object NgpLoginAdapters {
  
  /**
   * Reads an account in two passes over one object: __typename here, then the account fragment
   * from the object's start; AccountAdapter wraps it with obj(true) so the rewind has a buffered
   * object to go back over.
   */
  object AccountFieldAdapter : Adapter<Account> {
    val NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
      var __typename: String? = null
      loop@ while (true) {
          when (reader.selectName(NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
              else -> break@loop
          }
      }
      
      // Goes back to the object's first field so the fragment adapter also sees __typename and
      // every field the loop above passed over.
      reader.rewind()
      val accountFragment = AccountFragmentAdapters.AccountFragmentAdapter.read(reader, customScalarAdapters)

      return Account(
        __typename ?: missingField(reader, "__typename"),
        accountFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object as __typename, which is the flat shape
      // fromJson reads back.
      AccountFragmentAdapters.AccountFragmentAdapter.write(writer, customScalarAdapters, value.accountFragment)
    }
  }

  /**
   * Holds the top-level ngpLogin field; a reply that lacks it, or has it as null, yields
   * ngpLogin(null) rather than an error.
   */
  object NgpLoginAdapter : Adapter<ngpLogin> {
    val NAMES: List<String> = listOf("ngpLogin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ngpLogin {
      var loginResult: LoginResult? = null
      loop@ while (true) {
          when (reader.selectName(NAMES)) {
              // obj(true) buffers the login result object so LoginResultAdapter can rewind and
              // read it again; nullable() lets a JSON null through as null.
              0 -> loginResult = LoginResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters) 
              else -> break@loop
          }
      }
      
      return ngpLogin(
        loginResult
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ngpLogin) {
      writer.name("ngpLogin")
      LoginResultAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.ngpLogin)
    }
  }

  /**
   * Uses the same two-pass read as AccountFieldAdapter, with the signup flow state fragment in
   * place of the account fragment; FlowStateAdapter wraps it with obj(true) so the rewind works.
   */
  object FlowStateFieldAdapter : Adapter<FlowState> {
    val NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FlowState {
      var __typename: String? = null
      loop@ while (true) {
          when (reader.selectName(NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
              else -> break@loop
          }
      }
      
      reader.rewind()
      val signupFlowState = SignupFlowStateAdapters.SignupFlowStateAdapter.read(reader, customScalarAdapters)

      return FlowState(
        __typename ?: missingField(reader, "__typename"),
        signupFlowState
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FlowState) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SignupFlowStateAdapters.SignupFlowStateAdapter.write(writer, customScalarAdapters, value.signupFlowState)
    }
  }

  /**
   * Reads the optional value object; a missing or null value field gives Value(null).
   */
  object ValueAdapter : Adapter<Value> {
    val NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Value {
      var value: String? = null
      loop@ while (true) {
          when (reader.selectName(NAMES)) {
              0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters) 
              else -> break@loop
          }
      }
      
      return Value(
        value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Value) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Resolves the login union: NAMES lists only __typename, so the first loop passes over every
   * other field, and the matching branch below goes back to the start to read its own fields.
   */
  object LoginResultAdapter : Adapter<LoginResult> {
    val NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginResult {
      var ngpSignupRequired: OnNGPSignupRequired? = null
      var __typename: String? = null
      loop@ while (true) {
          when (reader.selectName(NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
              else -> break@loop
          }
      }
      
      // A login result without __typename fails here with IllegalStateException before any branch
      // is read.
      check(__typename != null) { "__typename was not found" }

      // evaluate is true when __typename is in the listed possible types; it is also given the
      // false variables and deferred fragment ids from customScalarAdapters, and no path. For
      // example, __typename LoginFailure skips this branch and matches the next check, which reads
      // cause, so account and the signup branch stay null.
      val account = if (possibleTypes("LoginSuccess").evaluate(
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
      )) {
          // The first loop left the reader at the object's end, so it must return to the start
          // before AccountAdapter can find account.
          reader.rewind()
          AccountAdapter.fromJson(reader, customScalarAdapters)
      } else null
      
      val cause = if (possibleTypes("LoginFailure").evaluate(
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
      )) {
          reader.rewind()
          CauseAdapter.fromJson(reader, customScalarAdapters)
      } else null
      
      // Each check names a single, different type, so at most one of the three branches is filled,
      // and an unrecognised __typename leaves all three null.
      if (possibleTypes("NGPSignupRequired").evaluate(
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
      )) {
          reader.rewind()
          ngpSignupRequired = FlowStateAdapter.fromJson(reader, customScalarAdapters)
      }
      
      return LoginResult(
        __typename,
        account,
        cause,
        ngpSignupRequired
      )
    }

    /**
     * Writes __typename and then the fields of whichever branch is set, all into one object, so
     * the output has the flat shape fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginResult) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onLoginSuccess?.let { AccountAdapter.toJson(writer, customScalarAdapters,
            it) }
      value.onLoginFailure?.let { CauseAdapter.toJson(writer, customScalarAdapters,
            it) }
      value.onNGPSignupRequired?.let { FlowStateAdapter.toJson(writer, customScalarAdapters,
            it) }
    }
  }

  /**
   * Reads the failure branch: the cause kind, an optional value object and __typename. The name at
   * NAMES index 1 is not a literal; decode builds it when this object is initialised.
   */
  object CauseAdapter : Adapter<cause> {
    // Key handed to the character transform while decoding field names.
    private var charKey: Int = -975045005

    val NAMES: List<String> = run {
      val out = arrayOfNulls<Any>(1)
      // decode's arguments are computed from Android framework calls rather than written as
      // literals, and the decoded name comes back in out[0].
      decode(224 - Drawable.resolveOpacity(0, 0), "", true,
          6 - ExpandableListView.getPackedPositionChild(0L),
          3 - (ViewConfiguration.getTapTimeout() shr 16), out)
      // Index order matters: fromJson maps 0 to cause, 1 to the value object and 2 to __typename,
      // so the decoded name must stay second; intern() lets repeated uses share one String
      // instance.
      listOf("cause", (out[0] as String).intern(), "__typename")
    }

    // Decodes an obfuscated field name; the per-character transform and the step between
    // characters are looked up at runtime and invoked reflectively.
    private fun decode(offset: Int, encoded: String?, reverse: Boolean, length: Int, rotation: Int, out: Array<Any?>) {
      val chars = encoded?.toCharArray()
      val state = DecoderState()
      var result = CharArray(length)
      state.index = 0
      while (state.index < length) {
        state.current = chars!![state.index]
        // Each character starts as its encoded code plus offset, then is replaced by the
        // reflective transform of that code with charKey; for example, offset 3 on 'a' (97) gives
        // code 100 before the transform.
        result[state.index] = (offset + state.current.code).toChar()
        val position = state.index
        val current = result[position]
        val key = charKey
        val transformed: Char
        try {
          // The transform Method is taken from MethodLoader's cache by id and resolved only on a
          // miss; its lookup arguments are also computed from framework calls.
          var method = MethodLoader.getCachedMethod(-29243800)
          if (method == null) {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val first = 126 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val marker = (Drawable.resolveOpacity(0, 0) + 30189).toChar()
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            method = MethodLoader.resolveMethod(first, marker,
                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 53,
                1513609895, false, "",
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
          }
          // Invoked as a static method (null receiver) on the character code and the key; the cast
          // requires it to return a Char.
          transformed = (method as Method).invoke(null, current.code, key) as Char
        } catch (e: Throwable) {
          // Reflection wraps an exception thrown by the callee; rethrowing its cause hands the
          // caller the original error, and each reflective call here does the same.
          throw e.cause ?: e
        }
        result[position] = transformed
        try {
          // This call is given the shared state twice; nothing else in this loop changes
          // state.index, so the loop only moves forward through that call.
          var method = MethodLoader.getCachedMethod(1911730028)
          if (method == null) {
            method = MethodLoader.resolveMethod((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127,
                (30189 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                53 - View.MeasureSpec.makeMeasureSpec(0, 0), -712723549, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // A positive rotation turns the result left by that many places: with length 5 and rotation
      // 2, abcde becomes cdeab. A rotation larger than length would give arraycopy a negative
      // length.
      if (rotation > 0) {
        state.rotation = rotation
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
        System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
      }
      // Reversal runs after rotation, so cdeab from the example above ends as baedc; here too,
      // only the reflective call changes state.index.
      if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
          reversed[state.index] = result[length - state.index - 1]
          try {
            var method = MethodLoader.getCachedMethod(1911730028)
            if (method == null) {
              val first = 127 - TextUtils.getTrimmedLength("")
              val marker = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 30189).toChar()
              val complex = TypedValue.complexToFloat(0)
              method = MethodLoader.resolveMethod(first, marker,
                  (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 53,
                  -712723549, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        result = reversed
      }
      // The decoded name is handed back through out[0] rather than as a return value.
      out[0] = String(result)
    }

    /**
     * Fields may come in any order. cause and __typename are required, and missingField throws if
     * either is absent. The value object may be missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): cause {
      var inputKind: InputKind? = null
      var value: Value? = null
      var __typename: String? = null
      loop@ while (true) {
          when (reader.selectName(NAMES)) {
              0 -> inputKind = InputKindAdapter.read(reader, customScalarAdapters) 
              1 -> value = ValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters) 
              2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) 
              else -> break@loop
          }
      }
      
      return cause(
        inputKind ?: missingField(reader, "cause"),
        value,
        __typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * Writes cause, then the value under the decoded name, then __typename; decode runs again on
     * every call instead of reusing NAMES, so each write repeats the reflective work.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: cause) {
      writer.name("cause")
      InputKindAdapter.write(writer, customScalarAdapters, value.cause)
      val out = arrayOfNulls<Any>(1)
      decode(Color.red(0) + 224, "", true, TextUtils.indexOf("", '0') + 8,
          TextUtils.indexOf("", "", 0, 0) + 3, out)
      writer.name((out[0] as String).intern())
      ValueAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.value)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads the success branch, whose only field, account, is required; obj(true) buffers the
   * account object for AccountFieldAdapter's rewind.
   */
  object AccountAdapter : Adapter<OnLoginSuccess> {
    val NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnLoginSuccess {
      var account: Account? = null
      loop@ while (true) {
          when (reader.selectName(NAMES)) {
              0 -> account = AccountFieldAdapter.obj(true).fromJson(reader, customScalarAdapters) 
              else -> break@loop
          }
      }
      
      return OnLoginSuccess(
        account ?: missingField(reader, "account")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnLoginSuccess) {
      writer.name("account")
      AccountFieldAdapter.obj(true).toJson(writer,
          customScalarAdapters, value.account)
    }
  }

  /**
   * Reads the signup-required branch; unlike account, flowState may be missing or null and then
   * stays null.
   */
  object FlowStateAdapter : Adapter<OnNGPSignupRequired> {
    val NAMES: List<String> = listOf("flowState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPSignupRequired {
      var flowState: FlowState? = null
      loop@ while (true) {
          when (reader.selectName(NAMES)) {
              0 -> flowState = FlowStateFieldAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters) 
              else -> break@loop
          }
      }
      
      return OnNGPSignupRequired(
        flowState
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPSignupRequired) {
      writer.name("flowState")
      FlowStateFieldAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.flowState)
    }
  }
}
