/*
 * Builds the compiled selection tree Apollo uses to read a stat value result, which is one success
 * type and two error types behind a single field. The private lists are leaves nested into
 * allSelections, and because object properties initialize top to bottom, each is declared above
 * the list that uses it. The tree is built once, when the object is first used, and selections()
 * hands back that same list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

public object StatValueResultSelections {
  private val statValueSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "statDefinitionName",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "aggregatedStatValueAsInt",
          type = GraphQLInt.type.notNull()
      ).build()
  )

  /**
   * Both error variants select only __typename, so the type name alone tells an unknown stat
   * definition apart from a missing value.
   */
  private val unknownStatDefinitionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build()
  )

  private val statValueNotFoundSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * __typename is requested at the top level so the parser can tell which type condition applies.
   * For example, a response typed NGPStat_StatValueSuccess also gets its definition name and
   * integer value, while either error type yields nothing beyond its type name.
   */
  private val allSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPStat_StatValueSuccess",
          possibleTypes = listOf("NGPStat_StatValueSuccess")
      ).selections(statValueSelections).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPStat_UnknownStatDefinitionError",
          possibleTypes = listOf("NGPStat_UnknownStatDefinitionError")
      ).selections(unknownStatDefinitionSelections).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPStat_StatValueNotFoundError",
          possibleTypes = listOf("NGPStat_StatValueNotFoundError")
      ).selections(statValueNotFoundSelections).build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = allSelections
}
