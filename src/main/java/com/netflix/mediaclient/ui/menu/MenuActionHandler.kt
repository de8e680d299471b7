/*
 * Turns the navigation events emitted by the menu settings view model into screens, dialogs,
 * toasts and error reports on the hosting activity. A fragment subscribes once through
 * observeMenuSettingsViewModelEvents, and each event is sent to one handler method, which usually
 * starts another activity with a newly generated session key. Profile data is read from the view
 * model's current profile. Sign-out and account settings call back into the view model for logout
 * and for the auto-login token. Errors are shown as toasts and also sent to the event logger.
 */
package com.netflix.mediaclient.ui.menu

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.devicecheck.EndpointResolver
import app.devicecheck.Environment
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.social.BlockedPlayersActivity
import com.netflix.games.social.FriendsListActivity
import com.netflix.games.social.OnlineVisibilityActivity
import com.netflix.games.cl.ClLoggerImpl
import com.netflix.games.cl.ErrorReporter
import com.netflix.games.social.SocialUtils
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserProfiles
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel.Event.*
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.ActivityIntentHelper
import com.netflix.mediaclient.util.AchievementState
import com.netflix.mediaclient.util.DialogWindowHelper
import com.netflix.mediaclient.util.GameLauncher
import com.netflix.nfgsdk.R

/**
 * Holds the view model that emits the events and the activity used to start every screen, show
 * every toast and finish the menu.
 */
class MenuActionHandler(internal val viewModel: MenuSettingsViewModel, internal val activity: NetflixActivity) {

    /**
     * Same object as activity under a second name; toasts and resource lookups use this one.
     */
    internal val context: NetflixActivity = activity

    /**
     * Created once for each handler and used only for logout failures, which it reports as
     * identity errors.
     */
    private val errorReporter = ErrorReporter(ClLoggerImpl())

    internal fun observeMenuSettingsViewModelEvents(
        fragment: NetflixFragment,
        menuCL: MenuCL,
        onLoading: () -> Unit,
        onRefreshProfilesError: () -> Unit
    ) {
        // The fragment itself is the lifecycle owner, so events stop arriving once the fragment is
        // destroyed.
        viewModel.navigateTo.observe(fragment) { event ->
            when (event) {
                Close -> {
                    closeMenu()
                }
                is OpenGameDetails -> {
                    openGameDetails(event)
                }
                OpenAccountSetting -> {
                    openAccountSetting(fragment)
                }
                OpenCommunityGuidelines -> {
                    openCommunityGuidelines()
                }
                OpenGameHandle -> {
                    openGameIdentity()
                }
                OpenHelp -> {
                    openHelp()
                }
                OpenProfileSelector -> {
                    openProfileSelector()
                }
                SignOut -> {
                    openSignOut()
                }
                OpenAchievements -> {
                    openAchievements(menuCL)
                }
                MenuSettingsViewModel.Event.OpenFriends -> {
                    openFriends()
                }
                MenuSettingsViewModel.Event.OpenBlockedPlayers -> {
                    openBlockedPlayers()
                }
                is ShowLogoutError -> {
                    showLogoutError(event)
                }
                // Loading is passed to the caller's callback so the fragment decides how to show
                // progress.
                MenuSettingsViewModel.Event.Loading -> {
                    onLoading()
                }
                is ShowRefreshProfilesError -> {
                    // The toast and the network error event come first, then the caller's callback
                    // lets the fragment reset its own state.
                    showRefreshProfilesError()
                    onRefreshProfilesError()
                }
                is OpenGameOrInPlayStore -> {
                    openPlayStore(event)
                }
                MenuSettingsViewModel.Event.OpenOnlineVisibility -> {
                    openOnlineVisibility()
                }
                OpenUpsellSignIn -> {
                    openUpsellSignIn()
                }
                OpenUpsellSignUp -> {
                    openUpsellSignUp()
                }
                // OpenLicense and OpenUpsellRegister have no screen in this handler; they are passed over.
                else -> {}
            }
        }
    }

    /**
     * The cancel button has no listener and only dismisses the dialog. Logout runs only from the
     * positive button.
     */
    internal fun openSignOut() {
        val dialog = AlertDialog.Builder(
            activity,
            R.style.CustomAlertDialogStyle
        )
            .setTitle(R.string.logout_confirmation_dialog_title)
            .setMessage(R.string.logout_confirmation_dialog_message)
            .setNegativeButton(R.string.label_cancel, null)
            .setPositiveButton(R.string.logout_confirmation_dialog_cta) { _, _ -> viewModel.logout() }
            .create()
        // The dialog is shown through the helper and not with show() on the dialog itself.
        DialogWindowHelper.showDialog(dialog)
    }

    internal fun showLogoutError(event: ShowLogoutError) {
        Log.debug(MenuSettingsRepository.PNX(""), MenuSettingsRepository.PNX("") + event.message)
        Toast.makeText(context, context.resources.getText(R.string.nflx_logout_error), Toast.LENGTH_LONG).show()
        // A null status message is reported as an empty string. The status object is passed along
        // with the message.
        errorReporter.report(ErrorType.identity, event.status.message.orEmpty(), event.status, true)
    }

    internal fun showRefreshProfilesError() {
        Log.debug(MenuSettingsRepository.PNX(""), MenuSettingsRepository.PNX(""))
        Toast.makeText(context, context.resources.getText(R.string.error_no_network_message), Toast.LENGTH_LONG).show()
        val message = MenuSettingsRepository.PNX("")
        // The code -3 fills both code fields of the error details sent with the network error
        // event.
        val code = (-3).toString()
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                ErrorType.network,
                ErrorDetails(code, code, true, null, arrayOf(message)),
                NetflixPlatformProvider.gamePlaySessionId
            )
        )
    }

    /**
     * Returns true only when a current profile exists and its handle is missing, after starting
     * the profile selector. A null profile, or one that has a handle, gives false and starts
     * nothing.
     */
    internal fun checkForceHandleCreation(): Boolean {
        viewModel.currentProfile?.let {
            if (UserProfiles.isHandleMissing(it)) {
                openProfileSelector()
                return true
            }
        }
        return false
    }

    internal fun closeMenu() {
        // The result is not checked, so the activity finishes in both cases. If the profile
        // selector is needed, it is started before the menu closes.
        checkForceHandleCreation()
        activity.finish()
    }

    internal fun closeProfileSettings() {
        // Unlike closeMenu, this skips the missing-handle check.
        activity.finish()
    }

    internal fun openAccountSetting(fragment: NetflixFragment) {
        // The view lifecycle owner limits the subscription to the fragment's view. Every value
        // that getAboutGame emits runs the token fetch and the launch again.
        viewModel.getAboutGame().observe(fragment.viewLifecycleOwner) { game ->
            // The account page base URL depends on the environment the app runs against
            val baseURL = MenuSettingsRepository.PNX(
                when (EndpointResolver.resolveEnvironment(activity)) {
                    Environment.DEFAULT, Environment.STAGING -> ""
                    Environment.TEST -> ""
                    else -> ""
                }
            ) + MenuSettingsRepository.PNX("")
            // The first lambda receives the fetched token and opens the account page in the app.
            // The second lambda runs when the token cannot be fetched.
            viewModel.fetchAutoLoginTokenAndOpenUrlInApp(
                {
                    // The auto-login URL combines the base URL, the token, the game's esn and a
                    // true flag.
                    AccountWebViewActivity.startActivity(
                        activity,
                        AchievementState.buildAutoLoginUrl(
                            baseURL,
                            it,
                            game.esn,
                            true
                        ),
                        NetflixActivitySessionKeyGenerator.generate(MenuSettingsRepository.PNX(""))
                    )
                },
                {
                    // The failure toast uses the default duration, unlike the long toasts used for
                    // logout and network errors.
                    Toast(context).run {
                        setText(R.string.inapp_webview_autologin_token_failure)
                        show()
                    }
                }
            )
        }
    }

    internal fun openAchievements(menuCL: MenuCL) {
        // The tap is logged before the achievements screen opens.
        menuCL.logAchievementsTapped()
        AchievementsActivity.startAchievementsActivity(
            activity,
            sessionKey = NetflixActivitySessionKeyGenerator.generate(MenuSettingsRepository.PNX(""))
        )
    }

    internal fun openBlockedPlayers() {
        BlockedPlayersActivity.launch(activity)
    }

    internal fun openCommunityGuidelines() {
        // Help uses the same call shape, differing only in the app view. The ucid is null when
        // there is no current profile.
        ExternalLinkActivity.startActivity(
            activity,
            AchievementState.buildAutoLoginUrl(
                MenuSettingsRepository.PNX(""),
                sessionId = NetflixPlatformProvider.gamePlaySessionId,
                agent = ActivityIntentHelper.getLaunchSource(activity)
            ),
            viewModel.currentProfile?.ucid,
            AppView.communityGuideline,
            NetflixActivitySessionKeyGenerator.generate(MenuSettingsRepository.PNX(""))
        )
    }

    internal fun openFriends() {
        SocialUtils.dateFormat
        FriendsListActivity.start(activity)
    }

    internal fun openGameDetails(event: OpenGameDetails) {
        // Game id, shared metadata UUID and tracking info are passed unchanged from the event.
        GameLauncher.openGameDetails(activity, event.gameId, event.sharedMetadataUUID, event.trackingInfo)
    }

    internal fun openGameIdentity() {
        viewModel.currentProfile?.fullHandle.let { fullHandle ->
            IdentityActivity.startIdentityCreationActivity(activity)
        }
    }

    internal fun openHelp() {
        ExternalLinkActivity.startActivity(
            activity,
            AchievementState.buildAutoLoginUrl(
                MenuSettingsRepository.PNX(""),
                sessionId = NetflixPlatformProvider.gamePlaySessionId,
                agent = ActivityIntentHelper.getLaunchSource(context)
            ),
            viewModel.currentProfile?.ucid,
            AppView.help,
            NetflixActivitySessionKeyGenerator.generate(MenuSettingsRepository.PNX(""))
        )
    }

    internal fun openOnlineVisibility() {
        OnlineVisibilityActivity.start(activity)
    }

    internal fun openPlayStore(event: OpenGameOrInPlayStore) {
        // The package name and universal deeplink from the event go to the launcher, which decides
        // between opening the game and the store.
        GameLauncher.openPlayStore(activity, event.gamePackageName, event.sharedMetadataUUID, event.universalDeeplink)
    }

    // The menu's upsell entries open the sign-in screen in its sign-in or sign-up flow.
    internal fun openUpsellSignIn() {
        // Both upsell flows mark their source as in-game.
        SdkAuthActivity.startSdkAuthActivityForUpsellSignIn(
            activity,
            NetflixActivitySessionKeyGenerator.generate(MenuSettingsRepository.PNX("")),
            SdkAuthActivity.Companion.UpsellSourceType.IN_GAME
        )
    }

    internal fun openUpsellSignUp() {
        SdkAuthActivity.startSdkAuthActivityForUpsellSignUp(
            activity,
            NetflixActivitySessionKeyGenerator.generate(MenuSettingsRepository.PNX("")),
            SdkAuthActivity.Companion.UpsellSourceType.IN_GAME
        )
    }

    internal fun openProfileSelector() {
        // Also started from checkForceHandleCreation when the current profile lacks a handle.
        ProfilesGateActivity.startProfilesGatesActivity(activity)
    }

    companion object {
        const val TAG = ""
    }
}
