/*
 * Maps raw presence app type strings to enum constants; any string that matches no listed constant
 * becomes UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class PresenceAppType(
  val rawValue: String,
) {
  GAME("GAME"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema value list names only GAME, so UNKNOWN__ exists only on the Kotlin side.
     */
    private val type: EnumType = EnumType("NGPPresence_AppType", listOf(
        "GAME"
    ))

    fun typeDefinition(): EnumType = type

    fun safeValueOf(rawValue: String): PresenceAppType = entries.find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
