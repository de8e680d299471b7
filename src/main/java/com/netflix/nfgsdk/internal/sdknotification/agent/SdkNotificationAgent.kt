/*
 * Builds an SdkNotificationManager for the platform's current activity and rebuilds it when the
 * user profile changes. register stores the user agent and button info provider, creates the
 * manager, then attaches a single user-status listener. A successful profile change calls refresh,
 * which releases the current manager and builds a new one. Each manager gets a session metrics
 * source, plus a social metrics source when the flag passed in is true. buttonInfoProvider is
 * lateinit, so register must run before refresh, or initManager throws on the uninitialised
 * property.
 */
package com.netflix.nfgsdk.internal.sdknotification.agent

import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.data.AchievementsRepoProvider
import com.netflix.games.social.e.SocialNotificationPlugin
import com.netflix.games.social.notifications.SocialNotificationMetrics
import com.netflix.games.social.ui.repo.SocialRepoFactory
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.nfgsdk.internal.progression.achievements.notification.AchievementNotifier
import com.netflix.nfgsdk.internal.sdknotification.SdkNotificationManager
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import com.netflix.nfgsdk.internal.ui.notification.achievement.AchievementNotificationMetrics

class SdkNotificationAgent(
    private val context: Context
) {
    private lateinit var buttonInfoProvider: GameMenuButtonInfoProvider
    private var manager: SdkNotificationManager? = null
    /**
     * Set by register to its flag and then replaced by each refresh argument; a profile change
     * passes it back to refresh, so the rebuilt manager gets the social source whenever it is true.
     */
    private var isValid = false
    private var userAgent: UserAgent? = null
    private var userStatusListener: UserStatusListener? = null

    fun register(
        userAgent: UserAgent,
        buttonInfoProvider: GameMenuButtonInfoProvider,
        enableFlamingoProfile: Boolean
    ) {
        this.userAgent = userAgent
        this.buttonInfoProvider = buttonInfoProvider
        this.isValid = enableFlamingoProfile

        manager?.release()
        initManager(enableFlamingoProfile);
        // Only the first register adds a listener; later calls still update the fields and build a
        // new manager but reuse the existing listener.
        if (userStatusListener == null) {
            Log.debug(
                "SdkNotificationAgentImpl",
                "registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn}"
            )
            val listener: UserStatusListener = object : SimpleUserStatusListener() {
                override fun onLogout(reason: UserAgent.LogoutReason) {
                    Log.debug("SdkNotificationAgentImpl", "onLogout userStatusListener ")
                }

                // Failed profile changes are ignored and leave the current manager in place.
                override fun onProfileChange(success: Boolean) {
                    if (success) {
                        refresh("onProfileChange", isValid)
                    }
                }
            }
            userAgent.addListener(listener)
            userStatusListener = listener
        } else {
            Log.debug(
                "SdkNotificationAgentImpl",
                "userAgent state listener already registered, ignore."
            )
        }
    }

    private fun initManager(enableFlamingoProfile: Boolean) {
        // If the platform property, its services or the current activity is null, no manager is
        // built and the manager field keeps its previous value.
        NetflixPlatformProvider.netflixPlatformProperty?.getServiceRegistry()?.getForegroundTracker()?.let {
            this.manager = SdkNotificationManager(context, it, buttonInfoProvider).also { mgr ->
                applyMetrics(mgr, enableFlamingoProfile)
            }
        }
    }

    fun refresh(reason: String, isEnabled: Boolean) {
        this.isValid = isEnabled
        Log.debug("SdkNotificationAgentImpl", "Setting up sdkNotificationManager. Reason: $reason")
        // The previous manager is released before initManager may replace it.
        manager?.let {
            it.release()
        }
        initManager(isEnabled)
    }

    companion object {
        /**
         * The session metrics source is always added first; the social source follows only when
         * the flag is true.
         */
        private fun applyMetrics(manager: SdkNotificationManager, enableFlamingoProfile: Boolean) {
            manager.addSource(
                AchievementNotifier(
                    AchievementsRepoProvider.repository(),
                    AchievementNotificationMetrics(NetflixPlatformProvider.getGamePlaySessionId())
                )
            )

            // Social sources are only added when enabled
            if (enableFlamingoProfile) {
                manager.addSource(
                    SocialNotificationPlugin(
                        SocialRepoFactory.create(),
                        SocialNotificationMetrics()
                    )
                )
            }
        }
    }
}
