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
import com.netflix.nfgsdk.internal.graphql.data.adapter.AggregatedStatQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.StatValueQuery
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

public class AggregatedStatQuery(
  public val aggregatedStatName: String,
) : Query<AggregatedStatQuery.Data> {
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
    writer.name("aggregatedStatName").value(aggregatedStatName)
  }

  /**
   * obj() wraps the Data adapter so the response's data field is read as a nested JSON object.
   */
  public override fun adapter(): Adapter<Data> = AggregatedStatQueryResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField {
    return CompiledField.Builder("data", QueryType.type).selections(StatValueQuery.rootSelections).build()
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AggregatedStatQuery) return false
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
      "AggregatedStatQuery(aggregatedStatName=$aggregatedStatName)"

  /**
   * The field is nullable, so a reply whose value object is null still decodes into Data.
   */
  public data class Data(
    public val aggregatedStat: AggregatedStat?,
  ) : Query.Data

  /**
   * aggregatedStatFields carries whichever success or error branch the server returned, named by
   * __typename.
   */
  public data class AggregatedStat(
    public val __typename: String,
    public val aggregatedStatFields: AggregatedStatFields,
  )

  /** The `aggregatedStatOutcome` fragment; onPresentation is its success branch. */
  public data class AggregatedStatFields(
    public val __typename: String,
    public val onPresentation: OnPresentation?,
  )

  /** name is the stat definition's name, value its aggregated value. */
  public data class OnPresentation(
    public val name: String,
    public val value: Long,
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
