/*
 * Maps raw values of the GraphQL enum NGPHomeExperience to Kotlin constants and exposes an Apollo
 * EnumType descriptor listing its known values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class LoggerInitialized(
  val eventType: String
) {
  OFFLINE_MENU("OFFLINE_MENU"),
  DISCOVERY_HOME("DISCOVERY_HOME"),

  /**
   * UNKNOWN__ is left out of the enumType value list, so it never appears as a schema value.
   */
  UNKNOWN__("UNKNOWN__");
  companion object {
    private val enumType = EnumType(
      "NGPHomeExperience",
      listOf(
        "OFFLINE_MENU",
        "DISCOVERY_HOME"
      )
    )

    // Falls back to UNKNOWN__ for values this client does not know about
    fun safeValueOf(rawValue: String): LoggerInitialized {
      // Scans entries linearly, so an unrecognized string never throws.
      return entries.firstOrNull { it.eventType == rawValue } ?: UNKNOWN__
    }
    fun type() = enumType
  }
}
