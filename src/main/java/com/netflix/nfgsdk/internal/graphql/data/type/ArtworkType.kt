/*
 * Maps the ArtworkType enum, the kind of artwork an ArtworkParams input asks for, between schema
 * strings and Kotlin constants; the constants are the kinds the SDK's artwork requests name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ArtworkType(val rawValue: String) {
    BILLBOARD("BILLBOARD"),
    BOXSHOT("BOXSHOT"),
    GAME_BILLBOARD("GAME_BILLBOARD"),
    SDP("SDP"),
    THUMBNAIL("THUMBNAIL"),
    /* Constant for unknown enum values */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type = EnumType("ArtworkType", listOf("BILLBOARD", "BOXSHOT", "GAME_BILLBOARD", "SDP", "THUMBNAIL"))

        fun safeValueOf(rawValue: String): ArtworkType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
