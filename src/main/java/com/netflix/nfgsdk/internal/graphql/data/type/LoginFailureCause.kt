/*
 * Enumerates GraphQL login failure causes, each keeping its schema string as rawValue; safeValueOf
 * scans every entry for an exact, case-sensitive match.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

enum class LoginFailureCause(
  val rawValue: String
) {
  INCORRECT_USER_LOGIN_ID("INCORRECT_USER_LOGIN_ID"),

  INCORRECT_PHONE_NUMBER("INCORRECT_PHONE_NUMBER"),

  INCORRECT_PASSWORD("INCORRECT_PASSWORD"),

  INACTIVE_SUBSCRIPTION("INACTIVE_SUBSCRIPTION"),

  THROTTLING("THROTTLING"),

  INELIGIBLE("INELIGIBLE"),

  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),

  UNKNOWN_ERROR("UNKNOWN_ERROR"),

  /**
   * Fallback for unmatched raw values: safeValueOf("incorrect_password") yields this entry because
   * matching is case-sensitive.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type = EnumType(
        name = "LoginFailureCause"
    )

    /**
     * Safely converts raw value [LoginFailureCause] enum.
     * Unknown values are mapped to `LoginFailureCause.UNKNOWN__`.
     */
    fun safeValueOf(rawValue: String): LoginFailureCause = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
