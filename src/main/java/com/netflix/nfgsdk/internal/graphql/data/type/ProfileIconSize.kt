/*
 * The ProfileIconSize enum of the schema: the square size a profile's icon image is asked in. A
 * raw value this client does not know reads as UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ProfileIconSize(val rawValue: String) {
  SQUARE_32("SQUARE_32"),
  SQUARE_64("SQUARE_64"),
  SQUARE_100("SQUARE_100"),
  SQUARE_200("SQUARE_200"),
  SQUARE_320("SQUARE_320"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ProfileIconSize", listOf("SQUARE_32", "SQUARE_64", "SQUARE_100", "SQUARE_200", "SQUARE_320"))

    fun safeValueOf(rawValue: String): ProfileIconSize = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
