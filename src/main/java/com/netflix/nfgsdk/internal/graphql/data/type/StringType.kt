/*
 * Maps the GraphQL String scalar to kotlin.String, and type() simply returns the companion's type
 * value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class StringType {
  companion object {
    fun type() = type
    val type = CustomScalarType(
        name = "String",
        className = "kotlin.String"
    )
  }
}
