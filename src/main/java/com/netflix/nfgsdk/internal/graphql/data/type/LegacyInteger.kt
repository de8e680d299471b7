/*
 * The custom LegacyInteger scalar, read as kotlin.Any.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

public class LegacyInteger {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("LegacyInteger", "kotlin.Any")

  }
}
