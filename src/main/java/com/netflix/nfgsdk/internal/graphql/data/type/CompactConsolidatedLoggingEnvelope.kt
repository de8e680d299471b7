/*
 * Mirrors a GraphQL enum as Kotlin constants that keep the server's string as rawValue;
 * safeValueOf maps incoming strings to constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

// Enum: NGPFriendship_FriendshipStatus
enum class CompactConsolidatedLoggingEnvelope(val rawValue: String) {
  NONE("NONE"),

  FRIENDS("FRIENDS"),

  SENT_FRIEND_INVITE("SENT_FRIEND_INVITE"),

  RECEIVED_FRIEND_INVITE("RECEIVED_FRIEND_INVITE"),

  /**
   * UNKNOWN__ is not in the schema list below; it only serves as the fallback for unrecognised
   * strings.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val enumType: EnumType

    init {
      enumType = EnumType("NGPFriendship_FriendshipStatus", listOf(
          "NONE",
          "FRIENDS",
          "SENT_FRIEND_INVITE",
          "RECEIVED_FRIEND_INVITE"))}

    fun type(): EnumType = enumType

    fun getType(): EnumType = type()

    /**
     * Linear search by rawValue: "FRIENDS" yields FRIENDS, while "friends" or any unlisted string
     * yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CompactConsolidatedLoggingEnvelope = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
