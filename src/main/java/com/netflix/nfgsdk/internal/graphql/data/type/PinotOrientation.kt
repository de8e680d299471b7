/*
 * Maps the PinotOrientation schema enum to Kotlin values, with a fallback entry for unknown
 * strings.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class PinotOrientation(
  public val rawValue: String,
) {
  LANDSCAPE("LANDSCAPE"),
  PORTRAIT("PORTRAIT"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * Only the two real values go into the schema type; UNKNOWN__ exists only on the client.
     */
    public val type: EnumType = EnumType("PinotOrientation", listOf("LANDSCAPE", "PORTRAIT"))

    /**
     * Scans the entries by raw string, so an unlisted value such as "SQUARE" yields UNKNOWN__
     * instead of throwing.
     */
    public fun safeValueOf(rawValue: String): PinotOrientation = PinotOrientation.entries.firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
