/*
 * The in-game player card: the player's handle and, for a block or a report, its confirmation.
 * With endOfFlowOverrideParams a close ends the flow.
 */
package com.netflix.games.social.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.viewmodel.InGameSocialViewModel
import com.netflix.nfgsdk.R

/**
 * Shows the player's handle, or its id when there is no handle, and a not-found text while the
 * player is null. For a pending BLOCK or REPORT a button confirms it through the view model with
 * true; any other action shows no button, and a tap with no player does nothing. Cancel calls
 * close unless endOfFlowOverrideParams is given with closeClick false. With no params, or with
 * closeClick true, it closes.
 */
@Composable
fun InGameSocialScreen(
    viewModel: InGameSocialViewModel,
    endOfFlowOverrideParams: InGameSocialActivity.EndOfFlowOverrideParams?,
) {
    val player by viewModel.player.collectAsState()
    val pending by viewModel.pending.collectAsState()
    Column(modifier = Modifier.padding(16.dp)) {
        Text(player?.let { it.handle ?: it.id } ?: stringResource(R.string.social_player_not_found))
        Row {
            when (pending) {
                SocialAction.BLOCK -> Button(onClick = { player?.let { viewModel.blockPlayer(it.id, true) } }) {
                    Text(stringResource(R.string.social_block))
                }
                SocialAction.REPORT -> Button(onClick = { player?.let { viewModel.reportPlayer(it.id, true) } }) {
                    Text(stringResource(R.string.social_action_report))
                }
                else -> Unit
            }
            TextButton(onClick = { if (endOfFlowOverrideParams?.closeClick != false) viewModel.close() }) {
                Text(stringResource(R.string.social_action_cancel))
            }
        }
    }
}
