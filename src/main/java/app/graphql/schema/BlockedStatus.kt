package app.graphql.schema

import com.apollographql.apollo3.api.EnumType

/**
 * The GraphQL enum NGPPlayerPrivacy_BlockStatus: whether the current player blocked another.
 */
enum class BlockedStatus(
  val rawValue: String,
) {
  NONE("NONE"),
  BLOCKED("BLOCKED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("NGPPlayerPrivacy_BlockStatus", listOf("NONE", "BLOCKED"))

    fun safeValueOf(rawValue: String): BlockedStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
