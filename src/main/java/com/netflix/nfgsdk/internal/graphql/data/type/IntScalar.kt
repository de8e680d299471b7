/*
 * Maps the GraphQL Int scalar to kotlin.Int through one shared Apollo CustomScalarType returned by
 * type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

public class IntScalar {
  public companion object {
    private val scalarType: CustomScalarType = CustomScalarType("Int", "kotlin.Int")

    public val type: CustomScalarType
      get() = scalarType
  }
}
