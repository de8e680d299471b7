/*
 * The built-in GraphQL Int scalar.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Describes the Int scalar, mapped to kotlin.Int, through one property with no accessor functions.
 */
public class GraphQLInt {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")

  }
}
