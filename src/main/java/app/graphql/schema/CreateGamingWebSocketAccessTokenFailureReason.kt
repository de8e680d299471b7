/*
 * Maps the failure reasons of the WebSocket-token mutation to Kotlin constants, and UNKNOWN__
 * catches raw values this enum lacks.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.EnumType

/**
 * The GraphQL enum NGPCreateGamingWebSocketAccessTokenReason, with UNKNOWN__ for values this
 * client does not know.
 */
enum class CreateGamingWebSocketAccessTokenFailureReason(
  val rawValue: String,
) {
  PASSPORT_INVALID("PASSPORT_INVALID"),
  UNEXPECTED_INTERNAL_FAILURE("UNEXPECTED_INTERNAL_FAILURE"),
  FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN("FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN"),
  /**
   * UNKNOWN__ is left out of the schema list below and is reached only through the fallback of
   * safeValueOf.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("NGPCreateGamingWebSocketAccessTokenReason",
        listOf("PASSPORT_INVALID", "UNEXPECTED_INTERNAL_FAILURE", "FAILED_TO_CREATE_GAMING_WEBSOCKET_ACCESS_TOKEN"))

    /**
     * Matches rawValue exactly and case-sensitively: "PASSPORT_INVALID" gives PASSPORT_INVALID,
     * and any other string gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CreateGamingWebSocketAccessTokenFailureReason =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
