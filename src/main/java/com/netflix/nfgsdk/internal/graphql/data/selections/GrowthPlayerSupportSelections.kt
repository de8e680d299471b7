/*
 * Describes the response of the growthPlayerSupportUrl mutation field, which takes two arguments
 * bound to the contextInput and input variables and returns only a url. There is no __typename or
 * fragment, so url is read directly from the result object.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerState as PlayerSupportUrlResult
import com.netflix.nfgsdk.internal.graphql.data.type.UrlScalar

/**
 * Compiled selection set for the growthPlayerSupportUrl field.
 */
object GrowthPlayerSupportSelections {
  private val urlSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = UrlScalar.Companion.type()
    ).build()
  )

  /**
   * Both the result and its url are nullable, so callers must handle a response that carries no
   * link.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "growthPlayerSupportUrl",
      type = PlayerSupportUrlResult.Companion.type()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Mutation.Companion.growthPlayerSupportUrlContextInput()
        ).value(CompiledVariable("contextInput")).build(),
        CompiledArgument.Builder(
          Mutation.Companion.growthPlayerSupportUrlInput()
        ).value(CompiledVariable("input")).build()
      )
    ).selections(
      selections = urlSelections
    ).build()
  )

  @JvmStatic
  fun root(): List<CompiledSelection> = root
}
