/*
 * Maps the ArtworkThemeSupplemental schema enum to Kotlin, with UNKNOWN__ catching any raw value
 * the enum does not list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class VolleyError private constructor(
  val rawValue: String
) {
  THEMATIC_13("THEMATIC_13"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    @JvmField
    val type: EnumType = EnumType("ArtworkThemeSupplemental", listOf("THEMATIC_13"))

    /**
     * Scans entries linearly. For example, "THEMATIC_13" gives THEMATIC_13, while "X" gives
     * UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): VolleyError =
      entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
