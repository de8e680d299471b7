/*
 * Routes events raised by the discovery Compose screens to the owning fragment's view models and
 * analytics logger. Menu, account, social, upsell and license events go to menuViewModel, while
 * game catalog clicks, impressions and paging go to discoveryViewModel. The isResume flag, true
 * only for the post-play screens, changes only which play or resume view and command get logged.
 * The fragment's lateinit view models must already be assigned when an event arrives.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue

class DiscoveryMenuFragmentEventHandlerImpl(
    private val fragment: DiscoveryMenuFragment,
    private val isResume: Boolean
) : DiscoveryMenuFragmentEventHandler {
    override fun handleEvent(event: DiscoveryMenuFragmentEventHandler.Event) {
        // Each event goes to exactly one view model call, and its payload is passed through
        // unchanged.
        when (event) {
            is DiscoveryMenuFragmentEventHandler.Event.OpenGameHandle ->
                fragment.menuViewModel.openGameHandle()
            is DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector ->
                fragment.menuViewModel.openProfileSelector()
            is DiscoveryMenuFragmentEventHandler.Event.OpenAccountSetting ->
                fragment.menuViewModel.openAccountSetting()
            is DiscoveryMenuFragmentEventHandler.Event.OpenCommunityGuidelines ->
                fragment.menuViewModel.openCommunityGuidelines()
            is DiscoveryMenuFragmentEventHandler.Event.OpenHelp ->
                fragment.menuViewModel.openHelp()
            is DiscoveryMenuFragmentEventHandler.Event.OpenSignOut ->
                fragment.menuViewModel.openSignOut()
            is DiscoveryMenuFragmentEventHandler.Event.OpenAchievements ->
                fragment.menuViewModel.onAchievements()
            is DiscoveryMenuFragmentEventHandler.Event.OpenFriends ->
                fragment.menuViewModel.openFriends()
            is DiscoveryMenuFragmentEventHandler.Event.OpenOnlineVisibility ->
                fragment.menuViewModel.openOnlineVisibility()
            is DiscoveryMenuFragmentEventHandler.Event.OpenBlockedPlayers ->
                fragment.menuViewModel.openBlockedPlayers()
            is DiscoveryMenuFragmentEventHandler.Event.EntityClicked ->
                fragment.discoveryViewModel.onEntityClicked(event.game, event.context)
            is DiscoveryMenuFragmentEventHandler.Event.EntityImpression ->
                fragment.discoveryViewModel.onEntityImpression(event.game)
            is DiscoveryMenuFragmentEventHandler.Event.FetchMoreGamesForSection ->
                fragment.discoveryViewModel.fetchMoreGamesForSection(event.data)
            is DiscoveryMenuFragmentEventHandler.Event.FetchMoreSection ->
                fragment.discoveryViewModel.fetchMoreSection(event.data)
            is DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay -> {
                // Both branches start play the same way, and only the logged view and command
                // differ. For example, isResume true with expanded false logs
                // resumeGameButtonMinimized with ResumeGameCommand, while isResume false with
                // expanded true logs playGameButton with PlayGameCommand.
                if (isResume) {
                    fragment.menuViewModel.onContinueToPlay()
                    fragment.discoveryCl.logSelected(
                        if (event.expanded) AppView.resumeGameButton else AppView.resumeGameButtonMinimized,
                        CommandValue.ResumeGameCommand
                    )
                } else {
                    fragment.menuViewModel.onContinueToPlay()
                    fragment.discoveryCl.logSelected(
                        if (event.expanded) AppView.playGameButton else AppView.playGameButtonMinimized,
                        CommandValue.PlayGameCommand
                    )
                }
            }
            is DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression -> {
                // Impressions always log the expanded view name, never the minimized one, and
                // isResume alone picks it.
                fragment.discoveryCl.logPresentedOnce(
                    if (isResume) AppView.resumeGameButton else AppView.playGameButton
                )
            }
            // Matched by equality rather than a type check, because these events are single
            // objects carrying no data.
            DiscoveryMenuFragmentEventHandler.Event.UpsellRegister -> fragment.menuViewModel.openUpsellRegister()
            DiscoveryMenuFragmentEventHandler.Event.UpsellSignIn -> fragment.menuViewModel.openUpsellSignIn()
            DiscoveryMenuFragmentEventHandler.Event.UpsellSignUp -> fragment.menuViewModel.openUpsellSignUp()
            DiscoveryMenuFragmentEventHandler.Event.OpenLicense -> fragment.menuViewModel.openLicenseScreen()
        }
    }
}
