/*
 * Maps raw GraphQL enum strings to constants, with UNKNOWN__ catching any unlisted string; the
 * schema descriptor omits UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ServerError(val rawValue: String) {
  N_GAMES("N_GAMES"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {

    val type: EnumType = EnumType(name = "ArtworkContentBranding", values = listOf("N_GAMES"))

    fun fromRawValue(rawValue: String) = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
