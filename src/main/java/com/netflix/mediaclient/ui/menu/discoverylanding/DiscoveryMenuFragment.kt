/*
 * Builds the games discovery menu as a Compose view hosted in a fragment. onCreateView obtains two
 * activity-scoped view models, one for menu settings and one for discovery, and starts their data
 * loads. It then wires menu events to a MenuActionHandler and hands view model state to a Compose
 * screen picked by the MenuSettingType argument and the current orientation. UI events return
 * through DiscoveryMenuFragmentEventHandlerImpl, which calls into the same view models. Both
 * lateinit view models must be assigned in onCreateView before any callback, lazy handler or
 * composable reads them. onResume and onNetworkChange re-run part of the loading after a pause.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.games.discovery.uiInfra.impl.DiscoveryRepoFactory
import com.netflix.games.progression.achievements.AchievementsFeature
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.data.AchievementsRepoProvider
import com.netflix.games.social.SocialFeature
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.repo.SocialRepoFactory
import com.netflix.hawkins.consumer.tokens.DesignTokens
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagHolder
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.menu.MenuActionHandler
import com.netflix.mediaclient.ui.menu.MenuActivityCallbacks
import com.netflix.mediaclient.ui.menu.MenuCL
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModelFactory
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomeLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.DiscoveryHomePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGateLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.DiscoveryProfileGatePortrait
import com.netflix.nfgsdk.R
import com.netflix.theme.GameTheme
import com.netflix.theme.GameThemeProvider

/**
 * Implements MenuActivityCallbacks by delegating to the view models, so the host can ask it to
 * refetch profiles or react to network changes.
 */
class DiscoveryMenuFragment : NetflixFragment(), MenuActivityCallbacks {
    private var progressBar: ProgressBar? = null
    /**
     * Set on the first onPause and never cleared. The first onResume after creation therefore
     * skips refetching, since onCreateView has just fetched, while every later resume refetches.
     */
    private var wasPaused = false

    /**
     * Assigned in onCreateView and read by the event handler, the lazy MenuActionHandler and the
     * callback overrides. Any use before onCreateView throws UninitializedPropertyAccessException.
     */
    internal lateinit var menuViewModel: MenuSettingsViewModel
    internal lateinit var discoveryViewModel: DiscoveryViewModel

    /**
     * The repositories are taken from their providers when the fragment is constructed and are
     * only passed to the view model factories. Those factories run only when the shared view model
     * does not exist yet.
     */
    private val achievementsRepo: AchievementsRepo = AchievementsRepoProvider.repository()
    private val discoveryRepo: DiscoveryRepo = DiscoveryRepoFactory.create()
    private val socialRepo: SocialRepo = SocialRepoFactory.create()
    /**
     * Keyed by the current game play session id. The same instance goes to the menu view model
     * factory and to the action handler's event observer.
     */
    private val menuCl = MenuCL(NetflixPlatformProvider.gamePlaySessionId)

    /**
     * Internal so DiscoveryMenuFragmentEventHandlerImpl can log play and resume commands and
     * impressions through it. The same instance is given to the discovery view model factory.
     */
    internal val discoveryCl = DiscoveryClImpl()

    /**
     * Lazy because requireActivity() throws until the fragment is attached. The first read happens
     * during composition, after onCreateView.
     */
    private val gameThemeLazy by lazy {
        GameTheme.fromActivity(requireActivity())
    }

    /**
     * Lazy so that construction waits until menuViewModel is assigned. It is first touched in
     * onCreateView when event observation is registered. willStartHandleCreationFlow also triggers
     * it, so that must not be called before onCreateView.
     */
    private val menuActionHandlerLazy by lazy {
        MenuActionHandler(menuViewModel, requireActivity() as NetflixActivity)
    }

    /**
     * LogTagHolder supplies the logTag used when DiscoveryScreen reports an unsupported setting
     * type.
     */
    companion object : LogTagHolder("DiscoveryMenuFragment") {
        const val TAG = "DiscoveryMenuFragment"

        /**
         * Stores the setting type under the "MenuSettingType" key. This key must match the one
         * onCreateView reads back, or the screen falls back to the post-play home.
         */
        fun newInstance(settingItem: MenuSettingType) = DiscoveryMenuFragment().apply {
            arguments = Bundle().apply {
                putSerializable("MenuSettingType", settingItem)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so all fragments in this activity share one
        // MenuSettingsViewModel. The factory runs only when no instance exists yet.
        menuViewModel = ViewModelProvider(
            requireActivity(),
            MenuSettingsViewModelFactory(
                menuCl = menuCl,
                achievementsRepo = achievementsRepo,
                socialRepo = socialRepo,
                application = requireActivity().application
            )
        ).get(MenuSettingsViewModel::class.java)

        // API 33 added the typed getSerializable overload and deprecated the untyped one, so older
        // versions cast instead. A missing bundle, a missing key or a value of the wrong type
        // falls back to DISCOVERY_HOME_POST_PLAY.
        val menuSettingType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("MenuSettingType", MenuSettingType::class.java)
                ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY
        } else {
            (arguments?.getSerializable("MenuSettingType") as? MenuSettingType)
                ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY
        }
        // Also activity-scoped, so the menu setting type only takes effect when this call creates
        // the view model. A later fragment in the same activity with another setting type gets the
        // existing instance, while the composable still branches on its own argument.
        discoveryViewModel = ViewModelProvider(
            requireActivity(),
            DiscoveryViewModelFactory(
                discoveryRepo = discoveryRepo,
                discoveryCl = discoveryCl,
                menuSettingType = menuSettingType
            )
        ).get(DiscoveryViewModel::class.java)

        // Call onNetworkChange after creating viewmodel
        discoveryViewModel.onNetworkChange(requireContext())

        // Starts the initial loads. onResume repeats only the profile fetch and the network
        // refresh.
        fetchProfilesList()
        menuViewModel.refreshProfilesListAsync()
        menuViewModel.fetchAboutGameInfo(requireContext())
        // Achievement and social fetches run only if their feature flags are on when the view is
        // created. The user-type fetch always runs.
        if (AchievementsFeature.isEnabled()) {
            menuViewModel.fetchAchievementCount()
        }
        if (SocialFeature.isEnabled()) {
            menuViewModel.fetchSocials()
            menuViewModel.fetchOnlineVisibilitySetting()
        }
        menuViewModel.fetchUserType()

        // Registers the handler's observation of menu view model events with this fragment and
        // menuCl. The loading callbacks passed in lead to the no-op overrides below, so loading
        // events change nothing visible here.
        menuActionHandlerLazy.observeMenuSettingsViewModelEvents(
            this,
            menuCl,
            { showLoadingScreen() },
            { hideLoadingScreen() }
        )

        val composeView = ComposeView(requireContext())
        // Ties disposal of the composition to the view tree's lifecycle owner, which for a
        // fragment view is its view lifecycle, so the composition does not outlive that view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        // The setting type is captured once here, so showing another setting type needs a new
        // fragment instance.
        composeView.setContent {
            DiscoveryMenuContent(this, menuSettingType)
        }
        return composeView
    }

    @Composable
    private fun DiscoveryMenuContent(
        fragment: DiscoveryMenuFragment,
        menuSettingType: MenuSettingType
    ) {
        // Makes the activity-derived game theme available to everything composed inside.
        GameThemeProvider(gameThemeLazy) {
            DiscoveryScreen(menuSettingType, fragment)
        }
    }

    @Composable
    private fun DiscoveryScreen(
        menuSettingType: MenuSettingType,
        fragment: DiscoveryMenuFragment
    ) {
        // Only orientation is read, so the layout depends on landscape versus portrait alone.
        // Reading LocalConfiguration makes this recompose, and possibly switch branch, when the
        // configuration changes.
        val isTabletOrLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

        if (isTabletOrLandscape) {
            // The pre-play and post-play landscape homes differ only in button text and isResume,
            // which decides the analytics logged by the play button. The profile gate takes only
            // the game, profile and event handler.
            when (menuSettingType) {
                MenuSettingType.DISCOVERY_HOME_PRE_PLAY -> {
                    DiscoveryHomeLandscape(
                        internetState = fragment.discoveryViewModel.internetState,
                        discoveryViewState = fragment.discoveryViewModel.discoveryViewState,
                        currentProfileState = fragment.menuViewModel.currentProfileState,
                        gameImageState = fragment.discoveryViewModel.currentGameState,
                        gamesLogoState = fragment.discoveryViewModel.gamesLogoState,
                        aboutGameState = fragment.menuViewModel.getAboutGame(),
                        buttonText = R.string.g2g_discovery_play_game_button,
                        isAchievementsEnabled = AchievementsFeature.isEnabled(),
                        handleEvent = DiscoveryMenuFragmentEventHandlerImpl(fragment, false),
                        achievementCount = fragment.menuViewModel.getAchievementCount(),
                        socialFeatureFlagsState = fragment.menuViewModel.socialFeatureFlagsState,
                        allowUpsellToRegisteredGuest = fragment.menuViewModel.allowUpsellToRegisteredGuest(),
                        isSignUpFeatureEnabled = fragment.menuViewModel.allowSignUp(),
                        userType = fragment.menuViewModel.getUserType(),
                        invitesCount = fragment.menuViewModel.invitesCount,
                        availableFriendsCount = fragment.menuViewModel.availableFriendsCount,
                        onlineVisibility = fragment.menuViewModel.getOnlineVisibilitySettingState()
                    )
                }

                MenuSettingType.DISCOVERY_HOME_POST_PLAY -> {
                    DiscoveryHomeLandscape(
                        internetState = fragment.discoveryViewModel.internetState,
                        discoveryViewState = fragment.discoveryViewModel.discoveryViewState,
                        currentProfileState = fragment.menuViewModel.currentProfileState,
                        gameImageState = fragment.discoveryViewModel.currentGameState,
                        gamesLogoState = fragment.discoveryViewModel.gamesLogoState,
                        aboutGameState = fragment.menuViewModel.getAboutGame(),
                        buttonText = R.string.g2g_discovery_resume_button,
                        isAchievementsEnabled = AchievementsFeature.isEnabled(),
                        handleEvent = DiscoveryMenuFragmentEventHandlerImpl(fragment, true),
                        achievementCount = fragment.menuViewModel.getAchievementCount(),
                        socialFeatureFlagsState = fragment.menuViewModel.socialFeatureFlagsState,
                        allowUpsellToRegisteredGuest = fragment.menuViewModel.allowUpsellToRegisteredGuest(),
                        isSignUpFeatureEnabled = fragment.menuViewModel.allowSignUp(),
                        userType = fragment.menuViewModel.getUserType(),
                        invitesCount = fragment.menuViewModel.invitesCount,
                        availableFriendsCount = fragment.menuViewModel.availableFriendsCount,
                        onlineVisibility = fragment.menuViewModel.getOnlineVisibilitySettingState(),
                    )
                }

                MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                    DiscoveryProfileGateLandscape(
                        currentGameState = fragment.discoveryViewModel.discoveryViewState,
                        currentProfileState = fragment.menuViewModel.currentProfileState,
                        handleEvent = DiscoveryMenuFragmentEventHandlerImpl(fragment, isResume = false),
                    )
                }

                else -> {
                    // Any other setting type composes nothing and only logs, which leaves the
                    // ComposeView blank.
                    Log.error(logTag, "Unsupported MenuSettingType: $menuSettingType")
                }
            }
        } else {
            // Portrait mirrors landscape but also passes a subText. The portrait profile gate also
            // receives internet, about-game, social flag and user type state.
            when (menuSettingType) {
                MenuSettingType.DISCOVERY_HOME_PRE_PLAY -> {
                    DiscoveryHomePortrait(
                        internetState = fragment.discoveryViewModel.internetState,
                        discoveryViewState = fragment.discoveryViewModel.discoveryViewState,
                        currentProfileState = fragment.menuViewModel.currentProfileState,
                        gameImageState = fragment.discoveryViewModel.currentGameState,
                        gamesLogoState = fragment.discoveryViewModel.gamesLogoState,
                        aboutGameState = fragment.menuViewModel.getAboutGame(),
                        isAchievementsEnabled = AchievementsFeature.isEnabled(),
                        handleEvent = DiscoveryMenuFragmentEventHandlerImpl(fragment, false),
                        achievementCount = fragment.menuViewModel.getAchievementCount(),
                        buttonText = R.string.g2g_discovery_play_game_button,
                        subText = R.string.g2g_discovery_play,
                        socialFeatureFlagsState = fragment.menuViewModel.socialFeatureFlagsState,
                        allowUpsellToRegisteredGuest = fragment.menuViewModel.allowUpsellToRegisteredGuest(),
                        isSignUpFeatureEnabled = fragment.menuViewModel.allowSignUp(),
                        userType = fragment.menuViewModel.getUserType(),
                        invitesCount = fragment.menuViewModel.invitesCount,
                        availableFriendsCount = fragment.menuViewModel.availableFriendsCount,
                        onlineVisibility = fragment.menuViewModel.getOnlineVisibilitySettingState()
                    )
                }

                MenuSettingType.DISCOVERY_HOME_POST_PLAY -> {
                    // Only this variant passes gradients: GradientBase, then GradientTint at 0.4,
                    // 0.6 and 0.7 alpha. They are resolved from design tokens on each composition.
                    DiscoveryHomePortrait(
                        internetState = fragment.discoveryViewModel.internetState,
                        discoveryViewState = fragment.discoveryViewModel.discoveryViewState,
                        currentProfileState = fragment.menuViewModel.currentProfileState,
                        gameImageState = fragment.discoveryViewModel.currentGameState,
                        gamesLogoState = fragment.discoveryViewModel.gamesLogoState,
                        aboutGameState = fragment.menuViewModel.getAboutGame(),
                        isAchievementsEnabled = AchievementsFeature.isEnabled(),
                        handleEvent = DiscoveryMenuFragmentEventHandlerImpl(fragment, true),
                        achievementCount = fragment.menuViewModel.getAchievementCount(),
                        buttonText = R.string.g2g_discovery_resume_button,
                        subText = R.string.g2g_discovery_resume,
                        socialFeatureFlagsState = fragment.menuViewModel.socialFeatureFlagsState,
                        allowUpsellToRegisteredGuest = fragment.menuViewModel.allowUpsellToRegisteredGuest(),
                        isSignUpFeatureEnabled = fragment.menuViewModel.allowSignUp(),
                        userType = fragment.menuViewModel.getUserType(),
                        invitesCount = fragment.menuViewModel.invitesCount,
                        availableFriendsCount = fragment.menuViewModel.availableFriendsCount,
                        onlineVisibility = fragment.menuViewModel.getOnlineVisibilitySettingState(),
                        gradients = listOf(
                            resolveColor(DesignTokens.ColorToken.GradientBase),
                            resolveColor(DesignTokens.ColorToken.GradientTint).copy(alpha = 0.4f),
                            resolveColor(DesignTokens.ColorToken.GradientTint).copy(alpha = 0.6f),
                            resolveColor(DesignTokens.ColorToken.GradientTint).copy(alpha = 0.7f)
                        )
                    )
                }

                MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY -> {
                    DiscoveryProfileGatePortrait(
                        internetState = fragment.discoveryViewModel.internetState,
                        discoveryGame = fragment.discoveryViewModel.discoveryViewState,
                        currentProfileState = fragment.menuViewModel.currentProfileState,
                        aboutGameState = fragment.menuViewModel.getAboutGame(),
                        handleEvent = DiscoveryMenuFragmentEventHandlerImpl(fragment, isResume = false),
                        socialFeatureFlagsState = fragment.menuViewModel.socialFeatureFlagsState,
                        userType = fragment.menuViewModel.getUserType()
                    )
                }

                else -> {
                    Log.error(logTag, "Unsupported MenuSettingType: $menuSettingType")
                }
            }
        }
    }

    /**
     * Delegates to the menu view model. It is also called from onCreateView and from onResume
     * after a pause.
     */
    override fun fetchProfilesList() = menuViewModel.fetchProfilesList()

    /**
     * Refreshes network state in both view models. requireContext() throws if the fragment is
     * detached when this runs.
     */
    override fun onNetworkChange() {
        menuViewModel.onNetworkChange(requireContext())
        discoveryViewModel.onNetworkChange(requireContext())
    }

    /**
     * No-ops. The loading callbacks given to MenuActionHandler end here, so no progress indicator
     * is shown.
     */
    override fun showLoadingScreen() = Unit
    override fun hideLoadingScreen() = Unit

    /**
     * Delegates to the handler. If this is the first access, it constructs the handler, which
     * requires menuViewModel to be assigned already.
     */
    override fun willStartHandleCreationFlow(): Boolean = menuActionHandlerLazy.checkForceHandleCreation()

    override fun refreshProfilesList() {
        menuViewModel.refreshProfilesList()
    }

    override fun onResume() {
        super.onResume()
        // Only refresh when coming back after a pause
        if (wasPaused) {
            // Repeats only the profile fetch and both network refreshes. refreshProfilesListAsync
            // and the about, achievement, social and user-type fetches are not repeated.
            fetchProfilesList()
            onNetworkChange()
        }
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }
}
