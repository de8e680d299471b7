/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean through one shared Apollo CustomScalarType
 * returned by type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

public class BooleanScalar {
  public companion object {
    private val scalarType: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")

    public val type: CustomScalarType
      get() = scalarType
  }
}
