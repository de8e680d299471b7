/*
 * Defines the entities field of a query, which passes three arguments taken from the operation
 * variables entityCursor, cols and sectionVersion and selects the connection through a
 * PinotEntityConnection fragment built by EntityConnectionSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PinotEntityConnectionFragmentSelections as EntityConnectionSelections
import com.netflix.nfgsdk.internal.graphql.data.type.EntitiesArguments
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityConnection as EntityConnectionType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * Selections for entities
 */
object EntitySelections {
  private val entityFragmentSelections: List<CompiledSelection>

  /**
   * Selections for entities
   */
  @JvmStatic
  val entitiesSelections: List<CompiledSelection>

  init {
    // Assigned first because the entities field below nests this list.
    entityFragmentSelections = listOf(CompiledField.Builder("__typename", StringType.type.notNull()).build(), CompiledFragment.Builder("PinotEntityConnection", listOf("PinotEntityConnection")).selections(EntityConnectionSelections.selections).build())

    // Each argument is bound to a variable of the same name, so an operation using this list must
    // declare all three; entities itself may be null.
    entitiesSelections = listOf(CompiledField.Builder("entities", EntityConnectionType.type).arguments(listOf(CompiledArgument.Builder(EntitiesArguments.entityCursor).value(CompiledVariable("entityCursor")).build(), CompiledArgument.Builder(EntitiesArguments.cols).value(CompiledVariable("cols")).build(), CompiledArgument.Builder(EntitiesArguments.sectionVersion).value(CompiledVariable("sectionVersion")).build())).selections(entityFragmentSelections).build())
  }
}
