/*
 * Maps the PinotBackgroundKind enum between schema strings and Kotlin constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class AchievementMetadata(val rawValue: String) {
    /* Standard radial gradient. */
    STANDARD_RADIAL_GRADIENT("STANDARD_RADIAL_GRADIENT"),
    /* Constant for unknown enum values */
    UNKNOWN__("UNKNOWN__"),
    ;
    companion object {
        /**
         * UNKNOWN__ is left out of this list because only STANDARD_RADIAL_GRADIENT is a schema
         * value.
         */
        @JvmField
        val type = EnumType("PinotBackgroundKind", listOf(
            "STANDARD_RADIAL_GRADIENT"))
        /**
         * A linear scan over values(); for example "STANDARD_RADIAL_GRADIENT" matches its
         * constant, while any unlisted string falls back to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): AchievementMetadata = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
