/*
 * Models the NGPSSOLoginFailureCause schema enum as Kotlin constants, each carrying its exact wire
 * string.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.EnumType

enum class InputKind(val rawValue: String) {
  INELIGIBLE("INELIGIBLE"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  TOKEN_INVALID("TOKEN_INVALID"),
  /**
   * Fallback for raw values that match no other constant
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "NGPSSOLoginFailureCause"
    )

    /**
     * Linear, case-sensitive match on rawValue, so "ineligible" yields UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): InputKind = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
