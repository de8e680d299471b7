/*
 * Maps raw strings of a GraphQL enum to Kotlin constants and publishes its schema descriptor;
 * safeValueOf decodes them without throwing on values the client does not know.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class ComposeViewOverlayManager(val rawValue: String) {
    STEERING_LOADING_BACKGROUND("STEERING_LOADING_BACKGROUND"),
    PERKS("PERKS"),
    SPECIAL_BILLBOARD_SPEEDY_INTRO("SPECIAL_BILLBOARD_SPEEDY_INTRO"),
    SPECIAL_BILLBOARD_EXTRA_SPECIAL("SPECIAL_BILLBOARD_EXTRA_SPECIAL"),
    SPECIAL_BILLBOARD_NO_INTRO("SPECIAL_BILLBOARD_NO_INTRO"),
    /**
     * Constant for raw values that match no other entry
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists schema values only, so UNKNOWN__ is left out.
         */
        @JvmField
        val type: EnumType = EnumType(
            name = "ArtworkIdentifier",
            values = listOf(
                "STEERING_LOADING_BACKGROUND",
                "PERKS",
                "SPECIAL_BILLBOARD_SPEEDY_INTRO",
                "SPECIAL_BILLBOARD_EXTRA_SPECIAL",
                "SPECIAL_BILLBOARD_NO_INTRO"
            )
        )

        /**
         * Exact, case-sensitive match over entries: "PERKS" yields PERKS, "perks" yields
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ComposeViewOverlayManager = entries.find { it.rawValue == rawValue
                } ?: UNKNOWN__
    }
}
