/*
 * Builds the NGPLimitsResult union, so a result is either the Limits type or LimitsExceededError.
 * It is built once in the companion, and type(), the type property and the Accessor all return it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

class LimitsResult {
  companion object {
    val type get() = type()
    val accessor: Accessor = Accessor()

    private val unionType: UnionType = UnionType(
        "NGPLimitsResult",
        Limits.accessor.type(),
        LimitsExceededError.accessor.type()
    )

    fun type(): com.apollographql.apollo3.api.UnionType = LimitsResult.unionType
  }

  class Accessor {
    fun type(): com.apollographql.apollo3.api.UnionType = LimitsResult.type()
  }
}
