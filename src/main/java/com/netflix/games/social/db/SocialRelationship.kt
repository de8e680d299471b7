/*
 * The relation of another player to the current profile, as the social database stores it and the
 * screens show it.
 */
package com.netflix.games.social.db

enum class SocialRelationship {
    NONE,
    SUGGESTED,
    OUTGOING_INVITE,
    INCOMING_INVITE,
    MUTUAL_INVITE,
    CONNECTED,
    BLOCKED,
}
