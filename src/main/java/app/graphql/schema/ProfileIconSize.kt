package app.graphql.schema

import com.apollographql.apollo3.api.EnumType

/**
 * The size a profile icon is asked for (profileIcon(input: { size })); the operations ask for
 * SQUARE_320.
 */
enum class ProfileIconSize(
  val rawValue: String,
) {
  SQUARE_320("SQUARE_320"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ProfileIconSize", listOf("SQUARE_320"))

    fun safeValueOf(rawValue: String): ProfileIconSize = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
