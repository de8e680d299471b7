/*
 * The custom Url scalar, read as kotlin.Any.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

public class UrlScalar {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Url", "kotlin.Any")

    public fun type(): CustomScalarType = type
  }
}
