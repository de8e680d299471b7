package com.netflix.games.player.access

/**
 * As a data class, infos with equal playerId and membership status compare equal.
 */
data class PlayerAccessInfo(
  val playerId: String,
  val membershipStatus: MembershipStatus
)
