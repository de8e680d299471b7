/*
 * Maps a GraphQL enum to Kotlin constants, and fromRawValue turns a server string into one of
 * them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class NGPGuestTransferExperience(public val rawValue: String) {
  MERGEABLE("MERGEABLE"),
  UNMERGEABLE("UNMERGEABLE"),
  /**
   * Not a schema value: it catches any raw string that matches neither known constant.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * Lists only the two schema values and leaves UNKNOWN__ out.
     */
    public val type: EnumType = EnumType("NGPGuestTransferExperience", listOf("MERGEABLE", "UNMERGEABLE"))

    /** Falls back to UNKNOWN__ for raw values this client does not know. */
    public fun fromRawValue(rawValue: String): NGPGuestTransferExperience = entries.firstOrNull {
      // The match is exact, so "MERGEABLE" gives MERGEABLE and "mergeable" gives UNKNOWN__.
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
