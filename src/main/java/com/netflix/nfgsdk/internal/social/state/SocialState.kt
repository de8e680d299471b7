/*
 * The current profile's social state as the repository describes it at one moment.
 */
package com.netflix.nfgsdk.internal.social.state

import com.netflix.games.social.PresenceStatus

sealed interface SocialState {
    /** The friends, the blocked players and each player's last presence, by player id. */
    data class Snapshot(
        val friends: Set<String>,
        val blocks: Set<String>,
        val presence: Map<String, PresenceStatus>,
    ) : SocialState
}
