/*
 * The section of a social list that a player row stands in: incoming invites, friends, suggested
 * friends or blocked players. Row events carry it for client logging.
 */
package com.netflix.games.social.ui.components.section

enum class SectionType {
    IncomingInvite,
    MyFriend,
    SuggestedFriend,
    BlockedPlayer,
}
