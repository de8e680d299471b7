/*
 * Reads the replies of the signup step mutations, each of whose one root field is
 * `{ __typename ...signupFlowState }` (the account-confirm step's also carries the account, as
 * the accountFields fragment). A null root field gives a Data holding null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuest2RegisteredGuestMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegistrationSubmitMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpAccountUpgradeMutation_ResponseAdapter.Root
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpAccountUpgradeMutation_ResponseAdapter.flowState

object SignupStepMutations_ResponseAdapter {
  /**
   * Each Root gets the root field's response name, the adapter for its value, the Data constructor
   * and the getter that toJson uses to take the value back out. flowState gets the step's
   * constructor and the getters for its __typename and signupFlowState.
   */
  val ReturningAccountContinueData: Adapter<NgpSignupReturningAccountContinueMutation.Data> = Root(
    "signupReturningAccountContinue",
    flowState(NgpSignupReturningAccountContinueMutation::SignupReturningAccountContinue, { it.__typename }, { it.signupFlowState }),
    NgpSignupReturningAccountContinueMutation::Data, { it.signupReturningAccountContinue }
  )

  /**
   * This adapter and Guest2RegisteredGuestData both read the root field "signup" but build
   * different Data types, so the adapter chosen must match the mutation that was sent.
   */
  val RegistrationSubmitData: Adapter<NgpSignupRegistrationSubmitMutation.Data> = Root(
    "signup",
    flowState(NgpSignupRegistrationSubmitMutation::Signup, { it.__typename }, { it.signupFlowState }),
    NgpSignupRegistrationSubmitMutation::Data, { it.signup }
  )

  val Guest2RegisteredGuestData: Adapter<NgpSignupGuest2RegisteredGuestMutation.Data> = Root(
    "signup",
    flowState(NgpSignupGuest2RegisteredGuestMutation::Signup, { it.__typename }, { it.signupFlowState }),
    NgpSignupGuest2RegisteredGuestMutation::Data, { it.signup }
  )

  /**
   * NavigateBack and RegisteredGuest2Member follow the same pattern; only the root field name and
   * the step type change.
   */
  val NavigateBackData: Adapter<NgpSignupNavigateBackMutation.Data> = Root(
    "ngpSignupNavigateBack",
    flowState(NgpSignupNavigateBackMutation::NgpSignupNavigateBack, { it.__typename }, { it.signupFlowState }),
    NgpSignupNavigateBackMutation::Data, { it.ngpSignupNavigateBack }
  )

  val RegisteredGuest2MemberData: Adapter<NgpSignupRegisteredGuest2MemberMutation.Data> = Root(
    "ngpRegisteredGuestToCurrentMember",
    flowState(NgpSignupRegisteredGuest2MemberMutation::NgpRegisteredGuestToCurrentMember, { it.__typename }, { it.signupFlowState }),
    NgpSignupRegisteredGuest2MemberMutation::Data, { it.ngpRegisteredGuestToCurrentMember }
  )

  /**
   * Unlike the other roots, the value adapter here is AccountConfirmAdapter wrapped in
   * obj().nullable() instead of flowState, because this object carries account beside the
   * fragment's fields.
   */
  val AccountConfirmData: Adapter<NgpSignupAccountConfirmMutation.Data> = Root(
    "ngpSignupAccountConfirm",
    AccountConfirmAdapter.obj().nullable(),
    NgpSignupAccountConfirmMutation::Data, { it.ngpSignupAccountConfirm }
  )

  /** `{ __typename ...accountFields }`, read as the fragment from the same object. */
  private val AccountAdapter = SignupFlowStateImpl_ResponseAdapter.Spread(
    AccountFragmentAdapters.AccountFragmentAdapter, NgpSignupAccountConfirmMutation::Account, { it.__typename }, { it.accountFields }
  ).obj().nullable()

  /** `{ __typename ...signupFlowState account { ... } }`: the fragment and the account from one object. */
  private object AccountConfirmAdapter : Adapter<NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm {
      // The object is taken once as a map and then read three times: directly for __typename, and
      // through two separate readers built by reread, one for the fragment and one for account, so
      // neither pass takes fields the other needs.
      val map = SignupFlowStateImpl_ResponseAdapter.readRest(reader, customScalarAdapters)
      // A missing __typename raises missingField against the original reader.
      val typename = map["__typename"] as String? ?: missingField(reader, "__typename")
      val state = SignupFlowStateImpl_ResponseAdapter.SignupFlowStateAdapter.fromJson(SignupFlowStateImpl_ResponseAdapter.reread(map), customScalarAdapters)
      val fields = SignupFlowStateImpl_ResponseAdapter.reread(map)
      var account: NgpSignupAccountConfirmMutation.Account? = null
      // The loop asks only for "account" and stops at the first selectName result other than 0;
      // account stays null when the key is absent.
      while (fields.selectName(listOf("account")) == 0) {
        // AccountAdapter is obj().nullable(), so a JSON null account also gives null.
        account = AccountAdapter.fromJson(fields, customScalarAdapters)
      }
      return NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm(typename, state, account)
    }

    // Writes __typename, then the fragment's fields, then account, all into the object the caller
    // opened; a null account is written as JSON null.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, so its fields sit beside __typename. This is the
      // same flat layout that fromJson reads back from one map.
      SignupFlowStateImpl_ResponseAdapter.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
      writer.name("account")
      AccountAdapter.toJson(writer, customScalarAdapters, value.account)
    }
  }
}
