/*
 * The signup flow's back step (NgpSignupNavigateBack): returns the flow under its key to its
 * previous state, read as the signupFlowState fragment. The signup requests read the reply through
 * accessor functions, ngpSignupNavigateBack() and signupFlowState().
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SignupStepMutations_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SignupStepMutations_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.selections.SignupNavigateBackSelections

/**
 * Only the flow key and the locale are variables, because the back step sends no input fields.
 */
data class NgpSignupNavigateBackMutation(
  val flowKey: String,
  val locale: String?
) : Mutation<NgpSignupNavigateBackMutation.Data> {
  override fun id(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    SignupStepMutations_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = SignupStepMutations_ResponseAdapter.NavigateBackData.obj()

  /**
   * root() is called again each time rootField() builds the field, unlike the guest step, which
   * reads a selections property.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
    .selections(SignupNavigateBackSelections.root()).build()

  data class Data(
    val ngpSignupNavigateBack: NgpSignupNavigateBack?
  ) : Mutation.Data {
    // The function and the property can share the name because Kotlin compiles the property getter
    // as getNgpSignupNavigateBack. Callers get null when the reply holds no back-step object.
    fun ngpSignupNavigateBack(): NgpSignupNavigateBack? = ngpSignupNavigateBack
  }

  data class NgpSignupNavigateBack(
    val __typename: String,
    val signupFlowState: SignupFlowState
  ) {
    /**
     * This follows the same accessor pattern. signupFlowState is non-null, so it needs no null
     * check once the outer object is present.
     */
    fun signupFlowState(): SignupFlowState = signupFlowState
  }

  companion object {
    const val OPERATION_NAME: String = "NgpSignupNavigateBack"

    /**
     * Built on each read. substringAfter returns the whole receiver when the delimiter is missing,
     * so without a '} }  ' in NgpAccountUpgradeMutation's document, its entire text would be
     * appended. For example, 'mutation A { f { x } }  fragment F on T { y }' yields 'fragment F on
     * T { y }'.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpSignupNavigateBack(\$flowKey: String!, \$locale: String) { ngpSignupNavigateBack(flowKey: \$flowKey) { __typename ...signupFlowState } }  " +
        NgpAccountUpgradeMutation.OPERATION_DOCUMENT.substringAfter("} }  ")
  }
}
