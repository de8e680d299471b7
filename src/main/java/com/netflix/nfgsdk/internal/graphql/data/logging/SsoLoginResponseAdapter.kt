/*
 * Converts the JSON response of the SSO login operation to and from its data classes, where the
 * result is told apart by __typename. NgpSsoLoginAdapter reads __typename, then rewinds before
 * each of two type conditions so the success shape and the failure shape each get their own pass
 * over the same buffered object. A success carries a required account that AccountAdapter reads by
 * rewinding once more for the account fragment. A failure carries a required cause and an optional
 * localized message. Every adapter that rewinds is reached through obj(true), while
 * LocalizedStringAdapter, which never rewinds, is wrapped with plain obj().
 */
package com.netflix.nfgsdk.internal.graphql.data.logging

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.types.SsoLoginFailureCause

/** Response adapters for the ngpSSOLogin operation. */
class SsoLoginResponseAdapter {
  object DataAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.ssologin.SsoLoginData> {
    private val fieldNames = listOf("ngpSSOLogin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ssologin.SsoLoginData {
      var ngpSsoLogin: com.netflix.nfgsdk.internal.graphql.data.ssologin.NgpSsoLogin? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          // nullable() turns a JSON null or a missing key into a null ngpSsoLogin, and obj(true)
          // buffers the object for the rewinds in NgpSsoLoginAdapter.
          0 -> ngpSsoLogin = NgpSsoLoginAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.ssologin.SsoLoginData(ngpSsoLogin)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ssologin.SsoLoginData) {
      writer.name("ngpSSOLogin")
      NgpSsoLoginAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpSsoLogin)
    }
  }

  object OnNgpSsoLoginSuccessAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.ssologin.OnNgpSsoLoginSuccess> {
    private val fieldNames = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ssologin.OnNgpSsoLoginSuccess {
      var account: com.netflix.nfgsdk.internal.graphql.data.ssologin.Account? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> account = AccountAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.ssologin.OnNgpSsoLoginSuccess(account!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ssologin.OnNgpSsoLoginSuccess) {
      writer.name("account")
      AccountAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }

  object NgpSsoLoginAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.ssologin.NgpSsoLogin> {
    private val fieldNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ssologin.NgpSsoLogin {
      var __typename: String? = null
      var onNgpSsoLoginSuccess: com.netflix.nfgsdk.internal.graphql.data.ssologin.OnNgpSsoLoginSuccess? = null
      var onNgpSsoLoginFailure: com.netflix.nfgsdk.internal.graphql.data.ssologin.OnNgpSsoLoginFailure? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when __typename is missing, since both type conditions below
      // depend on it.
      checkNotNull(__typename) { "__typename was not found" }

      // type conditions parsing.
      reader.rewind()
      // Each type condition is checked on its own; a typename of "NGPSSOLoginSuccess" fills only
      // the success branch, and a typename matching neither leaves both null.
      onNgpSsoLoginSuccess = if (possibleTypes("NGPSSOLoginSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
        OnNgpSsoLoginSuccessAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      // Rewinds again because the success pass may have moved the reader through the object;
      // without this the failure pass would start after the fields it needs.
      reader.rewind()
      onNgpSsoLoginFailure = if (possibleTypes("NGPSSOLoginFailure").evaluate(customScalarAdapters.variables(), __typename)) {
        OnNgpSsoLoginFailureAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }

      return com.netflix.nfgsdk.internal.graphql.data.ssologin.NgpSsoLogin(__typename, onNgpSsoLoginSuccess, onNgpSsoLoginFailure)
    }

    /**
     * Whichever branches are non-null are written into the same object as __typename, keeping the
     * flat shape fromJson expects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ssologin.NgpSsoLogin) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // type conditions writing.
      value.onNgpSsoLoginSuccess?.let {
        OnNgpSsoLoginSuccessAdapter.toJson(writer, customScalarAdapters, it)
      }
      value.onNgpSsoLoginFailure?.let {
        OnNgpSsoLoginFailureAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  object LocalizedStringAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.ssologin.LocalizedString> {
    private val fieldNames = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ssologin.LocalizedString {
      var value: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          // The value is nullable, so both a JSON null and a missing key give a LocalizedString
          // holding null.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.ssologin.LocalizedString(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ssologin.LocalizedString) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object OnNgpSsoLoginFailureAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.ssologin.OnNgpSsoLoginFailure> {
    private val fieldNames = listOf("cause", "localizedString")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ssologin.OnNgpSsoLoginFailure {
      var cause: SsoLoginFailureCause? = null
      var localizedString: com.netflix.nfgsdk.internal.graphql.data.ssologin.LocalizedString? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          // cause is decoded by the generated enum adapter; the cause!! below throws
          // NullPointerException when the key is absent.
          0 -> cause = com.netflix.nfgsdk.internal.graphql.data.types.adapters.SsoLoginFailureCauseAdapter.fromJson(reader, customScalarAdapters)
          // Plain obj() without buffering is enough here because LocalizedStringAdapter reads its
          // object in a single pass.
          1 -> localizedString = LocalizedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // cause is mandatory while localizedString may be null.
      return com.netflix.nfgsdk.internal.graphql.data.ssologin.OnNgpSsoLoginFailure(cause!!, localizedString)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ssologin.OnNgpSsoLoginFailure) {
      writer.name("cause")
      com.netflix.nfgsdk.internal.graphql.data.types.adapters.SsoLoginFailureCauseAdapter.toJson(writer, customScalarAdapters, value.cause)
      writer.name("localizedString")
      LocalizedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }
  }

  object AccountAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.ssologin.Account> {
    private val fieldNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ssologin.Account {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The __typename check guards the Account constructor, which takes it as non-null.
      checkNotNull(__typename) { "__typename was not found" }
      reader.rewind()
      // After the rewind, the fragment adapter reads the account object from its start, including
      // fields passed over while looking for __typename.
      val accountFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentAdapters.AccountFragmentAdapter.fromJson(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.ssologin.Account(__typename, accountFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.ssologin.Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same object right after __typename, matching the
      // single object that fromJson reads.
      com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentAdapters.AccountFragmentAdapter.toJson(writer, customScalarAdapters, value.accountFragment)
    }
  }
}
