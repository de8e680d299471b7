/*
 * Maps the AcquisitionIcon GraphQL enum onto Kotlin constants, with UNKNOWN__ as the fallback for
 * unrecognized raw values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

public enum class AcquisitionIcon(
  public val rawValue: String,
) {
  JOYSTICK("JOYSTICK"),
  PLAY("PLAY"),
  CREDIT_CARD("CREDIT_CARD"),
  CIRCLE_SLASH("CIRCLE_SLASH"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * UNKNOWN__ is absent here because only the four schema values are listed.
     */
    @get:JvmName("typeProperty")
    public val type: EnumType = EnumType("AcquisitionIcon", listOf("JOYSTICK", "PLAY", "CREDIT_CARD",
        "CIRCLE_SLASH"))

    public fun getType(): EnumType = type

    /**
     * Scans values() for a matching rawValue; "PLAY" gives PLAY, while any other string gives
     * UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): AcquisitionIcon = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
