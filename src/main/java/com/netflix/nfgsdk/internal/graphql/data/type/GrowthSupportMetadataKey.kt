/*
 * Maps the GrowthSupportMetadataKey GraphQL enum onto Kotlin constants, with UNKNOWN__ catching
 * values this client does not know.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class GrowthSupportMetadataKey(
  public val rawValue: String,
) {
  NETWORK_TYPE("NETWORK_TYPE"),
  FREE_SPACE("FREE_SPACE"),
  TOTAL_SPACE("TOTAL_SPACE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * The schema list leaves out UNKNOWN__, which exists only on the client side.
     */
    @JvmField
    public val type: EnumType = EnumType("GrowthSupportMetadataKey", listOf("NETWORK_TYPE",
        "FREE_SPACE", "TOTAL_SPACE"))

    /**
     * Linear search over values(); for example "FREE_SPACE" yields FREE_SPACE, while any unlisted
     * string yields UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): GrowthSupportMetadataKey =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
