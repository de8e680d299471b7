/*
 * Maps raw GraphQL namespace strings to constants and exposes the schema enum descriptor, which
 * lists all constants except UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class SeveredForVppa(val rawValue: String) {
  SOCIAL("SOCIAL"),
  OAUTH_LOGIN("OAUTH_LOGIN"),
  GUEST("GUEST"),
  KIDS_GAME("KIDS_GAME"),
  BACKTRACE_ATTACHMENT("BACKTRACE_ATTACHMENT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {

    val type: EnumType = EnumType(
      name = "NGPFeature_Namespace",
      values = listOf(
        "SOCIAL",
        "OAUTH_LOGIN",
        "GUEST",
        "KIDS_GAME",
        "BACKTRACE_ATTACHMENT",
      ),
    )

    /**
     * Exact string match over entries: "GUEST" yields GUEST, and anything unlisted, including an
     * empty string, yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String) = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
