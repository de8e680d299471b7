/*
 * Builds the Apollo selection tree for allocateSyntheticTests. The field takes the appData
 * variable and returns a list of non-null allocation objects, and testId and cell are read from
 * each of them. Both lists are property initializers, built in declaration order, and root()
 * returns the same list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.SyntheticTestAllocation
import com.netflix.nfgsdk.internal.graphql.data.type.SyntheticTestValue

public object AllocateSyntheticTestsSelections {
  /**
   * No __typename or fragment is requested, so every element is read with the same two fields.
   */
  private val testAllocationFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "testId",
      type = SyntheticTestValue.type.notNull()
    ).build(), CompiledField.Builder(
      name = "cell",
      type = SyntheticTestValue.type.notNull()
    ).build())

  /**
   * notNull().list() makes each element non-null while the list itself may be null.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "allocateSyntheticTests",
      type = SyntheticTestAllocation.type.notNull().list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        MaturityLevel.allocateSyntheticTestsAppData
      ).value(CompiledVariable("appData")).build())
    ).selections(testAllocationFields).build())

  @JvmStatic
  public fun root(): List<CompiledSelection> = rootSelections
}
