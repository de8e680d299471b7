/*
 * Decodes trial status strings into enum entries, with unmatched input going to UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NGP_GameTrialStatus(
  val rawValue: String
) {
  NONE(rawValue = "NONE"),
  ACTIVE(rawValue = "ACTIVE"),
  ENDED(rawValue = "ENDED"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    fun type() = type
    /**
     * The schema value list leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType(
      name = "NGP_GameTrialStatus",
      listOf(
        "NONE",
        "ACTIVE",
        "ENDED"
      )
    )

    // Falls back to UNKNOWN__ when no entry has the given raw value.
    fun fromRawValue(`value`: String): NGP_GameTrialStatus {
      // Comparison is exact and case-sensitive, so "active" matches no entry and yields UNKNOWN__.
      for (e in NGP_GameTrialStatus.entries) {
        if(e.rawValue == `value`) return e
      }
      return UNKNOWN__
    }
  }
}
