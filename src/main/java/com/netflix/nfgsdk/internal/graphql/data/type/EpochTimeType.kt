/*
 * The custom EpochTime scalar (milliseconds since the epoch), read as kotlin.Any.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

public class EpochTimeType {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("EpochTime", "kotlin.Any")

  }
}
