/*
 * Maps the GraphQL enum LoginFailureCause to Kotlin constants that each carry the exact wire
 * string, with the schema EnumType in the companion and fromRawValue turning server strings back
 * into constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The causes of a login failure.
 */
enum class InputKind(val rawValue: String) {
  INCORRECT_USER_LOGIN_ID("INCORRECT_USER_LOGIN_ID"),
  INCORRECT_PHONE_NUMBER("INCORRECT_PHONE_NUMBER"),
  INCORRECT_PASSWORD("INCORRECT_PASSWORD"),
  INACTIVE_SUBSCRIPTION("INACTIVE_SUBSCRIPTION"),
  THROTTLING("THROTTLING"),
  INELIGIBLE("INELIGIBLE"),
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  UNKNOWN_ERROR("UNKNOWN_ERROR"),
  ACCOUNT_PASSWORD_NOT_SET("ACCOUNT_PASSWORD_NOT_SET"),
  /**
   * UNKNOWN__ is left out of the schema value list; it catches strings this enum does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "LoginFailureCause",
        values = listOf(
          "INCORRECT_USER_LOGIN_ID",
          "INCORRECT_PHONE_NUMBER",
          "INCORRECT_PASSWORD",
          "INACTIVE_SUBSCRIPTION",
          "THROTTLING",
          "INELIGIBLE",
          "APP_UPDATE_REQUIRED",
          "UNKNOWN_ERROR",
          "ACCOUNT_PASSWORD_NOT_SET"
        )
    )

    /**
     * Searches all constants by rawValue, e.g. "THROTTLING" gives THROTTLING, while a new or
     * differently cased value such as "throttling" gives UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): InputKind = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
