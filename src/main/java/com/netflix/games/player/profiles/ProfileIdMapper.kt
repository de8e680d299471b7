/*
 * Maps the player ids a game holds to the profile ids the profiles query takes. The service keys
 * a profile by the same id it hands out as the player id (ProfilesRequest builds each Profile
 * with its profileId as playerId), so the id passes through unchanged.
 */
package com.netflix.games.player.profiles

internal object ProfileIdMapper {
    fun fromPlayerId(playerId: String): String = playerId
}
