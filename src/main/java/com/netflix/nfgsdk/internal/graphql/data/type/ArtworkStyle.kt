/*
 * The artwork styles an artwork request may ask for in its features (ArtworkFeaturesInput).
 * Only the values the SDK sends are listed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

enum class ArtworkStyle(val rawValue: String) {
    STORY_ART("STORY_ART"),
    STILL("STILL"),
    /* Constant for unknown enum values */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        fun safeValueOf(rawValue: String): ArtworkStyle = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
