/*
 * Moves push-notification token registration and event handling onto background coroutines, using
 * the IO dispatcher by default. A token from the host is stored and then registered, unless auto
 * onboarding is on. A lifecycle callback installed at construction registers the stored token
 * again on every start. Incoming events are passed to the event processor asynchronously.
 */
package com.netflix.games.messaging.client

import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.messaging.notifications.NotificationsApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class NotificationsClientImpl private constructor(
    private val tokenStore: TokenStore,
    private val registrar: TokenRegistrar,
    private val eventProcessor: EventProcessor,
    private val flags: ClientFlags,
    private val autoOnboarding: Boolean,
    callbackHost: CallbackHost,
    override val logger: Logger,
    override val clientName: String = "NotificationsClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : NotificationsApi, Loggable, CoroutineScope {

    /**
     * onStart sets this and onStop clears it. Each coroutine reads it only when it calls register,
     * so a stop that lands in between changes the isPending value sent.
     */
    private var pendingRegistration = false

    init {
        callbackHost.setCallback(
            object : CallbackHost.Callback {
                override fun onStart() {
                    pendingRegistration = true
                    launch {
                        // If no token has been stored yet, this start skips registration.
                        val refreshedToken = tokenStore.getToken() ?: return@launch
                        registrar.register(
                            pushToken = refreshedToken,
                            isActive = flags.isEnabled,
                            isPending = pendingRegistration
                        )
                    }
                }

                override fun onStop() {
                    pendingRegistration = false
                }
            }
        )
    }

    override fun registerNotificationToken(notificationToken: String) {
        log("registerNotificationToken(notificationToken=$notificationToken)")

        // With auto onboarding, the token is neither stored nor registered.
        if (autoOnboarding) {
            log("Auto onboarding enabled, skipping token registration")
            return
        }

        launch {
            // The token is saved before registering so that a later onStart can register it again.
            tokenStore.setToken(notificationToken)
            registrar.register(
                pushToken = notificationToken,
                isActive = flags.isEnabled,
                isPending = pendingRegistration
            )
        }
    }

    override fun handleNotificationEvent(notificationEvent: NotificationEvent, jsonData: String) {
        log("handleNotificationEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")

        launch {
            doNotifyMessagingEvent(notificationEvent, jsonData)
        }
    }

    private suspend fun doNotifyMessagingEvent(event: NotificationEvent, json: String) {
        log("doNotifyMessagingEvent(notificationEvent=$event, jsonData=$json)")
        // The processor's result is only logged; the caller of handleNotificationEvent never
        // receives it.
        Loggable.logResult(this, eventProcessor.process(event, json))
    }

    companion object

    interface CallbackHost {
        fun setCallback(callback: Callback)

        interface Callback {
            fun onStop()
            fun onStart()
        }
    }
}
