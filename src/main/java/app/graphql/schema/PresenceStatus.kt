/*
 * Maps the raw presence strings ONLINE and OFFLINE to constants, with UNKNOWN__ for anything else.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.EnumType

/**
 * The GraphQL enum NGPPresence_Status: whether a player is online.
 */
enum class PresenceStatus(
  val rawValue: String,
) {
  ONLINE("ONLINE"),
  OFFLINE("OFFLINE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("NGPPresence_Status", listOf("ONLINE", "OFFLINE"))

    /**
     * For example, "AWAY" or an empty string gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PresenceStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
