/*
 * Turns SDK requests into UI screens: it opens error, auth, profile-gate, parental-gate,
 * achievements, menu, moderation, social and share screens, and manages the in-game menu button.
 * Most suspend flows build a session key from a per-flow prefix in the companion object, then pass
 * a launcher lambda to the result holder, which supplies the result key that the started screen is
 * given. Many error-style entry points share one path through completeErrorActivityForStatusFlow.
 * Two pieces of state live on the instance: per-reason mutexes that guard the profile gate, and a
 * single achievement notification session. The menu button manager serves both the button calls
 * and the button-info provider.
 */
package com.netflix.mediaclient.ui.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.games.player.access.MembershipStatus
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.games.social.SocialPanelLauncher
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppStatuses
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkLastSignupFlowState
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialogActivity
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.game.GameMenuButtonManager
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.moderation.SdkModerationActivity
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.ui.sharing.ShareActivity
import com.netflix.mediaclient.util.addDebugInfoToBundle
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.b.e.d.AchievementNotificationsImpl as AchievementNotifier
import com.netflix.nfgsdk.internal.achievements.notifications.api.AchievementNotifications as NotificationSession
import com.netflix.nfgsdk.internal.sdknotification.api.GamesMenuButtonInfoProvider

import java.util.Collections

import kotlinx.coroutines.sync.Mutex

/**
 * Implements SdkUiApi on top of the game's app context, using the application context for launches
 * unless a caller supplies its own context or activity.
 */
class SdkUiImpl(
    val gameAppContext: GameAppContext,
    sdkUILogger: SdkUICL
) : SdkUiApi {
    /**
     * Used as the launch context for every screen started without a caller-supplied activity or
     * context.
     */
    private val appContext = gameAppContext.appContext
    /**
     * The cast requires the application context to be an Application instance, or construction
     * throws ClassCastException.
     */
    private val menuButtonManager = GameMenuButtonManager(
        sdkUILogger,
        appContext.applicationContext as Application
    )

    // One mutex per reason, so the same profile gate is not shown twice at once
    private val profileGateMutexes = Collections.synchronizedMap(
        mutableMapOf<ProfileGateReason, Mutex>()
    )
    /**
     * Stays null until a current activity is available when startAchievementNotifications runs,
     * and is never cleared here, so notifications start at most once per instance.
     */
    private var notificationSession: NotificationSession? = null

    /**
     * Logs the error details and reuses the shared error-screen flow.
     */
    override suspend fun completeCheckPlayerAccessErrorFlow(status: Status) {
        Log.d(TAG, "onCheckPlayerAccessError ${status.toErrorDetails()}")
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnGameLimitExceededFlow(status: Status) {
        Log.d(TAG, "onGameLimitExceeded")
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeOnOfflineTokenExpiredFlow(status: Status) {
        completeErrorActivityForStatusFlow(status)
    }

    /**
     * A mutex is created on demand per reason, so different reasons can show gates side by side,
     * but only one gate per reason can run at a time.
     */
    override suspend fun completeShowProfileGateFlow(reason: ProfileGateReason) {
        val mutex = profileGateMutexes.getOrPut(reason) { Mutex() }

        // tryLock does not suspend, so a duplicate request returns at once instead of queueing
        // behind the gate already showing.
        if (!mutex.tryLock()) {
            Log.log(TAG, "Profile gate is already showing for reason $reason, ignoring request")
            return
        }
        try {
            Log.log(TAG, "Show profile gate")
            val sessionKey = NetflixActivitySessionKeyGenerator.generate(SHOW_PROFILE_GATE)
            NetflixActivityResultHolder.waitForNetflixActivityResult(
                sessionKey,
            ) { resultKey: String ->
                SdkAuthActivity.startSdkAuthActivityForProfileGate(appContext, reason, resultKey)
            }
        } finally {
            // Unlock comes only after the result holder call returns or throws, which keeps the
            // lock held for the whole time the gate flow is in progress.
            mutex.unlock()
            // Removing the entry means the next request for this reason gets a new mutex, so the map
            // holds entries only for gates currently showing.
            profileGateMutexes.remove(reason)
        }
    }

    override suspend fun completeLoginPasswordUIFlow() {
        val sessionKey = NetflixActivitySessionKeyGenerator.generate(LOGIN_PASSWORD_UI)
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            sessionKey,
        ) { resultKey: String ->
            SdkAuthActivity.startSdkAuthActivity(appContext, resultKey)
        }
    }

    /**
     * Unlike the other flows, the session key goes straight to the activity without going through
     * the result holder.
     */
    override suspend fun completeConfirmTrialUIFlow() {
        val sessionKey = NetflixActivitySessionKeyGenerator.generate(CONFIRM_TRIAL_UI)
        if (SdkLastSignupFlowState.wasInSignup()) {
            SdkAuthActivity.startSdkAuthActivityForConfirmTrial(appContext, sessionKey)
        } else {
            // Any null link in this chain, such as a missing platform, service locator, user
            // manager or response, skips the state update, but the screen still opens.
            val registrationConfigResult = NetflixPlatformProvider.netflixPlatformProperty?.getServiceProvider()
                ?.get(GameUserManager::class.java)?.getCurrentUserRegistrationConfig()

            // Remember the signup flow state from the registration config before opening the confirm-trial screen
            registrationConfigResult?.response?.ngpSignupInit?.signupFlowState?.let {
                SdkLastSignupFlowState.setLastSignupFlowState(it)
            }

            SdkAuthActivity.startSdkAuthActivityForConfirmTrial(appContext, sessionKey)
        }
    }

    /**
     * Starts the sign-up upsell tagged as in-game and returns without waiting through the result
     * holder.
     */
    override suspend fun completeSignupUIFlow() {
        val sessionKey = NetflixActivitySessionKeyGenerator.generate(COMPLETE_SIGNUP)
        SdkAuthActivity.startSdkAuthActivityForUpsellSignUp(
            appContext,
            sessionKey,
            SdkAuthActivity.Companion.UpsellSourceType.IN_GAME
        )
    }

    /**
     * Uses the caller's context rather than the application context, fixes the location to
     * API-initiated with two-step verification on, and returns the gate's result to the caller.
     */
    override suspend fun showParentalGate(context: Context): ParentalGateResult = PlayerGateDialogActivity.showParentalGateAndWaitForResult(
        context = context,
        showReason = PlayerGateLocation.API_INITIATED,
        sessionKey = NetflixActivitySessionKeyGenerator.generate(SHOW_PARENTAL_GATE),
        twoStepVerification = true
    )

    override suspend fun completeOnSdkInitFailedFlow(status: Status) {
        Log.v(TAG, "onSdkInitFailed $status")
        completeErrorActivityForStatusFlow(status)
    }

    override suspend fun completeNpgCheckAccessUnknownActionFlow(status: Status) {
        Log.v(TAG, "onNpgCheckAccessUnknownAction $status")
        completeErrorActivityForStatusFlow(status)
    }

    /**
     * Needs a current activity; if none is available, the call does nothing and logs nothing, so a
     * later call can still start the session.
     */
    override fun startAchievementNotifications() {
        val activityHolder = NetflixPlatformProvider.netflixPlatformProperty?.getServiceLocator()?.getCurrentActivity()
        if (activityHolder != null) {
            if (notificationSession == null) {
                notificationSession = AchievementNotifier(
                    activityHolder,
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    appContext
                )
            } else {
                Log.log(TAG, "achievementNotifications already started, ignore request")
            }
        }
    }

    /**
     * Opens the achievements screen as an overlay, which receives the result key from the holder.
     */
    override suspend fun completeShowAchievementsPanelFlow() {
        val sessionKey = NetflixActivitySessionKeyGenerator.generate(SHOW_ACHIEVEMENTS_PANEL)
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            sessionKey,
        ) { resultKey: String ->
            AchievementsActivity.startAchievementsActivity(appContext, isOverlay = true, sessionKey = resultKey)
        }
    }

    /**
     * The social, block and report panels and the share modal are started from the application
     * context with no session key and no waiting.
     */
    override fun showSocialPlayerPanel(playerId: String) {
        SocialPanelLauncher.launchPlayerPanel(appContext, playerId, true)
    }

    override fun showBlockPlayerPanel(playerId: String) {
        SocialPanelLauncher.launchBlockPlayerPanel(appContext, playerId)
    }

    override fun showReportPlayerPanel(playerId: String) {
        SocialPanelLauncher.launchReportPlayerPanel(appContext, playerId)
    }

    /**
     * SdkUiApi declares it, but nothing calls it and this version has no invite share panel to open.
     */
    override fun showInviteSharePanel(inviteId: String) {
        Log.w(TAG, "showInviteSharePanel: no invite share panel in this version, ignoring $inviteId")
    }

    override fun showShareModal(config: ShareModalConfig, startTime: Long, transactionId: String) {
        ShareActivity.launch(appContext, config, startTime, transactionId)
    }

    /**
     * GUEST gets the sign-in upsell, REGISTERED_GUEST gets the sign-up upsell, and MEMBER only
     * logs. Each upsell gets its own session key, and neither is awaited.
     */
    override fun showUpgradeMembership(membershipStatus: MembershipStatus) {
        when (membershipStatus) {
            MembershipStatus.GUEST -> {
                val sessionKey = NetflixActivitySessionKeyGenerator.generate(SHOW_UPGRADE_MEMBERSHIP)
                SdkAuthActivity.startSdkAuthActivityForUpsellSignIn(
                    context = appContext,
                    sessionKey = sessionKey,
                    upsellSourceType = SdkAuthActivity.Companion.UpsellSourceType.IN_GAME
                )
            }
            MembershipStatus.REGISTERED_GUEST -> {
                val sessionKey = NetflixActivitySessionKeyGenerator.generate(SHOW_UPGRADE_MEMBERSHIP)
                SdkAuthActivity.startSdkAuthActivityForUpsellSignUp(
                    context = appContext,
                    sessionKey = sessionKey,
                    upsellSourceType = SdkAuthActivity.Companion.UpsellSourceType.IN_GAME
                )
            }
            MembershipStatus.MEMBER -> {
                Log.d(TAG, "showUpgradeMembership with Member status")
            }
        }
    }

    /**
     * A null activity starts the menu from the application context with the flag set to true. A
     * supplied activity starts it from that activity with the flag set to false.
     */
    override suspend fun completeShowHomeMenuFlow(activity: Activity?, type: MenuSettingType?) {
        val sessionKey = NetflixActivitySessionKeyGenerator.generate(SHOW_HOME_MENU)
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            sessionKey,
        ) { resultKey: String ->
            when (activity) {
                null -> {
                    MenuActivity.startMenuSettingsActivity(appContext, type, true, resultKey)
                }
                else -> {
                    MenuActivity.startMenuSettingsActivity(activity, type, false, resultKey)
                }
            }
        }
    }

    /**
     * The status is always the fixed app-update-required value, not one supplied by the caller.
     */
    override suspend fun completeOnAppUpdateRequiredFlow() {
        Log.v(TAG, "onAppUpdateRequired")
        completeErrorActivityForStatusFlow(AppStatuses.appUpdateRequired)
    }

    /**
     * Shared by the access-error, game-limit, offline-token, init-failure, unknown-action and
     * app-update flows. The debug bundle is filled before the launch, and the launcher lambda
     * captures it.
     */
    override suspend fun completeErrorActivityForStatusFlow(status: Status) {
        Log.v(TAG, "launchErrorActivityForStatus $status")
        val bundle = Bundle()
        status.addDebugInfoToBundle(bundle)

        val sessionKey = NetflixActivitySessionKeyGenerator.generate(LAUNCH_ERROR_ACTIVITY_FOR_STATUS)
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            sessionKey,
        ) { resultKey: String ->
            SdkErrorActivity.startSdkErrorActivity(appContext, bundle, resultKey)
        }
    }

    /**
     * A null message closes the moderation screen only when it is the current activity. For
     * example, null while SdkModerationActivity is on top finishes it and returns, and null while
     * another activity is on top just returns.
     */
    override suspend fun completeModerationActivity(message: ModerationMessage?) {
        Log.v(TAG, "launchModerationActivityForStatusFlow message: $message")
        val activityHolder = NetflixPlatformProvider.netflixPlatformProperty?.getServiceLocator()?.getCurrentActivity()
        val activity = activityHolder?.getActivity()
        if (message == null) {
            if (activity is SdkModerationActivity) {
                Log.v(TAG, "Finishing existing SdkModerationActivity as Status is OK")
                activity.finish()
            }
            Log.v(TAG, "Null moderation message, ignoring request")
            return
        }
        // A non-null message always starts a new moderation screen, whatever activity is current.
        val sessionKey = NetflixActivitySessionKeyGenerator.generate(LAUNCH_MODERATION_ACTIVITY)
        NetflixActivityResultHolder.waitForNetflixActivityResult(
            sessionKey,
        ) { resultKey: String ->
            SdkModerationActivity.startSdkModerationActivity(appContext, resultKey, message)
        }
    }

    /**
     * Showing and hiding are delegated to the manager, which returns the result directly to the
     * caller.
     */
    override fun showNetflixMenuButton(
        userAgent: UserAgent?,
        activity: Activity,
        location: Location
    ): NetflixResult<Unit> {
        return menuButtonManager.show(userAgent, activity, location)
    }

    override fun hideNetflixMenuButton(activity: Activity): NetflixResult<Unit> {
        return menuButtonManager.hide(activity)
    }

    /**
     * Runs clearAll first and then reset on the same manager.
     */
    override fun clearAndResetAllNetflixMenus() {
        menuButtonManager.clearAll()
        menuButtonManager.reset()
    }

    /**
     * Hands out the same manager instance that handles show and hide, so the info it provides
     * reflects the button state managed here.
     */
    override fun getGamesMenuButtonInfoProvider(): GamesMenuButtonInfoProvider {
        return menuButtonManager
    }
    /**
     * Each constant is the prefix passed to the session key generator for one flow, so keys from
     * different flows differ by prefix. TAG labels every log line in this class.
     */
    companion object {
        private const val LAUNCH_MODERATION_ACTIVITY = "launchModerationActivityForStatus"
        private const val SHOW_HOME_MENU = "showHomeMenu"
        private const val SHOW_UPGRADE_MEMBERSHIP = "showUpgradeMembership"
        private const val LAUNCH_ERROR_ACTIVITY_FOR_STATUS = "launchErrorActivityForStatus"
        private const val SHOW_ACHIEVEMENTS_PANEL = "showAchievementsPanel"
        private const val SHOW_PROFILE_GATE = "showProfileGate"
        private const val LOGIN_PASSWORD_UI = "loginPasswordUI"
        private const val CONFIRM_TRIAL_UI = "confirmTrialUI"
        private const val COMPLETE_SIGNUP = "completeSignup"
        private const val SHOW_PARENTAL_GATE = "showParentalGate"

        private const val TAG: String = "sdkUiImpl"
    }
}
