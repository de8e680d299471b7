/*
 * Apollo compiled selections of the NgpPlayerByHandle query (CpuMetrics): ngpPlayer(input:
 * $handle), with the same player result selections as NgpPlayersSocialQuery.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.ObjectType

object PlayerByHandleSelections {
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpPlayer", ObjectType.Builder("NGPPlayerResult").build())
      .arguments(listOf(CompiledArgument.Builder(CompiledArgumentDefinition.Builder("input").build())
        .value(CompiledVariable("handle")).build()))
      .selections(NgpPlayersSocialQuerySelections.player).build(),
  )

  @JvmStatic
  fun root(): List<CompiledSelection> = root
}
