package app.graphql.schema

import com.apollographql.apollo3.api.EnumType

/**
 * The release status of the current platform game (ngpReleaseStatus): a suspended game is
 * refused, a shipping one is released.
 */
enum class ReleaseStatus(
  val rawValue: String,
) {
  SUSPENDED("SUSPENDED"),
  NOW_SHIPPING("NOW_SHIPPING"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("NGPReleaseStatus", listOf("SUSPENDED", "NOW_SHIPPING"))

    fun safeValueOf(rawValue: String): ReleaseStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
