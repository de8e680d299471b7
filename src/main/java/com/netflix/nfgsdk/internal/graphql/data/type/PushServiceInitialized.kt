/*
 * Maps the GraphQL enum NGPLimitsExceededErrorType to Kotlin constants, with a fallback for values
 * that the client does not know.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class PushServiceInitialized(val rawValue: String) {
    ONLINE_SLOTS_EXCEEDED("ONLINE_SLOTS_EXCEEDED"),
    TOKENS_EXCEEDED("TOKENS_EXCEEDED"),
    NO_SLOTS_AVAILABLE("NO_SLOTS_AVAILABLE"),
    /**
     * UNKNOWN__ exists only on the client: it is left out of the schema value list below and
     * catches any raw string that matches no other constant.
     */
    UNKNOWN__("UNKNOWN__");

    fun rawValue(): String = rawValue

    companion object {
        val type: EnumType = EnumType("NGPLimitsExceededErrorType", listOf(
            "ONLINE_SLOTS_EXCEEDED","TOKENS_EXCEEDED","NO_SLOTS_AVAILABLE"))
        /**
         * Searches the entries in order with a case-sensitive match. For example,
         * "TOKENS_EXCEEDED" gives TOKENS_EXCEEDED, while "tokens_exceeded" matches nothing and
         * gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): PushServiceInitialized = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }

}
