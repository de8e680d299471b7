/*
 * Other names under which the social fragment selections type their fields: the friendship
 * object (NGPFriendship_Friendship, described by WiredConnection), and the social evidence
 * object and its type enum (NGPSocial_Evidence and NGPSocial_EvidenceType, described by
 * NavigationLevel and WebViewGameplayEvent).
 */
package com.netflix.nfgsdk.internal.graphql.data.type

typealias Friendship = WiredConnection
typealias SocialEvidenceType = NavigationLevel
typealias SocialEvidenceKind = WebViewGameplayEvent

// The names under which the player selections (selections/CurrentPlayerSelections and its .2 and
// .3, PlayersSelections, NgpPlayerQuery, NgpPlayersSelections, fragment/b/ProfileIconFragment)
// type their fields; each stands for the holder that another file gives the same field.
typealias Player = PreferredLanguageReset
typealias CurrentPlayerResult = MobileConnection
typealias Block = SocialListFriendsEnd
typealias FriendshipInvitation = Closed
typealias PlayerHandle = UPIHandle
typealias ProfileIconResult = ZenvaDexWriteRequest
typealias NGPPlayerResult = SocialGetPresenceEnd
typealias PlayerPresence = ExperimentationPlayerConfigGetError
typealias PresenceApp = NGPPresenceAppType
typealias LocalizedStringType = LocalizedString
