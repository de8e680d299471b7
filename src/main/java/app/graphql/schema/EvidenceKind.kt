package app.graphql.schema

import com.apollographql.apollo3.api.EnumType

/**
 * The GraphQL enum NGPSocial_EvidenceType: why a player is suggested to another.
 */
enum class EvidenceKind(
  val rawValue: String,
) {
  SAME_ACCOUNT("SAME_ACCOUNT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("NGPSocial_EvidenceType", listOf("SAME_ACCOUNT"))

    fun safeValueOf(rawValue: String): EvidenceKind = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
