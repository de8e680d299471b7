/*
 * The returning-account signup step (NgpSignupReturningAccountContinue): a returning account
 * continues the signup flow under its flow key, with its auth token, and the reply is the flow's
 * next state, read under the alias signupReturningAccountContinue as the signupFlowState fragment
 * the other signup steps read.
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

/**
 * locale defaults to null, so callers may build this step from flowKey and authToken alone. Both
 * are non-null and map to String! variables.
 */
data class NgpSignupReturningAccountContinueMutation(
  val flowKey: String,
  val authToken: String,
  val locale: String? = null
) : Mutation<NgpSignupReturningAccountContinueMutation.Data> {
  /**
   * The id is the operation name, so id() and name() return the same string.
   */
  override fun id(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * This instance, authToken included, goes to the shared variables adapter; withDefaultValues is
   * ignored.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    SignupStepMutations_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = SignupStepMutations_ResponseAdapter.ReturningAccountContinueData.obj()

  /**
   * The root field is built without selections, unlike the guest and back steps.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).build()

  /**
   * The property name must equal the alias signupReturningAccountContinue set in the document, not
   * the server field ngpSignupReturningAccountContinue, because the reply's key is the alias.
   */
  data class Data(
    val signupReturningAccountContinue: SignupReturningAccountContinue?
  ) : Mutation.Data

  /**
   * __typename and signupFlowState are both non-null here; only the outer object can be absent.
   */
  data class SignupReturningAccountContinue(
    val __typename: String,
    val signupFlowState: SignupFlowState
  )

  companion object {
    const val OPERATION_NAME: String = "NgpSignupReturningAccountContinue"

    /**
     * Recomputed on each read. The field arguments are flowKey then authToken, and the appended
     * text is whatever follows the first '} }  ' in NgpAccountUpgradeMutation's document.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpSignupReturningAccountContinue(\$flowKey: String!, \$authToken: String!, \$locale: String) { signupReturningAccountContinue: ngpSignupReturningAccountContinue(flowKey: \$flowKey, authToken: \$authToken) { __typename ...signupFlowState } }  " +
        NgpAccountUpgradeMutation.OPERATION_DOCUMENT.substringAfter("} }  ")
  }
}
