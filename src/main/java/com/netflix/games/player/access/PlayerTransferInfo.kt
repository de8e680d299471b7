/*
 * Tells the game that a guest's progress moved to a member: the member's player id, the guest's
 * player id and whether the player chose to keep the guest progress.
 */
package com.netflix.games.player.access

data class PlayerTransferInfo(
    val memberPlayerId: String,
    val guestPlayerId: String,
    val transferFromGuest: Boolean,
)
