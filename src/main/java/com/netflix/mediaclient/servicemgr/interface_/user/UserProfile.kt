package com.netflix.mediaclient.servicemgr.interface_.user

import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/**
 * Gamer, handle, logging and handle-configuration values can be filled in after the profile exists.
 */
interface UserProfile {
    val profileGuid: String
    val profileName: String?
    val isPrimaryProfile: Boolean
    val avatarUrl: String?
    var loggingId: String?
    val isProfilePinLocked: Boolean
    val isKidsProfile: Boolean
    val primaryLanguage: String?

    val ucid: String?

    /** Full handle for game profile */
    var fullHandle: String?
    /** Gamer profile ID */
    var gamerProfileId: String?
    /** Access token of the gamer profile */
    var gamerAccessToken: String?
    /** The name (handle) configuration */
    var handleConfiguration: HandleConfiguration?
    var gamePreferredLanguage: String?
    val gameDefaultLanguage: String?
    val membershipStatus: MembershipStatus?
}
