/*
 * Maps the ArtworkScaleStrategy enum, how an artwork is scaled to the requested dimension, between
 * schema strings and Kotlin constants; no request of the SDK names a value, so only the fallback
 * constant stands.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ArtworkScaleStrategy(val rawValue: String) {
    /* Constant for unknown enum values */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type = EnumType("ArtworkScaleStrategy", emptyList())

        fun safeValueOf(rawValue: String): ArtworkScaleStrategy = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
