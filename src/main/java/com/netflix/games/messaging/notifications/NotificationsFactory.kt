/*
 * Builds the push-notification pieces: the metrics, the client and the notifications service that
 * uses them. createNotifications gets the platform ready and then builds the service. The service
 * gets a new token store, the metrics and client passed in, the current FCM provider and a
 * LoginTracker. LoginTracker asks the platform for the user agent when it is built. It then passes
 * logins and logouts to the one listener the service registers. If a login happened before that
 * listener was set, setListener reports it at once.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import com.netflix.fcm.FcmProvider
import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.push.NotificationMetrics
import com.netflix.games.messaging.push.NotificationSettings
import com.netflix.games.messaging.push.NotificationsClient
import com.netflix.games.messaging.push.NotificationsService
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.UserAgentListener
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent

internal object NotificationsFactory {
    @JvmStatic
    fun createMetrics(
        client: NotificationsClient,
        parent: Logger
    ): NotificationMetrics = NotificationMetrics(client, parent)

    @JvmStatic
    fun createNotifications(
        context: Context,
        parent: Logger,
        metrics: NotificationMetrics,
        client: NotificationsClient,
        settings: NotificationSettings,
        platform: NetflixPlatform
    ): NotificationsApi {
        // This runs before the service and its LoginTracker are built, and the tracker's init asks
        // this same platform for its user agent.
        platform.start()
        return NotificationsService(
            NotificationsStore(context, parent),
            metrics,
            client,
            settings,
            FcmProvider.current,
            LoginTracker(platform),
            parent
        )
    }

    @JvmStatic
    fun createClient(
        context: Context,
        clLogger: ClLogger,
        parent: Logger
    ): NotificationsClient = DefaultNotificationsClient(
        context,
        clLogger,
        parent,
        fcm = FcmProvider.current
    )

    /** Tracks whether a user is logged in and reports changes to the registered listener. */
    private class LoginTracker(
        platform: NetflixPlatform
    ) : NotificationsService.LoginObserver {
        // Stays false until the user agent reports a logged-in user or a login event arrives.
        // setListener reads it to replay a login that came earlier.
        private var loggedIn: Boolean = false
        // Holds one listener only, so a second setListener call replaces the first. Events that
        // arrive before any listener is set only update loggedIn.
        private var loginListener: NotificationsService.LoginObserver.Listener? = null

        init {
            val listener = object : SimpleUserStatusListener() {
                override fun onLogin() {
                    loggedIn = true
                    loginListener?.onLoggedIn()
                }

                override fun onLogout(reason: UserAgent.LogoutReason) {
                    loggedIn = false
                    loginListener?.onLoggedOut()
                }
            }

            platform.addUserAgentListener(object : UserAgentListener {
                override fun onUserAgentFailed(status: Status?) {
                    // Without a user agent the login state stays unknown.
                }

                override fun onUserAgentReady(userAgent: UserAgent) {
                    // The current state is checked before the status listener is added, so a user
                    // who is already logged in is reported once here. Later changes come through
                    // the listener.
                    if (userAgent.isUserLoggedIn) {
                        loggedIn = true
                        loginListener?.onLoggedIn()
                    }
                    userAgent.addListener(listener)
                }
            })
        }

        override fun setListener(
            listener: NotificationsService.LoginObserver.Listener
        ) {
            this.loginListener = listener
            // A new listener learns at once about a login that was already seen. A logged-out
            // state is not replayed, because logged out is the default.
            if (loggedIn) {
                listener.onLoggedIn()
            }
        }
    }
}
