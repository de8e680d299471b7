/*
 * Whether a player is online, as the server's presence says.
 */
package com.netflix.games.social

enum class PresenceStatus {
    ONLINE,
    OFFLINE,
}
