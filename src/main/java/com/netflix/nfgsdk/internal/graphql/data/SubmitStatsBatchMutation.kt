/*
 * Describes the GraphQL mutation that submits a batch of integer stat values in one request, for
 * the Apollo runtime. The statsArray list is serialized as the single variable, a non-null list of
 * non-null inputs. The reply is parsed into Data, a list of NgpStat_submitStatValuesAsInt entries.
 * Each entry holds a statOutcome fragment that tells a success, carrying the stat name and values,
 * apart from unknown or archived stat definition errors.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SubmitStatsBatchMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SubmitStatsBatchMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitStatValueAsIntInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public data class SubmitStatsBatchMutation(
  public val statsArray: List<SubmitStatValueAsIntInput>,
) : Mutation<SubmitStatsBatchMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Hands the whole statsArray to the generated variables adapter; an empty list still forms a
    // valid request, since the document only requires the list itself to be non-null.
    SubmitStatsBatchMutationVariablesAdapter.serialize(writer, this, customScalarAdapters)
  }

  public override fun adapter(): Adapter<Data> = SubmitStatsBatchMutationResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data", type = MutationType.Companion.compiledType()).build()
  }

  /**
   * Carries __typename plus the statOutcome fragment data; the success and error cases are told
   * apart inside StatOutcome, not at this level.
   */
  public data class NgpStat_submitStatValuesAsInt(
    public val __typename: String,
    public val statOutcome: StatOutcome,
  )

  public data class Data(
    public val ngpStat_submitStatValuesAsInts: List<NgpStat_submitStatValuesAsInt>,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "ba5a46fe-b743-454f-bfaa-a22eb0c61181"

    /**
     * Rebuilt on every access; ${'$'} emits a literal dollar sign for the $statsArray variable,
     * and the statOutcome fragment definition is appended after the operation because the query
     * spreads it.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation SubmitStatsBatch(${'$'}statsArray: [NGPStat_SubmitStatValueAsIntInput!]!) { ngpStat_submitStatValuesAsInts(data: ${'$'}statsArray) { __typename ...statOutcome } }  fragment statOutcome on NGPStat_SubmitStatValueAsIntOutcome { __typename ... on NGPStat_SubmitStatValueAsIntSuccess { statDefinitionName statValue aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_ArchivedStatDefinitionError { __typename } }"

    public const val OPERATION_NAME: String = "SubmitStatsBatch"
  }
}
