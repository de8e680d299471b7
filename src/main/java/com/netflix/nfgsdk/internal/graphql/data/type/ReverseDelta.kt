/*
 * Holds the recommendation-reason enum values as Kotlin constants and maps raw strings to them
 * through safeValueOf.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * The reason why the current user is recommended to their friend.
 *
 */
enum class ReverseDelta(val rawValue: String) {
  SAME_ACCOUNT("SAME_ACCOUNT"),
  GAME_INTERACTION("GAME_INTERACTION"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "NGPFriendship_RecommendationReason",
      values = listOf("SAME_ACCOUNT", "GAME_INTERACTION")
    )

    /**
     * Any unlisted raw value, such as a reason added on the server later, falls back to UNKNOWN__
     * instead of failing.
     */
    fun safeValueOf(rawValue: String): ReverseDelta = entries.firstOrNull { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
