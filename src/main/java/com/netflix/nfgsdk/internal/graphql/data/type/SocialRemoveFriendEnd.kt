/*
 * Maps the GraphQL enum NGPPlayerPrivacy_SettingScope onto Kotlin constants. UNKNOWN__ is added as
 * a fallback and is not among the EnumType's listed values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class SocialRemoveFriendEnd(
  val rawValue: String
) {
    YOU("YOU"),
    FRIENDS("FRIENDS"),
    /**
     * fromRawValue returns this for any unmatched string because matching is exact; for example,
     * "you" in lowercase yields UNKNOWN__, not YOU.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val typeObject: EnumType = EnumType("NGPPlayerPrivacy_SettingScope", listOf("YOU",
          "FRIENDS"))

        /**
          Returns NGPPlayerPrivacy_SettingScope type
         */
        fun type(): EnumType = typeObject

        /**
          Convenience function that returns enum constant for rawValue. If this rawValue is not listed in
          the enum, it will return enum constant for UNKNOWN__.
          */
        fun fromRawValue(rawValue: String): SocialRemoveFriendEnd = entries.find { it.rawValue == rawValue }
          ?: UNKNOWN__
    }
}
