/*
 * The discovery menu's home, in portrait (a column over the discovery page) and landscape (the
 * menu column beside the page): the player's profile card, the current game with its play or
 * resume button, the achievements and friends entries when their features are on, the sign-in,
 * sign-up and account upsells the player's type allows, and a menu button that opens the bottom
 * menu. Every tap goes to the fragment's event handler.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenu
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.menu2.MenuStatusCounts
import com.netflix.mediaclient.ui.menu.menu2.ProfileCard
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Stacks the menu column at full width over the discovery page, and the page takes all the height
 * left below it through weight(1f). Only the discovery page state is collected here; every other
 * flow and LiveData is handed on to HomeMenuColumn, which collects them itself.
 */
@Composable
fun DiscoveryHomePortrait(
    internetState: StateFlow<InternetState>,
    discoveryViewState: StateFlow<DiscoveryViewState>,
    currentProfileState: StateFlow<UserProfile?>,
    gameImageState: StateFlow<CurrentGame>,
    gamesLogoState: StateFlow<String>,
    aboutGameState: LiveData<MenuAboutGame>,
    isAchievementsEnabled: Boolean,
    handleEvent: DiscoveryMenuFragmentEventHandler,
    achievementCount: LiveData<AchievementCount>,
    @StringRes buttonText: Int,
    @StringRes subText: Int,
    socialFeatureFlagsState: StateFlow<SocialFeatureFlags>,
    allowUpsellToRegisteredGuest: Boolean,
    isSignUpFeatureEnabled: Boolean,
    userType: StateFlow<UserType?>,
    invitesCount: StateFlow<Int>,
    availableFriendsCount: StateFlow<Int>,
    onlineVisibility: StateFlow<OnlineVisibilitySettingWrapper?>,
    gradients: List<Color> = emptyList(),
) {
    val state by discoveryViewState.collectAsStateWithLifecycle()
    // The gradient list is read twice with different thresholds: the backdrop needs two or more
    // colours, while the page below gets any non-empty list. With listOf(Color.Red), for example,
    // the box keeps no background but the page is still given gradientColors = [Red].
    Box(modifier = Modifier.fillMaxSize().backdrop(gradients)) {
        Column(modifier = Modifier.fillMaxSize()) {
            HomeMenuColumn(
                internetState, currentProfileState, gameImageState, gamesLogoState, aboutGameState,
                isAchievementsEnabled, handleEvent, achievementCount, buttonText, subText,
                socialFeatureFlagsState, allowUpsellToRegisteredGuest, isSignUpFeatureEnabled, userType,
                invitesCount, availableFriendsCount, onlineVisibility, Modifier.fillMaxWidth(),
            )
            // With no colours the page is called without gradientColors, so it keeps whatever
            // default the page itself has.
            if (gradients.isEmpty()) {
                DiscoveryDeppPage(state, handleEvent, Modifier.weight(1f))
            } else {
                DiscoveryDeppPage(state, handleEvent, Modifier.weight(1f), gradientColors = gradients)
            }
        }
    }
}

/**
 * Puts a 320 dp menu column of full height beside the discovery page, which fills the rest of the
 * row. Unlike portrait it draws no gradient and no sub-line. It also takes buttonText before
 * isAchievementsEnabled, so positional callers must follow this order rather than portrait's.
 */
@Composable
fun DiscoveryHomeLandscape(
    internetState: StateFlow<InternetState>,
    discoveryViewState: StateFlow<DiscoveryViewState>,
    currentProfileState: StateFlow<UserProfile?>,
    gameImageState: StateFlow<CurrentGame>,
    gamesLogoState: StateFlow<String>,
    aboutGameState: LiveData<MenuAboutGame>,
    @StringRes buttonText: Int,
    isAchievementsEnabled: Boolean,
    handleEvent: DiscoveryMenuFragmentEventHandler,
    achievementCount: LiveData<AchievementCount>,
    socialFeatureFlagsState: StateFlow<SocialFeatureFlags>,
    allowUpsellToRegisteredGuest: Boolean,
    isSignUpFeatureEnabled: Boolean,
    userType: StateFlow<UserType?>,
    invitesCount: StateFlow<Int>,
    availableFriendsCount: StateFlow<Int>,
    onlineVisibility: StateFlow<OnlineVisibilitySettingWrapper?>,
) {
    val state by discoveryViewState.collectAsStateWithLifecycle()
    Row(modifier = Modifier.fillMaxSize()) {
        // subText is null here, which drops the line under the game title.
        HomeMenuColumn(
            internetState, currentProfileState, gameImageState, gamesLogoState, aboutGameState,
            isAchievementsEnabled, handleEvent, achievementCount, buttonText, null,
            socialFeatureFlagsState, allowUpsellToRegisteredGuest, isSignUpFeatureEnabled, userType,
            invitesCount, availableFriendsCount, onlineVisibility, Modifier.width(320.dp).fillMaxHeight(),
        )
        DiscoveryDeppPage(state, handleEvent, Modifier.weight(1f))
    }
}

/**
 * Returns the modifier unchanged for zero or one colour, since the vertical gradient is built only
 * from two or more; with two or more, the colours are spread from top to bottom.
 */
private fun Modifier.backdrop(gradients: List<Color>): Modifier =
    if (gradients.size < 2) this else background(Brush.verticalGradient(gradients))

/**
 * Collects each flow with the lifecycle, so collection pauses while the lifecycle is below STARTED
 * and resumes with the latest value. It lays out the profile row, logo text, game title, optional
 * sub-line, play button, the feature entries and the upsells, and it owns the bottom menu's open
 * flag.
 */
@Composable
private fun HomeMenuColumn(
    internetState: StateFlow<InternetState>,
    currentProfileState: StateFlow<UserProfile?>,
    gameImageState: StateFlow<CurrentGame>,
    gamesLogoState: StateFlow<String>,
    aboutGameState: LiveData<MenuAboutGame>,
    isAchievementsEnabled: Boolean,
    handleEvent: DiscoveryMenuFragmentEventHandler,
    achievementCount: LiveData<AchievementCount>,
    @StringRes buttonText: Int,
    @StringRes subText: Int?,
    socialFeatureFlagsState: StateFlow<SocialFeatureFlags>,
    allowUpsellToRegisteredGuest: Boolean,
    isSignUpFeatureEnabled: Boolean,
    userType: StateFlow<UserType?>,
    invitesCount: StateFlow<Int>,
    availableFriendsCount: StateFlow<Int>,
    onlineVisibility: StateFlow<OnlineVisibilitySettingWrapper?>,
    modifier: Modifier,
) {
    val profile by currentProfileState.collectAsStateWithLifecycle()
    val visibility by onlineVisibility.collectAsStateWithLifecycle()
    val currentGame by gameImageState.collectAsStateWithLifecycle()
    val logoUrl by gamesLogoState.collectAsStateWithLifecycle()
    val flags by socialFeatureFlagsState.collectAsStateWithLifecycle()
    val type by userType.collectAsStateWithLifecycle()
    val invites by invitesCount.collectAsStateWithLifecycle()
    val friendsOnline by availableFriendsCount.collectAsStateWithLifecycle()
    // Achievement counts come from LiveData rather than a flow, so they are read through
    // currentValue; until the LiveData holds a value this is null and the achievements entry shows
    // no detail.
    val count = achievementCount.currentValue()
    // Kept with remember, not rememberSaveable, so an open bottom menu is lost when the
    // composition is recreated.
    var showBottomMenu by remember { mutableStateOf(false) }

    // The play or resume button is logged as seen once, when the home first shows.
    LaunchedEffect(Unit) { handleEvent.handleEvent(Event.OpenContinueToPlayImpression) }

    Column(modifier = modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the card the row width left after the menu button, and the whole
            // card area opens the profile selector.
            ProfileCard(
                profile,
                visibility,
                Modifier.weight(1f).clickable { handleEvent.handleEvent(Event.OpenProfileSelector) },
            )
            TextButton(onClick = { showBottomMenu = true }) { Text(stringResource(R.string.g2g_discovery_menu)) }
        }
        // The logo's address stands in its place until an image is loaded for it.
        if (logoUrl.isNotEmpty()) Text(text = logoUrl, color = Color.Gray)
        Text(text = currentGame.title, color = Color.White)
        subText?.let { Text(text = stringResource(it), color = Color.LightGray) }
        // The label is the caller's buttonText resource, but the event sent is the same whichever
        // label shows.
        Button(onClick = { handleEvent.handleEvent(Event.OpenContinueToPlay(true)) }) {
            Text(stringResource(buttonText))
        }
        // isAchievementsEnabled is fixed for this call, whereas the friends entry below follows
        // the social flags flow and can appear or vanish while the home is shown.
        if (isAchievementsEnabled) {
            // With 3 unlocked of 10 the detail reads "3/10"; with no count yet it is left out.
            MenuEntry(
                label = stringResource(R.string.g2g_discovery_achievements),
                detail = count?.let { "${it.unlocked}/${it.total}" },
            ) { handleEvent.handleEvent(Event.OpenAchievements) }
        }
        if (flags.friends.enabled) {
            // The online-friends count is formatted into the string resource as its argument, and
            // the pending invite count goes to the row's badge.
            MenuEntry(
                label = stringResource(R.string.g2g_discovery_friends),
                detail = stringResource(R.string.g2g_discovery_friends_online, friendsOnline),
                badge = invites,
            ) { handleEvent.handleEvent(Event.OpenFriends) }
        }
        // Upsells follow the player's type. A GUEST gets sign-in, plus sign-up only when the
        // sign-up feature is on. A REGISTERED_GUEST gets the register button only when
        // allowUpsellToRegisteredGuest is true. Any other type, or a null type before the flow has
        // one, gets none.
        when (type) {
            UserType.GUEST -> {
                TextButton(onClick = { handleEvent.handleEvent(Event.UpsellSignIn) }) {
                    Text(stringResource(R.string.g2g_discovery_upsell_sign_in))
                }
                if (isSignUpFeatureEnabled) {
                    TextButton(onClick = { handleEvent.handleEvent(Event.UpsellSignUp) }) {
                        Text(stringResource(R.string.g2g_discovery_upsell_sign_up))
                    }
                }
            }
            UserType.REGISTERED_GUEST -> if (allowUpsellToRegisteredGuest) {
                TextButton(onClick = { handleEvent.handleEvent(Event.UpsellRegister) }) {
                    Text(stringResource(R.string.g2g_discovery_upsell_register))
                }
            }
            else -> Unit
        }
    }
    // The bottom menu sits after the Column, so it takes no space in the column's layout. It gets
    // the internet and profile flows themselves but the flags and type already collected here, and
    // closeDialog clears the flag that shows it.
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
 * A full-width row: the label takes the width left over, then the optional detail and the badge
 * counts sit at its end. clickable comes before padding in the chain, so the padded area is part
 * of the tap target.
 */
@Composable
private fun MenuEntry(label: String, detail: String?, badge: Int = 0, onClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
    ) {
        Text(text = label, color = Color.White, modifier = Modifier.weight(1f))
        detail?.let { Text(text = it, color = Color.LightGray) }
        // The achievements entry passes no badge, so it gets 0.
        MenuStatusCounts(badge)
    }
}

// The LiveData's value, followed for as long as this composition's lifecycle owner is active.
@Composable
private fun <T> LiveData<T>.currentValue(): T? {
    val owner = LocalLifecycleOwner.current
    // remember(this) restarts from the new LiveData's value when a different LiveData is passed.
    // Seeding with value means a LiveData that already holds data shows it on the first frame
    // instead of null.
    var current by remember(this) { mutableStateOf(value) }
    // Keyed on the LiveData and the lifecycle owner, so a change in either removes the old
    // observer and registers a new one. Observing through the owner delivers values only while it
    // is active, and onDispose removes the observer when the composable leaves.
    DisposableEffect(this, owner) {
        val observer = Observer<T> { current = it }
        observe(owner, observer)
        onDispose { removeObserver(observer) }
    }
    return current
}
