package com.netflix.mediaclient.servicemgr.interface_.user

/**
 * The read-only properties below change only through the matching set methods, so gamer, handle,
 * logging and ucid values can be filled in after the profile exists.
 */
interface UserProfile {
    val profileGuid: String
    val profileName: String
    val isPrimaryProfile: Boolean
    val avatarUrl: String?
    val loggingId: String?
    val isProfilePinLocked: Boolean
    val isKidsProfile: Boolean
    val primaryLanguage: String?

    val ucid: String?

    /** Full handle for game profile */
    val fullHandle: String?
    /** Gamer profile ID */
    val gamerProfileId: String?
    /** Access token of the gamer profile */
    val gamerAccessToken: String?
    /** The name (handle) configuration */
    val handleConfiguration: HandleConfiguration?
    fun setGamerAccessToken(value: String?)
    fun setGamerProfileId(value: String?)
    fun setFullHandle(value: String?)
    fun setUcid(value: String?)

    /** See [loggingId] */
    fun setLoggingId(value: String?)
    fun setHandleConfiguration(value: HandleConfiguration?)
}
