/*
 * The find friends screen: the players suggested to the profile.
 */
package com.netflix.games.social.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.netflix.games.social.ui.viewmodel.FindFriendsViewModel
import com.netflix.games.social.ui.viewmodel.FriendsAction
import com.netflix.nfgsdk.R

/**
 * Collects the view model's players flow, starting from an empty list, and shows it in a
 * SocialPlayerList under the add friends title, with the suggested friends header as its empty
 * text. Back is sent to the view model as FriendsAction.Back.
 */
@Composable
fun FindFriendsScreen(viewModel: FindFriendsViewModel) {
    val suggested by viewModel.players.collectAsState(initial = emptyList())
    SocialPlayerList(
        title = stringResource(R.string.social_add_friends_screen_title),
        players = suggested,
        emptyText = stringResource(R.string.social_add_friends_screen_suggested_friends_section_header),
        onBack = { viewModel.onAction(FriendsAction.Back) },
    )
}
