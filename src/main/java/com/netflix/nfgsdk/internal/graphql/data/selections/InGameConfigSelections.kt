/*
 * Builds, once per process, the Apollo compiled selection tree for the query field
 * ngpInGameConfig. The params variable is bound to Query.inGameConfigArgument, and the only field
 * requested inside the non-null result is the nullable overriddenInGameConfig.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InGameConfig
import com.netflix.nfgsdk.internal.graphql.data.type.InGameConfigOverride
import com.netflix.nfgsdk.internal.graphql.data.type.Query

object InGameConfigSelections {
  private val overriddenInGameConfigSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "overriddenInGameConfig",
        type = InGameConfigOverride.type
      ).build()
      )

  @JvmStatic
  val ngpInGameConfigSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "ngpInGameConfig",
        type = InGameConfig.type.notNull()
      )
    .arguments(listOf(
          CompiledArgument.Builder(
            Query.inGameConfigArgument
          ).value(CompiledVariable("params")).build()))
    .selections(overriddenInGameConfigSelections)
    .build()
      )
}
