/*
 * Passes messaging callbacks from the game on to a MessagingClient and keeps the push token
 * re-sent across profile changes. Construction registers a platform listener. Once the platform
 * initializes, that listener attaches a profile listener to the user agent and sends the token
 * stored under the nf_push_token preference. Each later successful profile change sends that
 * stored token again. Deep links that are not Netflix HTTP URIs are tagged with whether the game
 * handled them and added as logging context.
 */
package com.netflix.nfgsdk.internal.messaging

import android.content.Context
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.UriUtils
import com.netflix.messaging.core.MessagingClient
import com.netflix.messaging.core.MessagingEvent
import com.netflix.msl.io.PushMessageLogger
import com.netflix.nfgsdk.internal.NetflixSdkCore

class NetflixMessagingImpl(
    netflixSdk: NetflixSdkCore,
    private val messagingClient: MessagingClient,
    pushMessageLogger: PushMessageLogger
) : NetflixMessaging {
    private val netflixPlatform: NetflixPlatform = netflixSdk.netflixPlatform
    /**
     * Used only to read the stored push token in sendStoredToken.
     */
    private val appContext: Context = netflixSdk.gameAppContext.applicationContext

    private val platformListener = object : NetflixPlatformListener() {
        override fun onInitialized(userAgent: UserAgent) {
            Log.i(TAG, "NetflixPlatformListener onInitialized")
            // Done here rather than in init because the UserAgent only arrives with
            // initialization, and each onInitialized call adds another ProfileChangeListener.
            addProfileListener(this@NetflixMessagingImpl, userAgent)
            // Sends whatever token is already stored, without waiting for a profile change.
            sendStoredToken(this@NetflixMessagingImpl)
        }

        override fun onInitFailed(status: Status) {
            // no-op
        }
    }

    init {
        // Runs in the constructor, which works because platformListener is declared above and is
        // therefore already initialized.
        netflixPlatform.addPlatformListener(platformListener)
    }

    override fun onDeeplinkReceived(deepLinkURL: String, processedByGame: Boolean) {
        Log.i(TAG, "onDeeplinkReceived(deepLinkURL=$deepLinkURL, processedByGame=$processedByGame)")

        // Netflix HTTP URIs are skipped entirely, so only other links become logging context.
        if (!UriUtils.isNetflixHttpUri(deepLinkURL)) {
            val deepLink = StringBuilder(deepLinkURL)
                .apply { if (deepLinkURL.contains("?")) append("&") else append("?") }
                .apply {
                    append("processedByGame=")
                    append(processedByGame)
                }.toString()

            Logger.addContext(DeepLinkInput(deepLink, 1.0))
        }
    }

    override fun onMessagingEvent(eventType: NetflixMessaging.MessagingEventType, jsonData: String) {
        // The when is exhaustive over the SDK enum, so a new event type fails to compile until it
        // is mapped here. The local name shadows the parameter.
        val eventType = when (eventType) {
            NetflixMessaging.MessagingEventType.PushNotificationReceived -> MessagingEvent.RECEIVED
            NetflixMessaging.MessagingEventType.PushNotificationPresented -> MessagingEvent.PRESENTED
            NetflixMessaging.MessagingEventType.PushNotificationAcknowledged -> MessagingEvent.ACKNOWLEDGED
            NetflixMessaging.MessagingEventType.PushNotificationDismissed -> MessagingEvent.DISMISSED
            NetflixMessaging.MessagingEventType.PushNotificationIgnored -> MessagingEvent.IGNORED
            NetflixMessaging.MessagingEventType.LocalNotificationScheduled -> MessagingEvent.SCHEDULED
        }
        messagingClient.logEvent(eventType, jsonData)
    }

    override fun onPushToken(pushDeviceToken: String) {
        // The token is not written to preferences here, so later re-sends use only the value under
        // nf_push_token.
        messagingClient.sendPushToken(pushDeviceToken)
    }

    /**
     * Holds the messaging instance so the companion helpers can reach its context and client.
     * Failed profile changes send nothing.
     */
    private class ProfileChangeListener(private val messaging: NetflixMessagingImpl) : UserStatusListener {
        override fun onProfileChange(success: Boolean) {
            if (success) {
                Log.d(TAG, "UserStatusListener onProfileChange")
                sendStoredToken(messaging)
            }
        }

        override fun onLogin() {
            // no-op
        }

        override fun onLogout(reason: UserAgent.LogoutReason?) {
            // no-op
        }
    }

    companion object {
        private const val TAG = "nf_NetflixMessagingImpl"

        private fun addProfileListener(messaging: NetflixMessagingImpl, profileAgentParam: UserAgent?) {
            ProfileChangeListener(messaging).let {
                // A null user agent leaves the listener created but never registered.
                profileAgentParam?.addListener(it)
            }
        }

        private fun sendStoredToken(messaging: NetflixMessagingImpl) {
            Log.d(TAG, "send stored token")
            // Nothing is sent when the preference is absent, because the null default skips the
            // let.
            PreferenceUtils.getStringPref(messaging.appContext,
                "nf_push_token", null)?.let(messaging.messagingClient::sendPushToken)
        }
    }
}
