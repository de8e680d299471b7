/*
 * Maps the GraphQL String scalar to kotlin.String, the pairing Apollo uses for custom scalar
 * handling.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class StringScalar {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")

    fun type(): CustomScalarType = type
  }
}
