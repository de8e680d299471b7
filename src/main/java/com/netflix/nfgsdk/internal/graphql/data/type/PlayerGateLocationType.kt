/*
 * The schema enum NGPPlayerGateLocation: where the player gate is shown. UNKNOWN__ catches a raw
 * value this client does not know.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class PlayerGateLocationType(public val rawValue: String) {
  PRIVACY_POLICY("PRIVACY_POLICY"),
  SDK_HELP_PAGE("SDK_HELP_PAGE"),
  LEARN_MORE_PAGE("LEARN_MORE_PAGE"),
  IN_GAME_MENU("IN_GAME_MENU"),
  SIGN_UP("SIGN_UP"),
  SIGN_IN("SIGN_IN"),
  RESET_PASSWORD("RESET_PASSWORD"),
  APP_OPEN("APP_OPEN"),
  API_INITIATED("API_INITIATED"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("NGPPlayerGateLocation", entries.filter { it != UNKNOWN__ }.map { it.rawValue })

    public fun safeValueOf(rawValue: String): PlayerGateLocationType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
