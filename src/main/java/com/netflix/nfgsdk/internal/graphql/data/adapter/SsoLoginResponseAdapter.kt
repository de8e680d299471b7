/*
 * Reads and writes the JSON response of the SSO login operation. SsoLoginAdapter reads the
 * nullable ngpSSOLogin field, LoginUnionAdapter picks the success or failure branch from
 * __typename, and SuccessAdapter and FailureAdapter read each branch's fields, with
 * LoginResultAdapter and ValueAdapter handling the nested account and localized string. The union
 * and account adapters rewind the reader to read one object twice. That only works because their
 * callers wrap them in obj(true), which buffers the object first. Every write method emits only
 * names and values, and the obj() wrappers supply the enclosing braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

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
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin as SsoLogin
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data as SsoLoginData
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure as SsoLoginFailure
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess as SsoLoginSuccess
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentAdapters as AccountFragmentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.RequestPlayerAccessEnd as SsoLoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SsoLoginFailureCauseAdapter

/**
 * The nested adapters hold no mutable state, only constant name lists, so one instance serves
 * every call.
 */
object SsoLoginResponseAdapter {

  /**
   * Builds an Account from __typename plus the account fragment's fields, which all sit in the
   * same JSON object rather than under a nested key.
   */
  object LoginResultAdapter : Adapter<Account> {
    @JvmField
    val fieldNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account =
      read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
      var typename: String? = null

      // selectName skips keys not in fieldNames and returns -1 at the end of the object, which
      // breaks the loop.
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads the same object again from its start
      reader.rewind()
      // This needs a rewindable reader, which is provided by the obj(true) wrapper in
      // SuccessAdapter; an unbuffered stream could not be read twice.
      val fragment = AccountFragmentResponseAdapter.AccountFragmentAdapter.read(reader, customScalarAdapters)
      // The __typename check runs only after the fragment has been read, so an error inside the
      // fragment is reported before a missing __typename.
      return Account(
        __typename = typename ?: missingField(reader, "__typename"),
        accountFields = fragment,
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Account,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, matching
      // the flat shape that read expects.
      AccountFragmentResponseAdapter.AccountFragmentAdapter.write(writer, customScalarAdapters, value.accountFields)
    }

    @JvmField
    val sizeHint: Int = 8
  }

  /**
   * Root adapter for the operation's data object, whose only field is ngpSSOLogin.
   */
  object SsoLoginAdapter : Adapter<SsoLoginData> {
    @JvmField
    val fieldNames: List<String> = listOf("ngpSSOLogin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoLoginData =
      read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SsoLoginData) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoLoginData {
      var ssoLogin: SsoLogin? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          // A JSON null gives a null ssoLogin, while an object is buffered by obj(true) so that
          // LoginUnionAdapter can rewind over it.
          0 -> ssoLogin = LoginUnionAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // A missing ngpSSOLogin key also leaves ssoLogin null, so absence is not treated as an error
      // here.
      return SsoLoginData(ngpSSOLogin = ssoLogin)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SsoLoginData,
    ) {
      writer.name("ngpSSOLogin")
      // When ssoLogin is null this writes an explicit JSON null, so the key is always present in
      // the output.
      LoginUnionAdapter.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.ngpSSOLogin)
    }

    @JvmField
    val sizeHint: Int = 8
  }

  /**
   * Reads a LocalizedString whose single value field is optional.
   */
  object ValueAdapter : Adapter<LocalizedString> {
    @JvmField
    val fieldNames: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString =
      read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedString) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString {
      var value: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both a missing value key and a JSON null give a LocalizedString with a null value rather
      // than an error.
      return LocalizedString(value = value)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LocalizedString,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(
          writer = writer,
          customScalarAdapters = customScalarAdapters,
          value = value.value
      )
    }

    @JvmField
    val sizeHint: Int = 8
  }

  /**
   * Reads the login result union, keeping __typename and filling whichever branch the type name
   * selects.
   */
  object LoginUnionAdapter : Adapter<SsoLogin> {
    @JvmField
    val fieldNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoLogin =
      read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SsoLogin) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoLogin {
      var typename: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the other adapters, which call missingField, this throws an IllegalStateException
      // when __typename is absent.
      checkNotNull(typename) {
        "__typename was not found"
      }

      // Each matching type condition re-reads the object from its start
      val success = if (possibleTypes("NGPSSOLoginSuccess").evaluate(
            customScalarAdapters.falseVariables,
            typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )
      ) reader.rewind().let {
          // Example: typename "NGPSSOLoginSuccess" makes this condition true, so the reader is
          // rewound and SuccessAdapter reads the account, while the failure check below yields
          // null.
          SuccessAdapter.read(reader, customScalarAdapters)
        } else null

      val failure = if (possibleTypes("NGPSSOLoginFailure").evaluate(
            customScalarAdapters.falseVariables,
            typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null
        )
      ) reader.rewind().let {
          // Any other type name leaves both branches null, and read still returns normally with
          // just the typename.
          FailureAdapter.read(reader, customScalarAdapters)
        } else null

      // Each condition names a single, different type, so at most one of success and failure is
      // non-null.
      return SsoLogin(
        __typename = typename,
        onNGPSSOLoginSuccess = success,
        onNGPSSOLoginFailure = failure,
      )
    }

    /**
     * The branch's fields are written flat into the same object after __typename, and a null
     * branch contributes no keys at all.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SsoLogin,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNGPSSOLoginSuccess != null) {
        SuccessAdapter.write(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.onNGPSSOLoginSuccess
        )
      }

      if (value.onNGPSSOLoginFailure != null) {
        FailureAdapter.write(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.onNGPSSOLoginFailure
        )
      }
    }

    @JvmField
    val sizeHint: Int = 8
  }

  object FailureAdapter : Adapter<SsoLoginFailure> {
    @JvmField
    val fieldNames: List<String> = listOf("cause", "localizedString")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoLoginFailure =
      read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SsoLoginFailure) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoLoginFailure {
      var cause: SsoLoginFailureCause? = null
      var localizedString: LocalizedString? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> cause = SsoLoginFailureCauseAdapter.read(reader,
            customScalarAdapters)
          // A plain obj() is enough here because ValueAdapter never rewinds, and nullable() maps a
          // JSON null to a null LocalizedString.
          1 -> localizedString = ValueAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // cause is required, so missingField throws when it is absent. localizedString may stay
      // null.
      return SsoLoginFailure(
        cause = cause ?: missingField(reader, "cause"),
        localizedString = localizedString,
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SsoLoginFailure,
    ) {
      writer.name("cause")
      SsoLoginFailureCauseAdapter.write(writer, customScalarAdapters, value.cause)
      // Both keys are always written; a null localizedString becomes an explicit JSON null.
      writer.name("localizedString")
      ValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }

    @JvmField
    val sizeHint: Int = 8
  }

  /**
   * Reads the success branch, whose only field is the required account.
   */
  object SuccessAdapter : Adapter<SsoLoginSuccess> {
    @JvmField
    val fieldNames: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoLoginSuccess =
      read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SsoLoginSuccess) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoLoginSuccess {
      var account: Account? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          // obj(true) buffers the account object so that LoginResultAdapter can rewind it for the
          // fragment pass.
          0 -> account = LoginResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent account key makes missingField throw, so a successful result always carries an
      // Account.
      return SsoLoginSuccess(
        account = account ?: missingField(reader, "account"),
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SsoLoginSuccess,
    ) {
      writer.name("account")
      LoginResultAdapter.obj(
          true).toJson(writer, customScalarAdapters, value.account)
    }

    @JvmField
    val sizeHint: Int = 8
  }
}
