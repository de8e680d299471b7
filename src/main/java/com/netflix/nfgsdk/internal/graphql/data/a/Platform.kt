/*
 * Maps the enum NGPLimitsExceededErrorType to Kotlin constants that carry their schema strings in
 * rawValue. Nested holders add descriptors for the NGPProfileSwitchFailure object and for the
 * delete-slot and fetch-slot outcome unions.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.UnionType

enum class Platform(val rawValue: String) {
    ONLINE_SLOTS_EXCEEDED("ONLINE_SLOTS_EXCEEDED"),
    TOKENS_EXCEEDED("TOKENS_EXCEEDED"),
    NO_SLOTS_AVAILABLE("NO_SLOTS_AVAILABLE"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    /**
     * The companion names only the object type NGPProfileSwitchFailure and lists no interfaces.
     */
    class ErrorReporter {

        companion object {

            val type: ObjectType = ObjectType(
                name = "NGPProfileSwitchFailure",
            )
        }
    }

    class LocalLogger {

        companion object {

            /**
             * Has four possible members: DeleteSlotResult, ContextType, DeleteSlotError and
             * SlotOutcomeError.
             */
            val type: UnionType = UnionType(
                name = "NGPProgress_DeleteSlotOutcome",
                DeleteSlotResult.type,
                ContextType.type,
                DeleteSlotError.type,
                SlotOutcomeError.type,
            )
        }
    }

    class PlatformImpl {

        companion object {

            /**
             * Shares ContextType and SlotOutcomeError with the delete-slot union, but uses
             * FetchSlotResult and has no DeleteSlotError.
             */
            val type: UnionType = UnionType(
                name = "NGPProgress_FetchSlotOutcome",
                FetchSlotResult.type,
                ContextType.type,
                SlotOutcomeError.type,
            )
        }
    }

    companion object {

        val type: EnumType = EnumType("NGPLimitsExceededErrorType")

        /**
         * Falls back to UNKNOWN__ when no constant has the given raw value.
         */
        fun safeValueOf(rawValue: String): Platform  {
            // Requires an exact, case-sensitive rawValue match. Any unlisted string becomes
            // UNKNOWN__, whereas valueOf would throw IllegalArgumentException.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
