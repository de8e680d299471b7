/*
 * The registration step of signup (NgpSignupRegistrationSubmit): submits the email, password and
 * consents under the flow key, for a trial-only (guest) signup or a full one, and reads the flow's
 * next state under the alias signup as the signupFlowState fragment.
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
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.selections.SignupRegistrationSubmitSelections

/**
 * isTrialOnly is sent as the required Boolean! argument of the same name, so unlike locale it has
 * no null form.
 */
data class NgpSignupRegistrationSubmitMutation(
  val flowKey: String,
  val fields: NGPSignupRegistrationInputFields,
  val isTrialOnly: Boolean,
  val locale: String?
) : Mutation<NgpSignupRegistrationSubmitMutation.Data> {
  /**
   * The id is the operation name, so id() and name() return the same string.
   */
  override fun id(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * This instance, isTrialOnly included, goes to the shared variables adapter; withDefaultValues
   * is not forwarded.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    SignupStepMutations_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * RegistrationSubmitData is one of several Data adapters grouped in
   * SignupStepMutations_ResponseAdapter. obj() wraps it as an object adapter for reading the
   * reply's JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = SignupStepMutations_ResponseAdapter.RegistrationSubmitData.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
    .selections(SignupRegistrationSubmitSelections.root()).build()

  /**
   * The reply is read under the alias signup, as in the guest-to-registered step. Both steps' Data
   * therefore share one shape: a nullable signup holding __typename and the flow state.
   */
  data class Data(
    val signup: Signup?
  ) : Mutation.Data

  data class Signup(
    val __typename: String,
    val signupFlowState: SignupFlowState
  )

  companion object {
    const val OPERATION_NAME: String = "NgpSignupRegistrationSubmit"

    /**
     * The field takes fields, flowKey and isTrialOnly. Each read of this getter re-appends the
     * text after the first '} }  ' in NgpAccountUpgradeMutation's document, where the
     * signupFlowState fragment must be defined.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpSignupRegistrationSubmit(\$flowKey: String!, \$fields: NGPSignupRegistrationInputFields!, \$isTrialOnly: Boolean!, \$locale: String) { signup: ngpSignupRegistrationSubmit(fields: \$fields, flowKey: \$flowKey, isTrialOnly: \$isTrialOnly) { __typename ...signupFlowState } }  " +
        NgpAccountUpgradeMutation.OPERATION_DOCUMENT.substringAfter("} }  ")
  }
}
