/*
 * Describes, as Apollo compiled selections, the fields read from a stat-submission result whose
 * concrete type is told apart by __typename. The public list always asks for __typename, then adds
 * one type-conditioned fragment for each possible result type. The success case pulls the stat
 * definition name, the submitted value and its aggregate, while the two error cases ask for
 * nothing beyond the type name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object StatSubmitFragment {

  /**
   * All three fields are declared non-null, so each one must be present whenever the result is
   * NGPStat_SubmitStatValueAsIntSuccess.
   */
  private val statValueFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("statDefinitionName",
      GraphQLID.type.notNull()).build(),
      CompiledField.Builder("statValue", GraphQLInt.type.notNull()).build(),
      CompiledField.Builder("aggregatedStatValue",
      GraphQLInt.type.notNull()).build()
  )

  private val unknownStatFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build()
  )

  private val archivedStatFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build()
  )

  /**
   * __typename comes first and is non-null because each fragment below applies only when it equals
   * that fragment's type condition. For example, a result typed
   * NGPStat_ArchivedStatDefinitionError matches only the last fragment and yields just __typename.
   */
  @JvmStatic
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPStat_SubmitStatValueAsIntSuccess",
          possibleTypes = listOf("NGPStat_SubmitStatValueAsIntSuccess")
      ).selections(
          selections = statValueFields
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPStat_UnknownStatDefinitionError",
          possibleTypes = listOf("NGPStat_UnknownStatDefinitionError")
      ).selections(
          selections = unknownStatFields
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPStat_ArchivedStatDefinitionError",
          possibleTypes = listOf("NGPStat_ArchivedStatDefinitionError")
      ).selections(
          selections = archivedStatFields
      ).build()
  )
}
