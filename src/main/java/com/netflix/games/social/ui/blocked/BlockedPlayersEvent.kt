/*
 * What the blocked players screen asks its activity to do.
 */
package com.netflix.games.social.ui.blocked

sealed class BlockedPlayersEvent {
    data object NavigateBack : BlockedPlayersEvent()

    data object Refresh : BlockedPlayersEvent()

    data object Idle : BlockedPlayersEvent()
}
