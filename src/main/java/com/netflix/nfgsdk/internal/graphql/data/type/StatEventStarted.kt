/*
 * Maps the GraphQL enum NGPSocialExperience onto NONE, NATIVE and WEBVIEW, and adds UNKNOWN__ for
 * values outside that list.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class StatEventStarted(
  val rawValue: String
) {
    NONE("NONE"),
    NATIVE("NATIVE"),
    WEBVIEW("WEBVIEW"),
    /**
     * fromRawValue falls back to this for any unmatched string; for example, "native" in lowercase
     * gives UNKNOWN__, because matching is exact and case-sensitive.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeObject: EnumType = EnumType("NGPSocialExperience", listOf("NONE", "NATIVE",
          "WEBVIEW"))

        /**
          Returns NGPSocialExperience type
         */
        fun type(): EnumType = typeObject

        /**
          Convenience function that returns enum constant for rawValue. If this rawValue is not listed in
          the enum, it will return enum constant for UNKNOWN__.
          */
        fun fromRawValue(rawValue: String): StatEventStarted = entries.find { it.rawValue == rawValue }
          ?: UNKNOWN__
    }
}
