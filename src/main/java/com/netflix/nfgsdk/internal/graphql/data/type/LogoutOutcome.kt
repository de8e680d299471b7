/*
 * Builds the NGPLogoutOutcome union from the LogoutSuccess and LogoutFailure types. Unlike the
 * other union holders in these files, it has no type property, so callers use type() or the
 * Accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

/**
 * The possible outcomes from a logout attempt.
 */
class LogoutOutcome {
  companion object {
    val accessor: Accessor = Accessor()

    private val type: UnionType = UnionType(
        "NGPLogoutOutcome",
        LogoutSuccess.accessor.type(),
        LogoutFailure.accessor.type()
    )

    fun type(): com.apollographql.apollo3.api.UnionType = LogoutOutcome.type
  }

  class Accessor {
    fun type(): com.apollographql.apollo3.api.UnionType = LogoutOutcome.type()
  }
}
