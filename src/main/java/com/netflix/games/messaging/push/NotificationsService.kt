/*
 * The push-notification service: it registers or revokes this device's token with the server and
 * turns notification events into CL events (NotificationsServiceImpl). The factory function of the
 * same name joins the public NotificationsApi (NotificationsClientImpl) to it: the token store,
 * a registrar that registers the token while a player is logged in and notifications are allowed
 * and revokes it otherwise, the event metrics, the notification settings and the login observer.
 */
package com.netflix.games.messaging.push

import com.netflix.fcm.FcmProvider
import com.netflix.games.NetflixResult
import com.netflix.games.Outcome
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.client.ClientFlags
import com.netflix.games.messaging.client.NotificationsClientImpl
import com.netflix.games.messaging.core.NotificationRegistrar
import com.netflix.games.messaging.core.PushTokenBackend
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.messaging.notifications.NotificationsApi

interface NotificationsService {
    suspend fun registerDevice(token: String): Outcome<Unit, RegistrationError>

    suspend fun revokeDevice(token: String): Outcome<Unit, RegistrationError>

    fun notifyMessagingEvent(notificationEvent: NotificationEvent, jsonData: String): Outcome<Unit, EventError>

    sealed interface RegistrationError {
        object Timeout : RegistrationError

        data class Unexpected(val throwable: Throwable) : RegistrationError

        data class RequestFailed(val statusCode: Int, val message: String?) : RegistrationError
    }

    sealed interface EventError {
        data class Unexpected(val throwable: Throwable) : EventError
    }

    /** Tells one listener when a player logs in or out. */
    interface LoginObserver {
        fun setListener(listener: Listener)

        interface Listener {
            fun onLoggedIn()

            fun onLoggedOut()
        }
    }
}

/** An Outcome of the service as the NetflixResult that the API's logging takes. */
internal fun <X> Outcome<Unit, X>.toNetflixResult(): NetflixResult<Unit> = when (this) {
    is Outcome.Success -> NetflixResult.withData(Unit)
    is Outcome.Failure -> NetflixResult.withError(-1, error.toString())
}

fun NotificationsService(
    store: TokenStore,
    metrics: NotificationMetrics,
    client: NotificationsClient,
    settings: NotificationSettings,
    fcm: FcmProvider,
    loginObserver: NotificationsService.LoginObserver,
    parent: Logger,
): NotificationsApi {
    val registrar = NotificationRegistrar(
        object : PushTokenBackend {
            override suspend fun registerToken(token: String) = client.registerDevice(token).toNetflixResult()

            override suspend fun revokeToken(token: String) = client.revokeDevice(token).toNetflixResult()
        },
        parent,
    )
    return NotificationsClientImpl.create(
        tokenStore = store,
        registrar = registrar,
        eventProcessor = metrics,
        flags = ClientFlags { settings.areNotificationsEnabled() },
        // With the SDK's own Firebase onboarding the token watcher registers the token.
        autoOnboarding = fcm.isOnboardingEnabled(),
        loginObserver = loginObserver,
        logger = parent,
    )
}
