/*
 * A player's presence: the player, online or offline, and the app the player is in (if any).
 */
package com.netflix.games.social

data class PresenceInfo(val playerId: String, val status: PresenceStatus, val appId: String?)

/** The presence lookup of one player: its info, or the error that stood in its way. */
data class PresenceInfoResult(val info: PresenceInfo?, val error: com.netflix.games.Error?)
