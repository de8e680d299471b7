/*
 * Renders the friends list by collecting every FriendsViewModel state flow with lifecycle
 * awareness and passing the values, along with the view model's event handlers and AppView, into
 * the shared SocialListScreen. The screen supplies two slots of its own: an add-friends header
 * button and an empty-list view. Both slots route taps back through the view model's handlers. A
 * header tap sends a UI event and a logging event, while an empty-list tap sends only the UI
 * event. Two fixed sample section lists, one holding a single friend and one holding none, sit at
 * the end.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.friends.FriendSection
import com.netflix.games.social.ui.components.friends.FriendSectionType
import com.netflix.games.social.ui.components.friends.empty.EmptyFriendsList
import com.netflix.games.social.ui.friends.FriendsViewModel
import com.netflix.games.social.ui.friends.events.FriendsClEvent
import com.netflix.games.social.ui.friends.events.FriendsUiEvent
import com.netflix.games.social.ui.models.FriendListItem
import com.netflix.games.social.ui.models.FriendUiObject
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

import kotlinx.collections.immutable.persistentListOf

/**
 * Reads the view model's handlers and flows, then hands everything to SocialListScreen.
 * collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the values
 * stay frozen while the screen is in the background.
 */
@Composable
fun FriendsScreen(
    viewModel: FriendsViewModel,
    modifier: Modifier = Modifier,
) {
    // The handlers and appView are read once as plain values, not as flows, and are captured by
    // the header and empty-list lambdas below.
    val uiEventHandler = viewModel.uiEventHandler
    val clEventHandler = viewModel.clEventHandler
    val appView = viewModel.appView
    // Each value is read through a property delegate, so reading it makes this composable
    // recompose whenever that flow emits.
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    val showError by viewModel.showError.collectAsStateWithLifecycle()
    val isLoadingMore by viewModel.isLoadingMore.collectAsStateWithLifecycle()
    val selectedPlayer by viewModel.selectedPlayer.collectAsStateWithLifecycle()
    val playerCardState by viewModel.playerCardState.collectAsStateWithLifecycle()
    val playerMenuState by viewModel.playerMenuState.collectAsStateWithLifecycle()
    val playerActions by viewModel.playerActions.collectAsStateWithLifecycle()
    // Unlike the flows above, friendSections is collected with an explicit initial value, an empty
    // persistent list, so no sections reach SocialListScreen until this flow first emits.
    val friendSections by viewModel.friendSections.collectAsStateWithLifecycle(persistentListOf())

    // The arguments after the title are positional and must stay in SocialListScreen's parameter
    // order; only headerContent and emptyContent are passed by name.
    SocialListScreen(
        stringResource(R.string.social_friends_screen_title),
        isLoading,
        isRefreshing,
        showError,
        isLoadingMore,
        friendSections,
        uiEventHandler,
        clEventHandler,
        appView,
        selectedPlayer,
        playerCardState,
        playerMenuState,
        playerActions,
        modifier,
        "test_tag_friends_list_screen",
        headerContent = {
            // Less vertical padding once the width threshold is exceeded
            val isOverWidthThreshold = overWidthThreshold()

            HawkinsButton(
                HawkinsButtonType.Secondary,
                stringResource(R.string.social_friends_screen_add_friends_cta_button),
                { onAddFriendsClick(uiEventHandler, clEventHandler, appView) },
                HawkinsIcon.AddFriend,
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = if (isOverWidthThreshold) 10.dp else 20.dp)
                    .withTestTag("test_tag_add_friends_button"),
                size = HawkinsButtonSize.Large,
            )
        },
        emptyContent = { contentModifier ->
            EmptyFriendsList(
                { onEmptyListAddFriendsClick(uiEventHandler) },
                contentModifier
                    .align(Alignment.Center)
                    .padding(horizontal = 12.dp),
            )
        },
    )
}

/**
 * Handles a tap on the header button. It first raises AddFriendsClicked, then logs a ButtonPressed
 * event that pairs the current screen's AppView with addFriendsButton.
 */
private fun onAddFriendsClick(
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
) {
    // The UI event is sent before the logging event, so any handling of AddFriendsClicked starts
    // before the press is recorded.
    uiEventHandler.onUiEvent(FriendsUiEvent.AddFriendsClicked)
    clEventHandler.onClEvent(FriendsClEvent.ButtonPressed(appView, AppView.addFriendsButton))
}

/**
 * Raises the same AddFriendsClicked UI event as the header button but logs no ButtonPressed event,
 * so only header taps are recorded against addFriendsButton.
 */
private fun onEmptyListAddFriendsClick(uiEventHandler: UiEventHandler) {
    uiEventHandler.onUiEvent(FriendsUiEvent.AddFriendsClicked)
}

// Sample section holding a single friend
private val previewFriendSections = listOf(
    FriendSection(
        FriendSectionType.MyFriend,
        R.string.social_friends_screen_my_friends_section_header,
        items = persistentListOf(
            FriendListItem.Friend(
                FriendUiObject(
                    "1",
                    "name",
                    "handle",
                    PresenceStatus.Away,
                    emptyList(),
                    SocialRelationship.CONNECTED,
                ),
            ),
        ),
    ),
)

// Sample section without friends
private val emptyPreviewFriendSections = listOf(
    FriendSection(
        FriendSectionType.MyFriend,
        R.string.social_friends_screen_my_friends_section_header,
        items = persistentListOf(),
    ),
)
