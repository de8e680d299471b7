/*
 * Mirrors the GraphQL enum `NGPCreateGamingWebSocketAccessTokenReason` as Kotlin constants, each
 * carrying its wire string in rawValue, plus UNKNOWN__ for values the client does not recognize.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class DeviceLocale(
  val rawValue: String
) {
  /**
   * Corresponds to the GraphQL `PASSPORT_INVALID` enum value
   */
  PASSPORT_INVALID("PASSPORT_INVALID"),
  /**
   * Corresponds to the GraphQL `UNEXPECTED_INTERNAL_FAILURE` enum value
   */
  UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
  /**
   * Corresponds to the GraphQL `FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN` enum value
   */
  FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN("FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the three schema values; UNKNOWN__ exists on the client side alone and is left
     * out here.
     */
    val type: EnumType = EnumType("NGPCreateGamingWebSocketAccessTokenReason", listOf("PASSPORT_INVALID", "UNEXPECTED_INTERNAL_FAILURE", "FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN"))

    /**
     * Scans entries for an exact rawValue match, so an unmatched string such as "TIMEOUT" yields
     * UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): DeviceLocale = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
