package com.netflix.games.player.access

/**
 * As a data class, infos with equal playerId compare equal.
 */
data class PlayerAccessInfo(
  val playerId: String
)
