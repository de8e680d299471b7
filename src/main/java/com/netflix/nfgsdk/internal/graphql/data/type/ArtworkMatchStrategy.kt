/*
 * Maps the ArtworkMatchStrategy enum, how an artwork's size is matched to the requested dimension,
 * between schema strings and Kotlin constants; no request of the SDK names a value, so only the
 * fallback constant stands.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ArtworkMatchStrategy(val rawValue: String) {
    /* Constant for unknown enum values */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type = EnumType("ArtworkMatchStrategy", emptyList())

        fun safeValueOf(rawValue: String): ArtworkMatchStrategy = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
