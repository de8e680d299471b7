/*
 * The account-confirm step of signup (NgpSignupAccountConfirm): confirms the account under the
 * flow key with the player's consents. The reply carries the flow's next state (signupFlowState
 * fragment) and the confirmed account (accountFields fragment, each profile's icon at the given
 * size). The signup requests read it through accessor functions: ngpSignupAccountConfirm(),
 * signupFlowState(), account(), accountFields().
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.mediaclient.service.user.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.adapter.SignupStepMutations_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SignupStepMutations_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

data class NgpSignupAccountConfirmMutation(
  val flowKey: String,
  val fields: NGPSignupAccountConfirmInputFields,
  val profileIconSize: ProfileIconSize,
  val locale: String?
) : Mutation<NgpSignupAccountConfirmMutation.Data> {
  override fun id(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    SignupStepMutations_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = SignupStepMutations_ResponseAdapter.AccountConfirmData.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).build()

  data class Data(
    val ngpSignupAccountConfirm: NgpSignupAccountConfirm?
  ) : Mutation.Data {
    fun ngpSignupAccountConfirm(): NgpSignupAccountConfirm? = ngpSignupAccountConfirm
  }

  data class NgpSignupAccountConfirm(
    val __typename: String,
    val signupFlowState: SignupFlowState,
    val account: Account?
  ) {
    fun signupFlowState(): SignupFlowState = signupFlowState

    fun account(): Account? = account
  }

  data class Account(
    val __typename: String,
    val accountFields: AccountFragment
  ) {
    fun accountFields(): AccountFragment = accountFields
  }

  companion object {
    const val OPERATION_NAME: String = "NgpSignupAccountConfirm"

    /** The signup fragments, then profileFields and accountFields as RefreshAccountQuery asks them. */
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpSignupAccountConfirm(\$flowKey: String!, \$fields: NGPSignupAccountConfirmInputFields!, \$profileIconSize: ProfileIconSize!, \$locale: String) { ngpSignupAccountConfirm(fields: \$fields, flowKey: \$flowKey) { __typename ...signupFlowState account { __typename ...accountFields } } }  " +
        NgpAccountUpgradeMutation.OPERATION_DOCUMENT.substringAfter("} }  ") + "  " +
        RefreshAccountQuery.documentText().substringAfter("} }  ")
  }
}
