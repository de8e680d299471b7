/*
 * Reads the reply of SignupCreateGuestAccountMutation: ngpSignupGuestAccount, or null, as
 * `{ __typename ...signupFlowState account { __typename ...accountFields } }`, the flow state and
 * the account read from the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SignupCreateGuestAccountMutation
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpAccountUpgradeMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateImpl_ResponseAdapter

/**
 * Both adapters are built once and shared. NgpSignupGuestAccountAdapter reads and writes the
 * guest-account object. DataAdapterInternal wraps it as the mutation's root data.
 */
object SignupAdapters {
  /**
   * Built from the account fragment adapter, the Account constructor and getters for __typename
   * and accountFields. obj() handles the account's surrounding object, and nullable() lets the
   * reply's account be null.
   */
  private val AccountAdapter = SignupFlowStateImpl_ResponseAdapter.Spread(
    AccountFragmentAdapters.AccountFragmentAdapter, SignupCreateGuestAccountMutation::Account, { it.__typename }, { it.accountFields }
  ).obj().nullable()

  object NgpSignupGuestAccountAdapter : Adapter<SignupCreateGuestAccountMutation.NgpSignupGuestAccount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupCreateGuestAccountMutation.NgpSignupGuestAccount {
      // The object is read into a map once and then reread for each consumer, because the flow
      // state and the account both draw on the same fields.
      val map = SignupFlowStateImpl_ResponseAdapter.readRest(reader, customScalarAdapters)
      // __typename is required: missingField throws when the map lacks it.
      val typename = map["__typename"] as String? ?: missingField(reader, "__typename")
      val state = SignupFlowStateImpl_ResponseAdapter.SignupFlowStateAdapter.fromJson(SignupFlowStateImpl_ResponseAdapter.reread(map), customScalarAdapters)
      val fields = SignupFlowStateImpl_ResponseAdapter.reread(map)
      var account: SignupCreateGuestAccountMutation.Account? = null
      // selectName skips other names and returns 0 on each account field, so the loop ends with
      // the object. A missing account stays null, and a repeated one keeps the last value read.
      while (fields.selectName(listOf("account")) == 0) {
        account = AccountAdapter.fromJson(fields, customScalarAdapters)
      }
      return SignupCreateGuestAccountMutation.NgpSignupGuestAccount(typename, account, state)
    }

    // Written flat, as it is read: the flow-state fields go straight into this object, not under a
    // name of their own, and account follows them.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupCreateGuestAccountMutation.NgpSignupGuestAccount) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SignupFlowStateImpl_ResponseAdapter.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
      writer.name("account")
      AccountAdapter.toJson(writer, customScalarAdapters, value.account)
    }
  }

  /**
   * Hands Root the field name, the nullable object adapter, the Data constructor and its getter,
   * so the mutation's result may itself be null.
   */
  val DataAdapterInternal: Adapter<SignupCreateGuestAccountMutation.Data> = NgpAccountUpgradeMutation_ResponseAdapter.Root(
    "ngpSignupGuestAccount", NgpSignupGuestAccountAdapter.obj().nullable(),
    { SignupCreateGuestAccountMutation.Data(it) }, { it.ngpSignupGuestAccount }
  )
}
