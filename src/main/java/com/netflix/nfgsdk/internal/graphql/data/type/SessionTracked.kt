/*
 * Maps raw GraphQL release-status strings to constants and exposes the schema enum descriptor,
 * whose values list every constant except UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class SessionTracked(val rawValue: String) {
  PRE_RELEASE("PRE_RELEASE"),
  PRE_RELEASE_TESTING("PRE_RELEASE_TESTING"),
  RELEASED("RELEASED"),
  NEARING_SUNSET("NEARING_SUNSET"),
  SUNSET("SUNSET"),
  UNAVAILABLE("UNAVAILABLE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {

    val type: EnumType = EnumType(
      name = "NGP_GameReleaseStatus",
      values = listOf(
        "PRE_RELEASE",
        "PRE_RELEASE_TESTING",
        "RELEASED",
        "NEARING_SUNSET",
        "SUNSET",
        "UNAVAILABLE",
      ),
    )

    /**
     * Linear, case-sensitive search over entries: "RELEASED" maps to RELEASED, while "released" or
     * any unlisted string yields UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String) = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
