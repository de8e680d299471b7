/*
 * Translates social relationship, player-list and visibility values into analytics enums, and
 * builds a SocialDbRecord of one player's friendship and presence. The relationship, list-type and
 * visibility mappings are when expressions with no else branch. Adding a new case to
 * SocialRelationship, PlayerListType or OnlineVisibilitySetting therefore stops compilation here
 * until that case is mapped.
 */
@file:JvmName("SocialAnalyticsMapper")

package com.netflix.games.social.analytics

import com.netflix.cl.model.AppView
import com.netflix.cl.model.game.FriendshipStatus
import com.netflix.cl.model.game.GamePlayerList
import com.netflix.cl.model.game.PresenceStatus
import com.netflix.cl.model.game.SocialDbRecord
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.playerlist.PlayerListType
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.PlayerPresence
import com.netflix.games.social.ui.models.SocialPlayer

/**
 * Maps social models to analytics values.
 */
fun toAppView(relationship: SocialRelationship): AppView =
    when (relationship) {
        // NONE, SUGGESTED and OUTGOING_INVITE all share the outgoing-request view. Only incoming
        // and mutual invites use the incoming view.
        SocialRelationship.NONE -> AppView.outgoingFriendRequest
        SocialRelationship.SUGGESTED -> AppView.outgoingFriendRequest
        SocialRelationship.OUTGOING_INVITE -> AppView.outgoingFriendRequest
        SocialRelationship.INCOMING_INVITE -> AppView.incomingFriendRequest
        // A mutual invite is grouped with incoming ones, which matches toDbRecord, where it also
        // becomes inviteReceived.
        SocialRelationship.MUTUAL_INVITE -> AppView.incomingFriendRequest
        SocialRelationship.CONNECTED -> AppView.connectedPlayer
        SocialRelationship.BLOCKED -> AppView.blockPlayer
    }

fun toGamePlayerList(playerListType: PlayerListType): GamePlayerList =
    when (playerListType) {
        PlayerListType.IncomingInvite -> GamePlayerList.incomingFriendRequestsList
        PlayerListType.MyFriend -> GamePlayerList.friendsList
        PlayerListType.SuggestedFriend -> GamePlayerList.suggestedFriendsList
        PlayerListType.BlockedPlayer -> GamePlayerList.blockedPlayerList
    }

fun toAppView(onlineVisibilitySetting: OnlineVisibilitySetting): AppView =
    when (onlineVisibilitySetting) {
        OnlineVisibilitySetting.ONLY_YOU -> AppView.socialOnlineVisibilitySelfOnlyButton
        OnlineVisibilitySetting.ONLY_FRIENDS -> AppView.socialOnlineVisibilityFriendsOnlyButton
    }

/**
 * friendUcid is passed in separately rather than read from the player, and it goes first in the
 * record. player.playerId is placed third.
 */
fun toDbRecord(player: SocialPlayer, friendUcid: String): SocialDbRecord {
    return SocialDbRecord(
        friendUcid,
        when (player.relationship) {
            // Seven relationships collapse into five statuses: NONE and SUGGESTED both become
            // notConnected, and MUTUAL_INVITE becomes inviteReceived.
            SocialRelationship.NONE -> FriendshipStatus.notConnected
            SocialRelationship.SUGGESTED -> FriendshipStatus.notConnected
            SocialRelationship.OUTGOING_INVITE -> FriendshipStatus.inviteSent
            SocialRelationship.INCOMING_INVITE -> FriendshipStatus.inviteReceived
            SocialRelationship.MUTUAL_INVITE -> FriendshipStatus.inviteReceived
            SocialRelationship.CONNECTED -> FriendshipStatus.connected
            SocialRelationship.BLOCKED -> FriendshipStatus.blocked
        },
        player.playerId,
        when (player.presence) {
            // Only Available counts as online. Away and every other presence value, caught by the
            // else branch, report notAvailable.
            PlayerPresence.Available -> PresenceStatus.online
            PlayerPresence.Away -> PresenceStatus.notAvailable
            else -> PresenceStatus.notAvailable
        },
        player.gameTitle,
    )
}
