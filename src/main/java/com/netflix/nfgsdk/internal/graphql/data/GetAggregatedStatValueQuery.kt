/*
 * Describes one GraphQL query that asks for a single aggregated stat's value by name, for
 * execution through the Apollo Kotlin runtime. The runtime sends OPERATION_DOCUMENT with the stat
 * name written by the variables adapter. It then parses the reply with the response adapter into
 * Data, and rootField's selections give it the expected shape. Two instances are equal exactly
 * when their stat names match, so queries for the same stat compare and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.GetAggregatedStatValueQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.GetAggregatedStatValueQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome
import com.netflix.nfgsdk.internal.graphql.data.selections.GetAggregatedStatValueQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

public class GetAggregatedStatValueQuery(
  public val aggregatedStatName: String,
) : Query<GetAggregatedStatValueQuery.Data> {
  /**
   * Fixed operation identifier that does not vary with aggregatedStatName.
   */
  public override fun id(): String = "b932979a-2515-41a3-a509-21aaa38e0c04"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = "GetAggregatedStatValue"

  /**
   * Writes aggregatedStatName as the only variable, bound to the ID! argument declared in the
   * document.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean): Unit {
    GetAggregatedStatValueQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the Data adapter so the response's data field is read as a nested JSON object.
   */
  public override fun adapter(): Adapter<Data> = GetAggregatedStatValueQueryResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", QueryType.objectType())
    return builder.selections(GetAggregatedStatValueQuerySelections.root()).build()
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetAggregatedStatValueQuery) return false
    if (!aggregatedStatName.equals(other.aggregatedStatName)) return false
    return true
  }

  /**
   * Hashes only the stat name, in step with equals, so equal queries always produce equal hashes.
   */
  public override fun hashCode(): Int {
    return aggregatedStatName.hashCode()
  }

  public override fun toString(): String =
      "GetAggregatedStatValueQuery(aggregatedStatName=$aggregatedStatName)"

  /**
   * The field is nullable, so a reply whose value object is null still decodes into Data.
   */
  public data class Data(
    public val ngpStat_aggregatedStatValue: NgpStat_aggregatedStatValue?,
  ) : Query.Data

  /**
   * aggregatedStatOutcome carries whichever success or error branch the server returned, named by
   * __typename.
   */
  public data class NgpStat_aggregatedStatValue(
    public val __typename: String,
    public val aggregatedStatOutcome: AggregatedStatOutcome,
  )

  public companion object {
    /**
     * Built anew on each get; ${'$'} emits a literal dollar sign so the string holds
     * $aggregatedStatName instead of Kotlin interpolating it.
     */
    public val OPERATION_DOCUMENT: String
      get() = ("query GetAggregatedStatValue(${'$'}aggregatedStatName: ID!) { ngpStat_aggregatedStatValue(statDefinitionName: ${'$'}aggregatedStatName) { __typename ...aggregatedStatOutcome } }  fragment aggregatedStatOutcome on NGPStat_StatValueOutcome { __typename ... on NGPStat_StatValueSuccess { statDefinitionName aggregatedStatValueAsInt } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_StatValueNotFoundError { __typename } }")
  }
}
