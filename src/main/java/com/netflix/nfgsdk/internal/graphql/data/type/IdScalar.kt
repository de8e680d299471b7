/*
 * Maps the GraphQL ID scalar to kotlin.String through one shared Apollo CustomScalarType returned
 * by type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

public class IdScalar {
  public companion object {
    private val scalarType: CustomScalarType = CustomScalarType("ID", "kotlin.String")

    public val type: CustomScalarType
      get() = scalarType

    public fun type(): CustomScalarType = scalarType
  }
}
