/*
 * The scope an auto-login token is created for (the TokenScope! variable of createAutoLoginToken).
 * Only the value that the SDK's callers pass is listed; any other server value reads as UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class TokenScope(val rawValue: String) {
  WEBVIEW_MOBILE_GAME("WEBVIEW_MOBILE_GAME"),
  ACCOUNT_LITE_SESSION_TRANSFER("ACCOUNT_LITE_SESSION_TRANSFER"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("TokenScope", listOf("WEBVIEW_MOBILE_GAME", "ACCOUNT_LITE_SESSION_TRANSFER"))

    fun safeValueOf(rawValue: String): TokenScope = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
