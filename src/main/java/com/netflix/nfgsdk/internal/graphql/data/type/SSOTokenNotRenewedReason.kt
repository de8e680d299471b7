/*
 * Why the service did not renew an SSO token (the reason field of SSOTokenNotRenewed). The tree
 * names none of the schema's values, so every reason the server sends reads as UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class SSOTokenNotRenewedReason(val rawValue: String) {
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  fun rawValue(): String = rawValue

  companion object {
    val type: EnumType = EnumType("SSOTokenNotRenewedReason", emptyList())

    fun safeValueOf(rawValue: String): SSOTokenNotRenewedReason = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
