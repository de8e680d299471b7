/*
 * What the diagnostics agent hears of the game's events: player access changes and the Netflix UI
 * being shown or hidden. It is an EventHandler, so the SDK's event fan-out can deliver them; a guest
 * transfer means nothing to it.
 */
package app.diagnostics

import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo

interface AgentListener : EventHandler {
    override fun onPlayerAccessChanged(event: PlayerAccessEvent)

    override fun onNetflixUiShown()

    override fun onNetflixUiHidden()

    override fun onPlayerTransfer(info: PlayerTransferInfo) = Unit
}
