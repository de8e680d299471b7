/*
 * Describes the acknowledgeInvitation GraphQL mutation for an Apollo client. It holds a list of
 * acknowledgement inputs, passes them to the variables adapter for serialization, and supplies the
 * response adapter and compiled root field that parse the reply into the nested Data classes. The
 * reply can take several result types, told apart by __typename, so each inline fragment becomes
 * its own nullable property.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeInvitationMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeInvitationMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AcknowledgeInvitationMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.WebBridgeInit
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * input is written as the $input variable, which the document declares as a non-null list of
 * non-null NGPSocial_AcknowledgeNotificationInput items.
 */
data class AcknowledgeInvitationMutation(
  val input: List<WebBridgeInit>,
) : Mutation<AcknowledgeInvitationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String = "ae04b868-871f-4194-91d0-f482bd41978f"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation acknowledgeInvitation(\$input: [NGPSocial_AcknowledgeNotificationInput!]!) { ngpSocial_acknowledgeInvitation(input: \$input) { __typename ... on NGPSocial_AcknowledgeNotificationSuccess { notifications { readAt } ngpCurrentPlayer { id } } ... on NGPSocial_AcknowledgeNotificationError { developerMessage } ... on NGPSocial_ErrorOutcome { developerMessage } } }"

    const val OPERATION_NAME: String = "acknowledgeInvitation"
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    AcknowledgeInvitationMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = AcknowledgeInvitationMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root selection tree over MutationType from the generated selections, matching the
   * fields that the document requests and the response adapter reads.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = MutationType.type
    )
    .selections(AcknowledgeInvitationMutationSelections.selections())
    .build()
  }

  data class Data(
    val ngpSocial_acknowledgeInvitation: NgpSocial_acknowledgeInvitation,
  ) : Mutation.Data

  /**
   * __typename names the concrete result type. Each on... property mirrors one inline fragment and
   * is filled only when __typename matches that fragment's type. Callers must check which property
   * is set before assuming success.
   */
  data class NgpSocial_acknowledgeInvitation(
    val __typename: String,
    val onNGPSocial_AcknowledgeNotificationSuccess: OnNGPSocial_AcknowledgeNotificationSuccess?,
    val onNGPSocial_AcknowledgeNotificationError: OnNGPSocial_AcknowledgeNotificationError?,
    val onNGPSocial_ErrorOutcome: OnNGPSocial_ErrorOutcome?,
  )

  data class OnNGPSocial_AcknowledgeNotificationSuccess(
    val notifications: List<Notification>?,
    val ngpCurrentPlayer: NgpCurrentPlayer?,
  )

  /**
   * readAt has no concrete Kotlin type here, so its runtime value depends on the custom scalar
   * adapters in use.
   */
  data class Notification(
    val readAt: Any?,
  )

  data class NgpCurrentPlayer(
    val id: String,
  )

  data class OnNGPSocial_AcknowledgeNotificationError(
    val developerMessage: String?,
  )

  data class OnNGPSocial_ErrorOutcome(
    val developerMessage: String?,
  )
}
