/*
 * Maps raw GraphQL enum strings to constants and back; rawValue() returns the stored string, and
 * fromRawValue scans entries for a match.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class GrowthNodeType(
  private val `value`: String,
) {
  GROWTH("GROWTH"),

  MESSAGING("MESSAGING"),

  OTHER("OTHER"),

  /**
   * Left out of type's list, yet fromRawValue("UNKNOWN__") still returns this constant by
   * matching its raw value.
   */
  UNKNOWN__("UNKNOWN__");

  public fun rawValue(): String = this.value

  public companion object {
    @JvmField
    public val type: EnumType = EnumType("GrowthNodeType", listOf("GROWTH", "MESSAGING",
        "OTHER"))

    // Values without a matching constant map to UNKNOWN__.
    public fun fromRawValue(rawValue: String): GrowthNodeType = entries.firstOrNull { it.rawValue() ==
        rawValue } ?: UNKNOWN__
  }
}
