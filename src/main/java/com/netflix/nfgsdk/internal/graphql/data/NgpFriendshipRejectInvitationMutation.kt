/*
 * Describes the GraphQL mutation that rejects a friendship invitation, sending one
 * NGPFriendship_RejectInvitationInput object as its variable. The Apollo runtime serializes input
 * through the variables adapter, sends OPERATION_DOCUMENT and parses the reply through the
 * response adapter into Data. The result works like a union: __typename names the concrete server
 * type. The property for each inline-fragment branch that matches that type is filled, and the
 * rest stay null. Equality and hashing depend only on input.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipRejectInvitationMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipRejectInvitationMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpFriendshipRejectInvitationMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingEnvelope as NGPFriendship_RejectInvitationInput

public class NgpFriendshipRejectInvitationMutation(
  public val input: NGPFriendship_RejectInvitationInput,
) : Mutation<NgpFriendshipRejectInvitationMutation.Data> {
  public override fun id(): String = "a86a4fd4-1bf0-4e16-8bcf-a5628cf6f410"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = "NgpFriendshipRejectInvitation"

  /**
   * Writes input as the single $input variable, declared NGPFriendship_RejectInvitationInput! in
   * the document.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean): Unit {
    NgpFriendshipRejectInvitationMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  public override fun adapter(): Adapter<Data> = NgpFriendshipRejectInvitationMutationResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField {
    return CompiledField.Builder("data", MutationType.type()).selections(NgpFriendshipRejectInvitationMutationSelections.root()).build()
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpFriendshipRejectInvitationMutation) return false
    // Compares through the input type's own equals, so two mutations match only when their inputs
    // do.
    if (!input.equals(other.input)) return false
    return true
  }

  public override fun hashCode(): Int {
    return input.hashCode()
  }

  public override fun toString(): String =
      "NgpFriendshipRejectInvitationMutation(input=$input)"

  /**
   * The result field is non-null, so a decoded Data always holds an outcome object to inspect.
   */
  public data class Data(
    public val ngpFriendship_rejectInvitation: NgpFriendship_rejectInvitation,
  ) : Mutation.Data

  /**
   * Check __typename or test which on-property is non-null to find the outcome. For example,
   * __typename NGPFriendship_InvitationNotFoundError fills onNGPFriendship_InvitationNotFoundError
   * and leaves onNGPFriendship_RejectInvitationSuccess null.
   */
  public data class NgpFriendship_rejectInvitation(
    public val __typename: String,
    public val onNGPFriendship_RejectInvitationSuccess: OnNGPFriendship_RejectInvitationSuccess?,
    public val onNGPFriendship_InvitationNotFoundError: OnNGPFriendship_InvitationNotFoundError?,
    public val onNGPFriendship_RejectInvitationError: OnNGPFriendship_RejectInvitationError?,
  )

  /**
   * senderId is the only field selected on success, and it is nullable.
   */
  public data class OnNGPFriendship_RejectInvitationSuccess(
    public val senderId: String?,
  )

  /**
   * The two error branches select the same description field but stay separate types, so a missing
   * invitation can be told apart from other rejection failures.
   */
  public data class OnNGPFriendship_InvitationNotFoundError(
    public val description: String?,
  )

  public data class OnNGPFriendship_RejectInvitationError(
    public val description: String?,
  )

  public companion object {
    /**
     * Computed on each access; its three ... on branches must stay in step with the three
     * on-properties of NgpFriendship_rejectInvitation.
     */
    public val OPERATION_DOCUMENT: String
      get() = ("mutation NgpFriendshipRejectInvitation(${'$'}input: NGPFriendship_RejectInvitationInput!) { ngpFriendship_rejectInvitation(input: ${'$'}input) { __typename ... on NGPFriendship_RejectInvitationSuccess { senderId } ... on NGPFriendship_InvitationNotFoundError { description } ... on NGPFriendship_RejectInvitationError { description } } }")
  }
}
