/*
 * The built-in GraphQL ID scalar.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * Describes the ID scalar, mapped to kotlin.String.
 */
public class GraphQLID {
  public companion object {
    /**
     * JvmName stops this getter clashing with the explicit getType() on the JVM.
     */
    @get:JvmName("typeProperty") public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")

    public fun type(): CustomScalarType = type

    public fun getType(): CustomScalarType = type
  }
}
