/*
 * The image formats an artwork request may ask for (the format and formats fields of the
 * ArtworkParams input, described by EventSender). Only the values the SDK sends are listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

enum class ImageFormat(val rawValue: String) {
    WEBP("WEBP"),
    JPG("JPG"),
    /* Constant for unknown enum values */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        fun safeValueOf(rawValue: String): ImageFormat = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
