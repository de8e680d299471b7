/*
 * Maps raw friendship-status strings to constants, and safeValueOf falls back to UNKNOWN__ for any
 * string outside the four schema values.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.EnumType

/**
 * The GraphQL enum of a player's friendship with the current player (friendship { status }).
 */
enum class FriendshipStatus(
  val rawValue: String,
) {
  NOT_CONNECTED("NOT_CONNECTED"),
  CONNECTED("CONNECTED"),
  INCOMING_FRIEND_REQUEST("INCOMING_FRIEND_REQUEST"),
  OUTGOING_FRIEND_REQUEST("OUTGOING_FRIEND_REQUEST"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("NGPFriendship_Status", listOf("NOT_CONNECTED", "CONNECTED", "INCOMING_FRIEND_REQUEST", "OUTGOING_FRIEND_REQUEST"))

    /**
     * For example, "CONNECTED" gives CONNECTED, while "connected" gives UNKNOWN__ because the
     * match is case-sensitive.
     */
    fun safeValueOf(rawValue: String): FriendshipStatus = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
