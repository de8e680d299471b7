/*
 * The built-in GraphQL String scalar.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Describes the String scalar, mapped to kotlin.String.
 */
public class GraphQLString {
  public companion object {
    /**
     * JvmName stops this getter clashing with the explicit getType() on the JVM.
     */
    @get:JvmName("typeProperty") public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")

    public fun getType(): CustomScalarType = type

    public fun type(): CustomScalarType = type

  }
}
