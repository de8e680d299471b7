/*
 * Describes what the stat submission mutation requests. It has a single ngpStat_submitStatValues
 * field that takes the statsArray variable and returns one outcome per list element. Each
 * outcome's fields come from SubmitStatValueOutcomeFragmentSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.logevents

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.dumps.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.dumps.NGPStat_SubmitStatValueOutcome
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SubmitStatValueOutcomeFragmentSelections

/** Compiled selection set of the stat values submission mutation. */
object SubmitStatValuesMutationSelections {
  /**
   * A single fragment covers the three listed concrete types. An element whose __typename is any
   * of them gets the shared outcome fields, while any other typename keeps only __typename.
   */
  private val statsSelections = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "__typename",
        type = 
            GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPStat_SubmitStatValueOutcome",
        possibleTypes = listOf(
            "NGPStat_SubmitStatValueSuccess",
            "NGPStat_UnknownStatDefinitionError",
            "NGPStat_ArchivedStatDefinitionError"
        )
      ).selections(
          SubmitStatValueOutcomeFragmentSelections.root()
      ).build()
  )

  /**
   * The type is [NGPStat_SubmitStatValueOutcome!]!, so neither the list nor any entry may be null.
   * The data argument reads the variable named statsArray.
   */
  private val submitStatValuesSelections = listOf(
      CompiledField.Builder(
        name = "ngpStat_submitStatValues",
        type = 
        NGPStat_SubmitStatValueOutcome.type.notNull().list().notNull()
      ).arguments(listOf(
          CompiledArgument(
            name = "data",
            value = CompiledVariable("statsArray")
          )
      )).selections(statsSelections).build()
  )

  @JvmStatic
  public fun submitStatValues(): List<CompiledSelection> = submitStatValuesSelections
}
