/*
 * Maps the raw strings of the GraphQL enum AppVersionState to Kotlin constants. The values say
 * whether the app is newly installed, just upgraded or in its normal state.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NoConnectionError(val rawValue: String) {
    /**
     * User upgraded app to a new version.
     *
     */
    APP_UPDATED(rawValue = "APP_UPDATED"),
    /**
     * Client has just been installed on the device.
     *
     */
    NEW_INSTALL(rawValue = "NEW_INSTALL"),
    /**
     * Normal app version state.
     *
     */
    NORMAL(rawValue = "NORMAL"),
    /**
     * Auto generated constant for unknown enum values
     *
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType(name = "AppVersionState", values = listOf("APP_UPDATED", "NEW_INSTALL", "NORMAL"))

        /**
         * Returns the constant whose rawValue matches exactly, so "NEW_INSTALL" gives NEW_INSTALL.
         * Any other string gives UNKNOWN__ instead of throwing.
         */
        fun safeValueOf(rawValue: String): NoConnectionError = entries.firstOrNull{it.rawValue == rawValue} ?: UNKNOWN__
    }
}
