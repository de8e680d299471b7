/*
 * Declares a custom GraphQL scalar mapped to kotlin.Any, created once and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

public class DateTime {
  public companion object {
    val type get() = type()
    private val scalarType: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any")

    public fun type(): CustomScalarType = scalarType
  }
}
