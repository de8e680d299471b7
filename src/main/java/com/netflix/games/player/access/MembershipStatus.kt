/*
 * The player's membership as the access API reports it: a guest, a registered guest, or a member.
 */
package com.netflix.games.player.access

enum class MembershipStatus {
    GUEST,
    REGISTERED_GUEST,
    MEMBER,
}
