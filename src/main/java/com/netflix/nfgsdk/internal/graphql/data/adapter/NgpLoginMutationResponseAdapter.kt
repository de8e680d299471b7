/*
 * Reads the reply of NgpLoginMutation: ngpLogin, or null, whose __typename picks the outcome. A
 * LoginSuccess carries the account (`{ __typename ...accountFields }`), a LoginFailure its cause and
 * message, an NGPSignupRequired the signup flow's state (`{ __typename ...signupFlowState }`); the
 * fields of the matching outcome are read from the same object, the others stay null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.writeAny
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause

/**
 * Reads and writes the account of a LoginSuccess. It is built from the account fragment adapter,
 * the NgpLoginMutation::Account constructor and the getters for __typename and accountFields, and
 * obj() makes it read and write a whole JSON object.
 */
object NgpLoginMutationResponseAdapter {
  private val AccountAdapter = SignupFlowStateImpl_ResponseAdapter.Spread(
    AccountFragmentAdapters.AccountFragmentAdapter, NgpLoginMutation::Account, { it.__typename }, { it.accountFields }
  ).obj()

  /**
   * Reads and writes the flowState of an NGPSignupRequired in the same way, from the FlowState
   * constructor and the getters for __typename and signupFlowState.
   */
  private val FlowStateAdapter = NgpAccountUpgradeMutation_ResponseAdapter.flowState(
    NgpLoginMutation::FlowState, { it.__typename }, { it.signupFlowState }
  )

  /** Reads the one field `name` of the object the reader is in, or null when it is absent. */
  private fun <T> JsonReader.field(name: String, adapter: Adapter<T>, customScalarAdapters: CustomScalarAdapters): T? {
    // If `name` comes more than once, the last value wins. If it never comes, the result stays
    // null, so each caller decides between missingField and a null field.
    var value: T? = null
    // selectName with a one-name list answers 0 each time the reader reaches `name`, and any other
    // answer ends the loop.
    while (selectName(listOf(name)) == 0) value = adapter.fromJson(this, customScalarAdapters)
    return value
  }

  object NgpLogin : Adapter<NgpLoginMutation.NgpLogin> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginMutation.NgpLogin {
      // The object is taken once as a map keyed by field name. Every later read works from this
      // map, so no field depends on where it stood in the reply.
      val map = SignupFlowStateImpl_ResponseAdapter.readRest(reader, customScalarAdapters)
      // A reply without __typename cannot be sorted into an outcome, so it fails through
      // missingField.
      val typename = map["__typename"] as String? ?: missingField(reader, "__typename")
      // Each call wraps the map in a fresh reader, so reading account does not use up fields that
      // a later read of flowState needs.
      fun <T> read(name: String, adapter: Adapter<T>) =
        SignupFlowStateImpl_ResponseAdapter.reread(map).field(name, adapter, customScalarAdapters)
      // At most one outcome is filled. For __typename "LoginFailure" only onLoginFailure is set,
      // and for a typename none of the three cases names, all three stay null.
      return NgpLoginMutation.NgpLogin(
        __typename = typename,
        onLoginSuccess = if (typename == "LoginSuccess") {
          // A LoginSuccess without an account fails instead of giving a success with no account.
          NgpLoginMutation.OnLoginSuccess(read("account", AccountAdapter) ?: missingField(reader, "account"))
        } else null,
        onLoginFailure = if (typename == "LoginFailure") {
          // cause is required. message, when present, is a map whose "value" entry may itself be
          // null, and an absent message gives null.
          NgpLoginMutation.OnLoginFailure(
            cause = LoginFailureCause.safeValueOf(map["cause"] as String? ?: missingField(reader, "cause")),
            message = (map["message"] as Map<*, *>?)?.let { NgpLoginMutation.Message(it["value"] as String?) },
            __typename = typename,
          )
        } else null,
        onNGPSignupRequired = if (typename == "NGPSignupRequired") {
          // Unlike account, a missing flowState is not an error: the outcome keeps a null
          // flowState.
          NgpLoginMutation.OnNGPSignupRequired(read("flowState", FlowStateAdapter))
        } else null,
      )
    }

    /**
     * Writes the fields flat into an object the caller has opened: __typename, then only the
     * fields of the outcome that is set.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginMutation.NgpLogin) {
      writer.name("__typename").value(value.__typename)
      value.onLoginSuccess?.let {
        writer.name("account")
        AccountAdapter.toJson(writer, customScalarAdapters, it.account)
      }
      value.onLoginFailure?.let {
        writer.name("cause").value(it.cause.rawValue)
        // A null message is written as a JSON null. Otherwise it is written as an object with the
        // single key value, the shape that fromJson reads back.
        writer.name("message").writeAny(it.message?.let { message -> mapOf("value" to message.value) })
      }
      value.onNGPSignupRequired?.let {
        writer.name("flowState")
        FlowStateAdapter.toJson(writer, customScalarAdapters, it.flowState)
      }
    }
  }

  /**
   * Adapter for the whole reply, given the field name ngpLogin, the nullable object adapter for
   * it, the Data constructor and the getter used when writing.
   */
  val Data: Adapter<NgpLoginMutation.Data> = NgpAccountUpgradeMutation_ResponseAdapter.Root(
    "ngpLogin", NgpLogin.obj().nullable(), NgpLoginMutation::Data, { it.ngpLogin }
  )
}
