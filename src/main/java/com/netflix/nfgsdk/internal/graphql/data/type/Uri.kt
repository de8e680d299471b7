/*
 * Declares the custom scalar Uri, mapped on the Kotlin side to kotlin.Any, so values arrive
 * untyped.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

public class Uri {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Uri", "kotlin.Any")
  }
}
