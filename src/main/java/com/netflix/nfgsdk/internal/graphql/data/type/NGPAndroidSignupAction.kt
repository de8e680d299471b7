/*
 * Maps the server's sign-up action strings to enum constants, falling back to UNKNOWN__ for any
 * value this client does not recognise.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NGPAndroidSignupAction(val rawValue: String) {
    WEBVIEW("WEBVIEW"),

    COPY("COPY"),

    DISABLED("DISABLED"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The schema value list leaves out UNKNOWN__, which exists only on the client side.
         */
        val type: EnumType = EnumType(
            name = "NGPAndroidSignupAction",
            values = listOf(
                "WEBVIEW",
                "COPY",
                "DISABLED"
            )
        )

        /**
         * Exact, case-sensitive match on rawValue: "COPY" gives COPY, but "copy" or an unlisted
         * server value gives UNKNOWN__ instead of throwing.
         */
        fun safeValueOf(rawValue: String): NGPAndroidSignupAction = entries.find { it.rawValue == rawValue }
                ?: UNKNOWN__
    }
}
