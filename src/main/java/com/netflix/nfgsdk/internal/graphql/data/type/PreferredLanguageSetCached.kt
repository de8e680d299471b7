/*
 * Maps a GraphQL enum to Kotlin constants, each carrying the exact raw string used on the wire.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class PreferredLanguageSetCached(
  val rawValue: String
) {
  PRIVACY_POLICY("PRIVACY_POLICY"),
  SDK_HELP_PAGE("SDK_HELP_PAGE"),
  LEARN_MORE_PAGE("LEARN_MORE_PAGE"),
  IN_GAME_MENU("IN_GAME_MENU"),
  SIGN_UP("SIGN_UP"),
  SIGN_IN("SIGN_IN"),
  RESET_PASSWORD("RESET_PASSWORD"),
  APP_OPEN("APP_OPEN"),
  UNKNOWN__("UNKNOWN__");

  companion object Selections {
    /**
     * Lists only the values the server knows, so UNKNOWN__ stays client-side as the fallback.
     * fromValue scans the entries for an exact rawValue match: "SIGN_IN" gives SIGN_IN, but
     * "sign_in" gives UNKNOWN__.
     */
    val type: EnumType = EnumType(
      "NGPPlayerGateLocation", listOf("PRIVACY_POLICY",
          "SDK_HELP_PAGE",
          "LEARN_MORE_PAGE",
          "IN_GAME_MENU",
          "SIGN_UP",
          "SIGN_IN",
          "RESET_PASSWORD",
          "APP_OPEN")
    )

    // Values not known to this client map to UNKNOWN__.
    fun fromValue(`value`: String): PreferredLanguageSetCached = entries.find { it.rawValue == value } ?: UNKNOWN__
  }
}
