/*
 * Renders the settings-and-support bottom sheet of the games discovery menu. BottomMenu collects
 * the user profile to pick the game-handle button label, turns the social feature flags into
 * booleans, and opens an expanded BottomSheetDialog whose content is BottomMenuCard.
 * BottomMenuCard collects the internet state and lays out a scrollable column of section titles
 * and action buttons, with a close button over its top-right corner. Every action button first
 * sends one event to the DiscoveryMenuFragmentEventHandler and then calls closeDialog, so the
 * handler gets the event before the dismiss request. Which buttons appear depends on the flags and
 * the user type, and the online-only actions are disabled while offline.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.iconbutton.HawkinsButton
import com.netflix.hawkins.consumer.component.text.CardComponents
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.TokenLookup
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import androidx.compose.ui.platform.testTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/**
 * The modifier is not applied to the dialog. It is passed through to the card inside it, so sizing
 * or test tags set by the caller land on the card.
 */
@Composable
fun BottomMenu(
    stateFlow: StateFlow<InternetState>,
    userProfileFlow: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    aboutGameLiveData: LiveData<MenuAboutGame>,
    socialFeatureFlags: SocialFeatureFlags,
    userType: UserType?,
    closeDialog: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Collection follows the lifecycle, and each new profile recomposes the sheet, which
    // recomputes the handle label below. The value is null until a profile exists.
    val profileResource by userProfileFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Used only as the navigation bar colour in the dialog properties. The remember block below
    // reads it once.
    val navBackgroundColor = TokenLookup(Token.Color.SurfaceScreen)
    // The label depends only on whether the handle is non-empty. For example, a fullHandle of
    // "abc" gives the manage label, while a null profile, a null handle or an empty string all
    // fall through to the create label.
    val manageHandleString =
        profileResource?.fullHandle?.takeIf { it.isNotEmpty() }
            ?.let { context.getString(R.string.menu_manage_game_handle_button) }
            ?: context.getString(R.string.menu_create_game_handle_button)

    BottomSheetDialog(
        onDismissRequest = { closeDialog() },
        // Created once; later color changes do not update the dialog properties.
        properties = remember {
            // The Expanded state makes the sheet open at full height, not at a partial peek
            // height.
            BottomSheetDialogProperties(
                navigationBarProperties = NavigationBarProperties(
                    navigationBarColor = navBackgroundColor
                ),
                behaviorProperties = BottomSheetBehaviorProperties(
                    state = BottomSheetBehaviorProperties.State.Expanded
                )
            )
        }
    ) {
        // The flags are resolved here into plain booleans, so the card never reads
        // SocialFeatureFlags itself and each of its toggles is a simple if.
        BottomMenuCard(
            stateFlow = stateFlow,
            manageHandleString = manageHandleString,
            eventHandler = eventHandler,
            userType = userType,
            closeDialog = closeDialog,
            aboutGameLiveData = aboutGameLiveData,
            showOnlineVisibility = socialFeatureFlags.socialPresence.isEnabled,
            showBlockedPlayers = socialFeatureFlags.socialBlockedPlayers.isEnabled,
            modifier = modifier
        )
    }
}

/**
 * Builds the visible sheet content. It owns no state except the internet state it collects and the
 * scroll position. Every navigation decision goes through eventHandler, and closing goes through
 * closeDialog.
 */
@Composable
private fun BottomMenuCard(
    stateFlow: StateFlow<InternetState>,
    manageHandleString: String,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    userType: UserType?,
    closeDialog: () -> Unit,
    aboutGameLiveData: LiveData<MenuAboutGame>,
    showOnlineVisibility: Boolean,
    showBlockedPlayers: Boolean,
    modifier: Modifier = Modifier
) {
    // Only the switch-profile and sign-out buttons read this value, through enabled. When
    // connectivity flips, those two buttons recompose between enabled and disabled.
    val internetState by stateFlow.collectAsStateWithLifecycle()

    // Only the top corners are rounded, because the sheet is anchored to the bottom of the screen.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        colors = CardDefaults.cardColors(
            containerColor = TokenLookup(Token.Color.SurfaceElevated)
        )
    ) {
        // The Box stacks the close button over the scrolling column. It repaints the same elevated
        // colour, so the area behind both matches the card.
        Box(
            Modifier
                .background(
                    color = TokenLookup(Token.Color.SurfaceElevated)
                )
                .fillMaxWidth()
        ) {
            // The scroll lets the full list stay reachable on short screens. The padding sits
            // inside the scroll, so it scrolls with the content.
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .testTag("BottomMenu"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The heading semantics let screen-reader users jump between the profile-settings
                // and support sections.
                CardComponents(
                    stringResource(R.string.g2g_discovery_profile_settings_section_title),
                    TokenLookup(Token.Color.SectionTitle),
                    Modifier
                        .semantics {
                            // Marks this title as a heading for screen readers.
                            heading()
                        }
                        .padding(bottom = 16.dp)
                        .testTag("BottomMenu-title"),
                    Token.Typography.LabelLargeQuiet
                )

                // Appears only when the social presence flag is enabled.
                if (showOnlineVisibility) {
                    ButtonFullForSheet(
                        text = stringResource(R.string.g2g_discovery_online_visibility),
                        icon = HawkinsIcon.connectivity_black_stroke,
                        modifier = Modifier.testTag("BottomMenu-online-visibility-button"),
                        onclick = {
                            eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenOnlineVisibility)
                            closeDialog()
                        }
                    )
                }

                // Always shown. Its label is the create or manage text chosen in BottomMenu from
                // the profile's handle.
                ButtonFullForSheet(
                    text = manageHandleString,
                    icon = HawkinsIcon.person_badge_id_black_stroke,
                    modifier = Modifier.testTag("BottomMenu-game-handle-button"),
                    onclick = {
                        eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenGameHandle)
                        closeDialog()
                    }
                )

                // Hidden for kid and guest users, and for everyone else disabled while offline. So
                // a kid never sees it, and an adult offline sees it greyed out.
                if (!UserType.isKid(userType) && !UserType.isGuest(userType)) {
                    ButtonFullForSheet(
                        text = stringResource(R.string.g2g_discovery_switch_profile),
                        icon = HawkinsIcon.GameController,
                        enabled = internetState.isOnline,
                        onclick = {
                            eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector)
                            closeDialog()
                        },
                        modifier = Modifier.testTag("BottomMenu-switch-profile-button"),
                    )
                }

                // Appears only when the blocked-players flag is enabled.
                if (showBlockedPlayers) {
                    ButtonFullForSheet(
                        text = stringResource(R.string.g2g_discovery_blocked_players),
                        icon = HawkinsIcon.help_page_black_stroke,
                        onclick = {
                            eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenBlockedPlayers)
                            closeDialog()
                        },
                        modifier = Modifier.testTag("BottomMenu-blocked-players-button"),
                    )
                }

                // Unlike the first title, this one is padded on top as well, which separates the
                // support section from the profile buttons above.
                CardComponents(
                    stringResource(R.string.g2g_discovery_support_section_title),
                    TokenLookup(Token.Color.SectionTitle),
                    Modifier
                        .semantics {
                            // Marks this title as a heading for screen readers.
                            heading()
                        }
                        .padding(vertical = 16.dp)
                        .testTag("BottomMenu-support-title"),
                    Token.Typography.LabelLargeQuiet
                )

                // Only kids are excluded here. Guest users still see the account button, unlike
                // the switch-profile button.
                if (!UserType.isKid(userType)) {
                    ButtonFullForSheet(
                        text = stringResource(R.string.g2g_discovery_account),
                        icon = HawkinsIcon.person_updates_black_stroke,
                        onclick = {
                            eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenAccountSetting)
                            closeDialog()
                        },
                        modifier = Modifier.testTag("BottomMenu-account-button"),
                    )
                }

                // Shown to every user type, with no connectivity check.
                ButtonFullForSheet(
                    text = stringResource(R.string.g2g_discovery_game_community_guidelines),
                    icon = HawkinsIcon.approval_ratings_black_stroke,
                    onclick = {
                        eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenCommunityGuidelines)
                        closeDialog()
                    },
                    modifier = Modifier.testTag("BottomMenu-community-guidelines-button"),
                )

                // Shown to every user type, with no connectivity check.
                ButtonFullForSheet(
                    text = stringResource(R.string.g2g_discovery_help),
                    icon = HawkinsIcon.book_stroke,
                    onclick = {
                        eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenHelp)
                        closeDialog()
                    },
                    modifier = Modifier.testTag("BottomMenu-help-button"),
                )

                // Shown to every user type. It sends OpenLicense before dismissing, like the other
                // buttons.
                ButtonFullForSheet(
                    text = stringResource(R.string.open_source_licenses_title),
                    icon = HawkinsIcon.legal_stroke,
                    onclick = {
                        eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenLicense)
                        closeDialog()
                    },
                    modifier = Modifier.testTag("BottomMenu-license-button"),
                )

                // Hidden for kids, and for everyone else disabled while offline. It uses the same
                // gating as switch profile, except that guests still get it.
                if (!UserType.isKid(userType)) {
                    ButtonFullForSheet(
                        text = stringResource(R.string.g2g_discovery_sign_out),
                        icon = HawkinsIcon.logout_stroke,
                        enabled = internetState.isOnline,
                        onclick = {
                            eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenSignOut)
                            closeDialog()
                        },
                        modifier = Modifier.testTag("BottomMenu-sign-out-button"),
                    )
                }

                // Adds a gap between the last action button and the about-game block.
                Spacer(modifier = Modifier.height(16.dp))

                // The LiveData is passed through unchanged. BottomMenuCard does not observe it
                // itself.
                AboutGame(
                    aboutGameLiveData,
                    modifier = Modifier.testTag("BottomMenu_about_game")
                )

                // The height matches the navigation bar inset, so the last content can scroll
                // clear of the system navigation bar.
                Spacer(
                    modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)
                )
            }

            // It is declared after the Column, so it draws above the scrolling content, and TopEnd
            // keeps it fixed while the list scrolls. It calls the same closeDialog as an outside
            // dismissal, with no event sent first.
            HawkinsButton(
                onClick = { closeDialog() },
                icon = HawkinsIcon.X,
                type = HawkinsButtonType.Secondary,
                contentDescription = stringResource(R.string.accessibility_close_button_description),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .testTag("BottomMenu-close-button"),
                size = HawkinsButtonSize.Small
            )
        }
    }
}
