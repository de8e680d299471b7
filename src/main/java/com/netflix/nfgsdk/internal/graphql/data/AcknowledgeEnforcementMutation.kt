/*
 * Defines a GraphQL mutation that sends one enforcement id and reads back either a success holding
 * the acknowledged enforcement's id or an error holding a message. Apollo gets the operation text,
 * id and name from the override methods. A separate variables adapter writes the request
 * variables, and the response adapter parses the reply into the nested Data classes along the
 * compiled selections rooted at the mutation type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeEnforcementResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeEnforcementVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AcknowledgeEnforcementSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import java.io.IOException

data class AcknowledgeEnforcementMutation(
  public val enforcementId: String,
) : Mutation<AcknowledgeEnforcementMutation.Data> {
  /**
   * Constant identifier that Apollo can send instead of the full document text; it is the same for
   * every enforcementId.
   */
  override fun id(): String = "da942211-daec-442f-83e2-f3eebd5ff4cd"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NgpPlayerAcknowledgeEnforcement"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Delegates to the variables adapter with this instance; the withDefaultValues flag is not
    // forwarded.
    AcknowledgeEnforcementVariablesAdapter.serialize(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> =
      AcknowledgeEnforcementResponseAdapter.AcknowledgeEnforcementDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
      .selections(AcknowledgeEnforcementSelections.acknowledgeEnforcement()).build()

  override fun toString(): String =
      "NgpPlayerAcknowledgeEnforcementMutation(enforcementId=" + enforcementId + ")"

  public data class Data(
    public val ngpPlayer_acknowledgeEnforcement: NgpPlayer_acknowledgeEnforcement,
  ) : Mutation.Data

  /**
   * The document requests the payload fields under inline fragments on the two result types, so
   * __typename names which one arrived. An NGPPlayer_AcknowledgeEnforcementError reply fills only
   * the error branch and leaves the success branch null.
   */
  public data class NgpPlayer_acknowledgeEnforcement(
    public val __typename: String,
    public val onNGPPlayer_AcknowledgeEnforcementSuccess: OnNGPPlayer_AcknowledgeEnforcementSuccess?,
    public val onNGPPlayer_AcknowledgeEnforcementError: OnNGPPlayer_AcknowledgeEnforcementError?,
  )

  public data class OnNGPPlayer_AcknowledgeEnforcementSuccess(
    public val acknowledgedEnforcement: AcknowledgedEnforcement?,
  )

  public data class AcknowledgedEnforcement(
    public val enforcementId: String,
  )

  public data class OnNGPPlayer_AcknowledgeEnforcementError(
    public val message: String,
  )

  public companion object {
    /**
     * The getter rebuilds the string on every access. ${"$"} yields a literal dollar sign, so
     * $enforcementId stays a GraphQL variable instead of becoming a Kotlin string template.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation NgpPlayerAcknowledgeEnforcement(${"$"}enforcementId: ID!) { ngpPlayer_acknowledgeEnforcement(input: { enforcementId: ${"$"}enforcementId } ) { __typename ... on NGPPlayer_AcknowledgeEnforcementSuccess { acknowledgedEnforcement { enforcementId } } ... on NGPPlayer_AcknowledgeEnforcementError { message } } }"
  }
}
