/*
 * The GrowthAction enum of the schema, which a growth context may name. No value of it is named
 * in this client, so every raw value reads as UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class GrowthAction(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("GrowthAction", emptyList())

    fun fromRawValue(rawValue: String): GrowthAction = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
