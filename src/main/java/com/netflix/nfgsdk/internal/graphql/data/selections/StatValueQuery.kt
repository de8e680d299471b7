/*
 * Holds the compiled selections for a query that reads one aggregated stat through the
 * aggregatedStatName variable. The field may be null. When it is present, its fields come from a
 * shared fragment selection set applied through the NGPStat_StatValueOutcome interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.StatValueResultSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileGuid
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

object StatValueQuery {
  /**
   * The single fragment covers the three listed outcome types, so a success, an unknown definition
   * and a missing value all receive the same shared fields. Any other typename yields only
   * __typename.
   */
  private val aggregatedStatValue: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPStat_StatValueOutcome",
          possibleTypes = listOf("NGPStat_StatValueSuccess", "NGPStat_UnknownStatDefinitionError", "NGPStat_StatValueNotFoundError")
      ).selections(
          selections = StatValueResultSelections.selections()
      ).build()
  )

  /**
   * JvmStatic exposes this as a static getter for Java callers.
   */
  @JvmStatic
  val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpStat_aggregatedStatValue",
          type = ProfileGuid.type
      ).arguments(
          listOf(
              CompiledArgument.Builder(
                  QueryType.ngpStatAggregatedStatValueAggregatedStatName
              ).value(
                  CompiledVariable(
                      name = "aggregatedStatName"
                  )
              ).build()
          )
      ).selections(
          selections = aggregatedStatValue
      ).build()
  )
}
