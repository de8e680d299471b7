/*
 * Maps GraphQL Long to kotlin.Any, leaving decoded values untyped in Kotlin.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.CustomScalarType

class LongType {
  companion object {
    val type = CustomScalarType(
        name = "Long",
        className = "kotlin.Any"
    )
  }
}
