/*
 * Maps the NGPSocial_EvidenceType schema enum. fromRawValue returns UNKNOWN__ for any string other
 * than the listed rawValues.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class WebViewGameplayEvent private constructor(
  val rawValue: String
) {
  SAME_ACCOUNT("SAME_ACCOUNT"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("NGPSocial_EvidenceType", listOf("SAME_ACCOUNT"))

    fun fromRawValue(rawValue: String): WebViewGameplayEvent =
      entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
