/*
 * The blocked players screen: the players the profile blocked, or a message when there is none.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.netflix.games.social.ui.blocked.BlockedPlayersEvent
import com.netflix.games.social.ui.blocked.BlockedPlayersViewModel
import com.netflix.games.social.ui.screen.SocialPlayerList
import com.netflix.nfgsdk.R

/**
 * Shows the blocked players with the shared list layout; it passes no button text, so only the
 * back arrow and title sit above the list.
 */
@Composable
fun BlockedPlayersScreen(viewModel: BlockedPlayersViewModel) {
    // The list starts empty until the view model's flow gives its first value, so the empty
    // message shows until then.
    val blocked by viewModel.players.collectAsState(initial = emptyList())
    SocialPlayerList(
        title = stringResource(R.string.g2g_discovery_blocked_players),
        players = blocked,
        emptyText = stringResource(R.string.social_blocked_list_empty_message),
        onBack = { viewModel.onEvent(BlockedPlayersEvent.NavigateBack) },
    )
}
