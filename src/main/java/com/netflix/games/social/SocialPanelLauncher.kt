/*
 * Opens the social panels that the SDK UI shows for a player: the player card, the block
 * confirmation and the report confirmation, each through SocialUtil, which picks the web or the
 * native screen.
 */
package com.netflix.games.social

import android.content.Context

object SocialPanelLauncher {
    fun launchPlayerPanel(context: Context, playerId: String, dialogMode: Boolean) =
        SocialUtil.openPlayerCard(context, playerId, dialogMode)

    fun launchBlockPlayerPanel(context: Context, playerId: String) =
        SocialUtil.openBlockConfirmationBottomSheet(context, playerId)

    fun launchReportPlayerPanel(context: Context, playerId: String) =
        SocialUtil.openReportPlayerConfirmationBottomSheet(context, playerId)
}
