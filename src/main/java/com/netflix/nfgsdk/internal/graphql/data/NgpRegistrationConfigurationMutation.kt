/*
 * The signup registration configuration mutation (NgpRegistrationConfiguration): it starts the
 * signup flow with the given options and reads back ngpSignupInit, the flow's first state, as the
 * signupFlowState fragment that NgpAccountUpgradeMutation reads too. Variables and reply go
 * through the same adapters as that mutation; no compiled selections are carried.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpAccountUpgradeMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpAccountUpgradeMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventCompleted

data class NgpRegistrationConfigurationMutation(
  val options: StatEventCompleted,
  val locale: String?
) : Mutation<NgpRegistrationConfigurationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    NgpAccountUpgradeMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = NgpAccountUpgradeMutation_ResponseAdapter.RegistrationData.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).build()

  data class Data(
    val ngpSignupInit: NgpSignupInit?
  ) : Mutation.Data

  data class NgpSignupInit(
    val __typename: String,
    val signupFlowState: SignupFlowState
  )

  companion object {
    const val OPERATION_ID: String = "NgpRegistrationConfiguration"

    const val OPERATION_NAME: String = "NgpRegistrationConfiguration"

    /** The same fragments as NgpAccountUpgradeMutation's document, under the ngpSignupInit field. */
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpRegistrationConfiguration(\$options: NGPSignupOptions!, \$locale: String) { ngpSignupInit(options: \$options) { __typename ...signupFlowState } }  " +
        NgpAccountUpgradeMutation.OPERATION_DOCUMENT.substringAfter("} }  ")
  }
}
