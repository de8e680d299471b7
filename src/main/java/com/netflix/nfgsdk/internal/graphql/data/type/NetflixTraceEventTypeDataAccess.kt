/*
 * Maps the raw strings of the GraphQL enum NGPAccessDeniedErrorAction to Kotlin constants, one for
 * each action the server can signal when access is denied. The companion's type describes the
 * schema enum, and safeValueOf turns a received string into a constant without throwing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NetflixTraceEventTypeDataAccess(val rawValue: String) {
    /**
     * The session is forcefully logged out
     *
     */
    FORCE_LOGOUT(rawValue = "FORCE_LOGOUT"),
    /**
     * The user should consider logging out
     *
     */
    LOGOUT_SUGGESTED(rawValue = "LOGOUT_SUGGESTED"),
    /**
     * The app version needs to be upgraded
     *
     */
    APP_UPDATE_REQUIRED(rawValue = "APP_UPDATE_REQUIRED"),
    /**
     * The user needs to sign up
     *
     */
    NEEDS_SIGNUP(rawValue = "NEEDS_SIGNUP"),
    /**
     * The profile needs to be selected again
     *
     */
    PROFILE_RESELECTION_REQUIRED(rawValue = "PROFILE_RESELECTION_REQUIRED"),
    /**
     * The game has been sunset
     *
     */
    GAME_SUNSET(rawValue = "GAME_SUNSET"),
    /**
     * Player is banned from playing games
     *
     */
    PROFILE_BANNED(rawValue = "PROFILE_BANNED"),
    /**
     * Player is suspended from playing games
     *
     */
    PROFILE_SUSPENDED(rawValue = "PROFILE_SUSPENDED"),
    /**
     * Player has been warned
     *
     */
    PROFILE_WARNED(rawValue = "PROFILE_WARNED"),
    /**
     * Auto generated constant for unknown enum values
     *
     */
    UNKNOWN__("UNKNOWN__")
    ;

    /** The action's code, as the access check hands it to StatusMapper.fromAccessCode. */
    fun value(): String = rawValue

    companion object {
        /**
         * Lists only the nine schema values. UNKNOWN__ is left out because it is a fallback for
         * unrecognised input, not a value in the schema.
         */
        val type: EnumType = EnumType(name = "NGPAccessDeniedErrorAction", values = listOf("FORCE_LOGOUT", "LOGOUT_SUGGESTED", "APP_UPDATE_REQUIRED", "NEEDS_SIGNUP", "PROFILE_RESELECTION_REQUIRED", "GAME_SUNSET", "PROFILE_BANNED", "PROFILE_SUSPENDED", "PROFILE_WARNED"))

        /**
         * Scans entries in declaration order for an exact, case-sensitive match. "PROFILE_BANNED"
         * gives PROFILE_BANNED, while "profile_banned" or a value added to the schema later gives
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): NetflixTraceEventTypeDataAccess = entries.firstOrNull{it.rawValue == rawValue} ?: UNKNOWN__
    }
}
