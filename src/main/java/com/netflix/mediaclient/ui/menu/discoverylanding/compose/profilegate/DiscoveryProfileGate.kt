/*
 * The discovery menu's profile gate, shown before play: the current game's title, the player's
 * profile card that opens the profile selector, and the play button. Portrait also offers the
 * bottom menu (about the game, help, sign-out) that the home shows.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenu
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.menu2.ProfileCard
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Lays the shared content out in a row centred vertically, with weight(1f) letting it fill the
 * width. Landscape has no menu button and so no bottom menu, and it needs no internet, about-game,
 * social or user-type state.
 */
@Composable
fun DiscoveryProfileGateLandscape(
    currentGameState: StateFlow<DiscoveryViewState>,
    currentProfileState: StateFlow<UserProfile?>,
    handleEvent: DiscoveryMenuFragmentEventHandler,
) {
    Row(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        ProfileGateContent(currentGameState, currentProfileState, handleEvent, Modifier.weight(1f))
    }
}

/**
 * Puts a menu button at the top end above the shared content and, like the home, opens the bottom
 * menu from it. The social flags and user type are collected here only to hand their current
 * values to BottomMenu.
 */
@Composable
fun DiscoveryProfileGatePortrait(
    internetState: StateFlow<InternetState>,
    discoveryGame: StateFlow<DiscoveryViewState>,
    currentProfileState: StateFlow<UserProfile?>,
    aboutGameState: LiveData<MenuAboutGame>,
    handleEvent: DiscoveryMenuFragmentEventHandler,
    socialFeatureFlagsState: StateFlow<SocialFeatureFlags>,
    userType: StateFlow<UserType?>,
) {
    val flags by socialFeatureFlagsState.collectAsStateWithLifecycle()
    val type by userType.collectAsStateWithLifecycle()
    // Plain remember: the open menu does not outlive a recreated composition.
    var showBottomMenu by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = { showBottomMenu = true }, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.g2g_discovery_menu))
        }
        ProfileGateContent(discoveryGame, currentProfileState, handleEvent, Modifier)
    }
    // Placed after the Column so the bottom menu takes no room in it; closeDialog clears the flag.
    if (showBottomMenu) {
        BottomMenu(
            stateFlow = internetState,
            userProfileFlow = currentProfileState,
            eventHandler = handleEvent,
            aboutGameLiveData = aboutGameState,
            socialFeatureFlags = flags,
            userType = type,
            closeDialog = { showBottomMenu = false },
        )
    }
}

/**
 * Shared by both profile gate layouts: it collects the game state and profile with the lifecycle
 * and stacks the title, the profile card and the play button.
 */
@Composable
private fun ProfileGateContent(
    gameState: StateFlow<DiscoveryViewState>,
    currentProfileState: StateFlow<UserProfile?>,
    handleEvent: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier,
) {
    val state by gameState.collectAsStateWithLifecycle()
    val profile by currentProfileState.collectAsStateWithLifecycle()
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The title shows only when the state has data and that data has a title; otherwise the
        // column starts with the profile card.
        state.data?.title?.let { Text(text = it, color = Color.White) }
        // Passes null for the online visibility that the home's card receives, and the whole card
        // opens the profile selector.
        ProfileCard(profile, null, Modifier.clickable { handleEvent.handleEvent(Event.OpenProfileSelector) })
        // The label is always the play string here, unlike the home's caller-chosen text, yet the
        // event is the same OpenContinueToPlay(true) that the home sends.
        Button(onClick = { handleEvent.handleEvent(Event.OpenContinueToPlay(true)) }) {
            Text(stringResource(R.string.g2g_discovery_play_game_button))
        }
    }
}
