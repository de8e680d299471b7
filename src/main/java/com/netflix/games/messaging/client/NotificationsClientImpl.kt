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
import com.netflix.games.messaging.push.NotificationsService
import com.netflix.games.messaging.push.TokenStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class NotificationsClientImpl private constructor(
    private val tokenStore: TokenStore,
    private val registrar: TokenRegistrar,
    private val eventProcessor: EventProcessor,
    private val flags: ClientFlags,
    private val autoOnboarding: Boolean,
    callbackHost: CallbackHost,
    override val logger: Logger,
    override val tag: String = "NotificationsClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : NotificationsApi, Loggable, CoroutineScope {

    /**
     * onStart sets this and onStop clears it. Each coroutine reads it only when it calls register,
     * so a stop that lands in between changes the isPending value sent.
     */
    private var pendingRegistration = false

    /**
     * Runs one registration at a time, so a login that read the stored token before a new one was
     * stored cannot send the old token after the new one.
     */
    private val registration = Mutex()

    init {
        callbackHost.setCallback(
            object : CallbackHost.Callback {
                override fun onStart() {
                    pendingRegistration = true
                    launch {
                        registration.withLock {
                            // If no token has been stored yet, this start skips registration.
                            val refreshedToken = tokenStore.readNotificationToken() ?: return@launch
                            registrar.register(
                                pushToken = refreshedToken,
                                isActive = flags.isEnabled,
                                isPending = pendingRegistration
                            )
                        }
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
            registration.withLock {
                // The token is saved before registering so that a later onStart can register it
                // again.
                tokenStore.writeNotificationToken(notificationToken)
                registrar.register(
                    pushToken = notificationToken,
                    isActive = flags.isEnabled,
                    isPending = pendingRegistration
                )
            }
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

    companion object {
        /**
         * Joins the client to the push service's parts: a token is registered while a player is
         * logged in, and each login registers the stored token again (onStart), a logout stops it.
         */
        fun create(
            tokenStore: TokenStore,
            registrar: com.netflix.games.messaging.push.TokenRegistrar,
            eventProcessor: EventProcessor,
            flags: ClientFlags,
            autoOnboarding: Boolean,
            loginObserver: NotificationsService.LoginObserver,
            logger: Logger,
        ): NotificationsClientImpl {
            var loggedIn = false
            val callbackHost = object : CallbackHost {
                override fun setCallback(callback: CallbackHost.Callback) =
                    loginObserver.setListener(object : NotificationsService.LoginObserver.Listener {
                        override fun onLoggedIn() {
                            loggedIn = true
                            callback.onStart()
                        }

                        override fun onLoggedOut() {
                            loggedIn = false
                            callback.onStop()
                        }
                    })
            }
            val tokenRegistrar = TokenRegistrar { pushToken, isActive, _ ->
                registrar.registerToken(pushToken, isActive, loggedIn)
            }
            return NotificationsClientImpl(
                tokenStore, tokenRegistrar, eventProcessor, flags, autoOnboarding, callbackHost, logger
            )
        }
    }

    interface CallbackHost {
        fun setCallback(callback: Callback)

        interface Callback {
            fun onStop()
            fun onStart()
        }
    }
}
