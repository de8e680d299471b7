/*
 * The friends list screen: the profile's friends and a button that opens find friends.
 */
package com.netflix.games.social.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.netflix.games.social.ui.viewmodel.FriendsAction
import com.netflix.games.social.ui.viewmodel.FriendsListViewModel
import com.netflix.nfgsdk.R

/**
 * Shows the view model's players, empty until the flow emits, in a SocialPlayerList under the
 * friends title, with the my friends header as its empty text. Back sends FriendsAction.Back, and
 * the add friends button sends FriendsAction.OpenFindFriends to the view model.
 */
@Composable
fun FriendsListScreen(viewModel: FriendsListViewModel) {
    val friends by viewModel.players.collectAsState(initial = emptyList())
    SocialPlayerList(
        title = stringResource(R.string.social_friends_screen_title),
        players = friends,
        emptyText = stringResource(R.string.social_friends_screen_my_friends_section_header),
        onBack = { viewModel.onAction(FriendsAction.Back) },
        buttonText = stringResource(R.string.social_friends_screen_add_friends_cta_button),
        onButton = { viewModel.onAction(FriendsAction.OpenFindFriends) },
    )
}
