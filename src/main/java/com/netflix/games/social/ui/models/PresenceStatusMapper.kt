/*
 * Maps a presence status onto the player status the UI shows, with offline players appearing as
 * Away.
 */
package com.netflix.games.social.ui.models

import com.netflix.games.social.PresenceStatus

public fun toPlayerStatus(status: PresenceStatus): PlayerStatus {
    return when (status) {
        PresenceStatus.ONLINE -> PlayerStatus.Available
        PresenceStatus.OFFLINE -> PlayerStatus.Away
    }
}
