/*
 * What a deep link carries: the payload that its creator put in and the player who shared it.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.games.player.profiles.Profile

class DeepLinkContext(val payload: ByteArray?, val sendingPlayer: Profile?) {
    override fun toString(): String =
        "DeepLinkContext(payload=${payload?.let { String(it) }}, sendingPlayer=${sendingPlayer?.playerId})"
}
