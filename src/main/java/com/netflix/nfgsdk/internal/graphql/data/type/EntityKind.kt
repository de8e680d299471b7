/*
 * Maps the EntityKind enum, the kinds of entity that an entity treatment says it can show, between
 * schema strings and Kotlin constants; no kind is named by the SDK's requests, so only the fallback
 * constant stands.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class EntityKind(val rawValue: String) {
    /* Constant for unknown enum values */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type = EnumType("EntityKind", emptyList())

        fun safeValueOf(rawValue: String): EntityKind = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
