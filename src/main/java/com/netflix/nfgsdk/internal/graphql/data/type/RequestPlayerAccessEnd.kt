/*
 * Maps the raw strings of a GraphQL login-failure enum to Kotlin constants, with UNKNOWN__
 * absorbing any value the client does not list, so new server values never break parsing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The cause of NGP/SSO login failure.
 *
 */
enum class RequestPlayerAccessEnd(val rawValue: String) {
  /**
   * Ineligible
   */
  INELIGIBLE("INELIGIBLE"),
  /**
   * An app update is required in order to be able to login into NGP/SSO
   */
  APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
  /**
   * SSO token in the request is no longer valid
   */
  TOKEN_INVALID("TOKEN_INVALID"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema value list leaves out UNKNOWN__, which exists only on the Kotlin side.
     */
    val type: EnumType = EnumType(
      name = "NGPSSOLoginFailureCause",
      values = listOf("INELIGIBLE", "APP_UPDATE_REQUIRED", "TOKEN_INVALID")
    )

    /**
     * Matching is exact and case-sensitive: "TOKEN_INVALID" yields TOKEN_INVALID, while
     * "token_invalid" or any unlisted string yields UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): RequestPlayerAccessEnd = entries.firstOrNull { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
