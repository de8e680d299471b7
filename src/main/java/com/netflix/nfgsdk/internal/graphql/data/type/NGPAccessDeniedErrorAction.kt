/*
 * Lists the actions that a denied-access error can carry, keeping each schema string in rawValue;
 * safeValueOf does an exact lookup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class NGPAccessDeniedErrorAction(
  val rawValue: String
) {
  FORCE_LOGOUT("FORCE_LOGOUT"),

  LOGOUT_SUGGESTED("LOGOUT_SUGGESTED"),

  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),

  NEEDS_SIGNUP("NEEDS_SIGNUP"),

  PROFILE_RESELECTION_REQUIRED("PROFILE_RESELECTION_REQUIRED"),

  /**
   * Catch-all for raw values not listed here, so a new server value decodes to this entry without
   * throwing.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType(
        name = "NGPAccessDeniedErrorAction"
    )

    /**
     * Safely converts raw value [NGPAccessDeniedErrorAction] enum.
     * Unknown values are mapped to `NGPAccessDeniedErrorAction.UNKNOWN__`.
     */
    fun safeValueOf(rawValue: String): NGPAccessDeniedErrorAction = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
