/*
 * Describes the response shape of a mutation that submits integer stat values. One root field
 * takes the statsArray variable and returns a list of outcomes, each read through a shared outcome
 * fragment. Each outcome carries its __typename, and the fragment applies only when that name is
 * one of the listed possible types.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.StatSubmitFragment
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.StatOutcomeUnion

object SubmitStatValuesSelections {
  /**
   * The three possibleTypes are the concrete types accepted for
   * NGPStat_SubmitStatValueAsIntOutcome. For an outcome whose __typename is none of them, only
   * __typename is read.
   */
  private val fragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPStat_SubmitStatValueAsIntOutcome",
      possibleTypes = listOf("NGPStat_SubmitStatValueAsIntSuccess", "NGPStat_UnknownStatDefinitionError", "NGPStat_ArchivedStatDefinitionError")
    )
    .selections(StatSubmitFragment.selections)
    .build()
  )

  /**
   * The type reads as [SubmitStatOutcome!]!, so neither the list nor any entry in it may be null.
   * It is declared after fragmentSelections because object properties initialize in order.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpStat_submitStatValuesAsInts",
      type = StatOutcomeUnion.type.notNull().list().notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(MaturityLevel.dataArgument1)
      .value(CompiledVariable("statsArray"))
      .build()
    ))
    .selections(fragmentSelections)
    .build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = rootSelections
}
