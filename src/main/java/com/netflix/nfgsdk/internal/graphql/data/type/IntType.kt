/*
 * Maps the GraphQL Int scalar to kotlin.Int, and type() returns that same companion value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class IntType {
  companion object {
    fun type() = type
    val type = CustomScalarType(
        name = "Int",
        className = "kotlin.Int"
    )
  }
}
