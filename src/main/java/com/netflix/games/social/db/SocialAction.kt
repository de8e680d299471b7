/*
 * The actions a player takes on another player in the social screens; outcomes and logging are
 * keyed by them.
 */
package com.netflix.games.social.db

enum class SocialAction {
    INVITE,
    INVITE_SENT,
    ACCEPT_INVITE,
    DECLINE_INVITE,
    REMOVE_FRIEND,
    BLOCK,
    UNBLOCK,
    REPORT,
}
