/*
 * Defines the NGPPublicUserOutcome union, whose three possible members include the JsonSerializer
 * object type.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.UnionType

class LoggingSchema {
  companion object {
    val type: UnionType = UnionType(
      "NGPPublicUserOutcome",
      addJsonSerializerToJson.type,
      JsonSerializer.type,
      addStringToJson.type
    )
  }
}
