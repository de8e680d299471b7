/*
 * The guest-to-registered-guest signup step (NgpSignupGuest2RegisteredGuest): a guest registers
 * its email, password and consents under the flow key, and the flow's next state is read under
 * the alias signup as the signupFlowState fragment.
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
import com.netflix.nfgsdk.internal.graphql.data.selections.GuestToRegisteredGuestSelections

/**
 * Each property fills the document variable of the same name: serializeVariables hands this whole
 * instance to the shared signup-step variables adapter, which the other signup step mutations also
 * use.
 */
data class NgpSignupGuest2RegisteredGuestMutation(
  val flowKey: String,
  val fields: NGPSignupRegistrationInputFields,
  val locale: String?
) : Mutation<NgpSignupGuest2RegisteredGuestMutation.Data> {
  /**
   * The id is the operation name itself, so id() and name() return the same string.
   */
  override fun id(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * withDefaultValues is not passed on, so the shared adapter alone decides what gets written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    SignupStepMutations_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = SignupStepMutations_ResponseAdapter.Guest2RegisteredGuestData.obj()

  /**
   * Unlike the returning-account step, the root field here carries the selections from
   * GuestToRegisteredGuestSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
    .selections(GuestToRegisteredGuestSelections.selections).build()

  /**
   * signup is the alias the document puts on ngpNonRegisteredGuestToRegisteredGuest, so the
   * reply's key is signup. The alias and this property name must change together.
   */
  data class Data(
    val signup: Signup?
  ) : Mutation.Data

  data class Signup(
    val __typename: String,
    val signupFlowState: SignupFlowState
  )

  companion object {
    const val OPERATION_NAME: String = "NgpSignupGuest2RegisteredGuest"

    /**
     * Rebuilt on each read. It is the operation text, which itself ends in '} }  ', followed by
     * the text after the first '} }  ' in NgpAccountUpgradeMutation's document. That appended part
     * must define the signupFlowState fragment that the spread uses.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpSignupGuest2RegisteredGuest(\$flowKey: String!, \$fields: NGPSignupRegistrationInputFields!, \$locale: String) { signup: ngpNonRegisteredGuestToRegisteredGuest(fields: \$fields, flowKey: \$flowKey) { __typename ...signupFlowState } }  " +
        NgpAccountUpgradeMutation.OPERATION_DOCUMENT.substringAfter("} }  ")
  }
}
