/*
 * Builds the NgpFriendshipReportPlayer GraphQL mutation for Apollo. It sends the input object
 * through InputVariablesWriter, then reads the reply through ReportPlayerAdapters into the nested
 * Data classes. rootField gives Apollo the same shape, built from ReportPlayerSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.InputVariablesWriter
import com.netflix.nfgsdk.internal.graphql.data.b.ReportPlayerAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.SubmitGameModerationRequestSelections as ReportPlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitGameModerationInput

data class ReportPlayerMutation(
  val input: SubmitGameModerationInput,
) : Mutation<ReportPlayerMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The whole input goes out as the single $input variable, which the document declares non-null.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = InputVariablesWriter.writeVariables(writer, this, customScalarAdapters)

  override fun adapter(): Adapter<Data> = ReportPlayerAdapters.DataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MaturityLevel.type
  ).selections(
    selections = ReportPlayerSelections.selections
  ).build()

  override fun toString(): String = "NgpFriendshipReportPlayerMutation(input=$input)"

  data class Data(
    val reportPlayer: ReportPlayer,
  ) : Mutation.Data

  /**
   * Named reportPlayer because the document aliases submitGameModerationRequest to that key.
   */
  data class ReportPlayer(
    val __typename: String,
    val onGameModerationResponse: OnGameModerationResponse,
  )

  /**
   * Filled from the inline fragment on GameModerationResponse; because isSuccess is nullable,
   * callers must treat null apart from false.
   */
  data class OnGameModerationResponse(
    val isSuccess: Boolean?,
  )

  companion object {
    const val OPERATION_ID: String = "3b8e341d-5f18-4d1d-a7da-04ecbaffa786"

    /**
     * ${'$'} writes a literal dollar sign so Kotlin does not read $input as a template; this text
     * must match the data classes and adapters.
     */
    val OPERATION_DOCUMENT: String =
        "mutation NgpFriendshipReportPlayer(${'$'}input: SubmitGameModerationInput!) { reportPlayer: submitGameModerationRequest(request: ${'$'}input) { __typename ... on GameModerationResponse { isSuccess } } }"

    const val OPERATION_NAME: String = "NgpFriendshipReportPlayer"
  }
}
