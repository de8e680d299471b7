/*
 * Lists the navigation targets after login, decoded from raw strings by safeValueOf with UNKNOWN__
 * as the fallback.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class PostLoginNavigation(
  val rawValue: String,
) {
  NONE("NONE"),
  PROFILE_GATE("PROFILE_GATE"),
  DISCOVERY_HOME("DISCOVERY_HOME"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val type: EnumType = EnumType("NGPPostLoginNavigation", listOf(
        "NONE",
        "PROFILE_GATE",
        "DISCOVERY_HOME"
    ))

    fun typeDefinition(): EnumType = type

    /**
     * Matching is exact and case-sensitive: "PROFILE_GATE" gives PROFILE_GATE, while
     * "profile_gate" or any unlisted value gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PostLoginNavigation = entries.find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
