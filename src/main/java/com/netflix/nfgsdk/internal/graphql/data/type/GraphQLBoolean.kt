/*
 * The built-in GraphQL Boolean scalar.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLBoolean {
  public companion object {
    @get:JvmName("typeProperty") public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")

    public fun type(): CustomScalarType = type

    public fun getType(): CustomScalarType = type
  }
}

// Other names under which the selections beside this one name the Boolean scalar.
typealias BooleanType = GraphQLBoolean

object BooleanTypes {
    fun bool() = GraphQLBoolean.type
}
