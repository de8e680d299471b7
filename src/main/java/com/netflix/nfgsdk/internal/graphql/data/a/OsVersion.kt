/*
 * Mirrors the GraphQL enum ProfileAvatarDimension as Kotlin constants. Each constant carries its
 * exact schema string in rawValue. The companion exposes the schema type and a lookup that maps a
 * server string back to a constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.EnumType

enum class OsVersion(val rawValue: String) {

    AVATAR_SIZE_32("AVATAR_SIZE_32"),

    AVATAR_SIZE_34("AVATAR_SIZE_34"),

    AVATAR_SIZE_50("AVATAR_SIZE_50"),

    AVATAR_SIZE_52("AVATAR_SIZE_52"),

    AVATAR_SIZE_56("AVATAR_SIZE_56"),

    AVATAR_SIZE_64("AVATAR_SIZE_64"),

    AVATAR_SIZE_66("AVATAR_SIZE_66"),

    AVATAR_SIZE_80("AVATAR_SIZE_80"),

    AVATAR_SIZE_100("AVATAR_SIZE_100"),

    AVATAR_SIZE_104("AVATAR_SIZE_104"),

    AVATAR_SIZE_112("AVATAR_SIZE_112"),

    AVATAR_SIZE_116("AVATAR_SIZE_116"),

    AVATAR_SIZE_160("AVATAR_SIZE_160"),

    AVATAR_SIZE_190("AVATAR_SIZE_190"),

    AVATAR_SIZE_200("AVATAR_SIZE_200"),

    AVATAR_SIZE_310("AVATAR_SIZE_310"),

    AVATAR_SIZE_320("AVATAR_SIZE_320"),

    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {

        /**
         * Schema descriptor naming the GraphQL enum that these constants belong to.
         */
        val type: EnumType = EnumType("ProfileAvatarDimension")

        /**
         * Falls back to UNKNOWN__ when no constant has the given raw value.
         */
        fun safeValueOf(rawValue: String): OsVersion  {
            // Scans all constants for an exact, case-sensitive rawValue match, so "AVATAR_SIZE_64"
            // yields AVATAR_SIZE_64, while an unlisted string such as "AVATAR_SIZE_48" yields
            // UNKNOWN__ instead of throwing.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
