/*
 * Gives the Apollo runtime the selection set for an entities field on a reader section, paged and
 * configured through operation variables. selections returns entityFields, whose single field
 * passes three variable-bound arguments and nests fragmentSelections. That nested list requests
 * __typename and, for a PinotEntityConnection result, the fields listed in
 * PinotEntityConnectionFragmentSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.EntityReaderSection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityConnection

object EntityReaderSelections {
  private val fragmentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "PinotEntityConnection",
          possibleTypes = listOf(
              "PinotEntityConnection"
          )
      ).selections(
          selections = PinotEntityConnectionFragmentSelections.selections
      ).build()
  )

  /**
   * Argument definitions come from EntityReaderSection, while the values are CompiledVariable
   * references that take the operation's entityCursor, cols and sectionVersion variables at
   * request time.
   */
  private val entityFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "entities",
          type = PinotEntityConnection.type
      ).arguments(
          arguments = listOf(
              CompiledArgument.Builder(
                  EntityReaderSection.entitiesEntityCursor
              ).value(
                  value = CompiledVariable(name = "entityCursor")
              ).build(),
              CompiledArgument.Builder(
                  EntityReaderSection.entitiesCols
              ).value(
                  value = CompiledVariable(name = "cols")
              ).build(),
              CompiledArgument.Builder(
                  EntityReaderSection.entitiesSectionVersion
              ).value(
                  value = CompiledVariable(name = "sectionVersion")
              ).build()
          )
      ).selections(
          selections = fragmentSelections
      ).build()
  )

  /**
   * The getter returns the same prebuilt list on each access, and nothing is rebuilt per request.
   */
  @JvmStatic
  val selections: List<CompiledSelection>
    get() = entityFields
}
