/*
 * The notifications client that NotificationsFactory builds: a NotificationsServiceImpl for the
 * FCM provider, reporting whether the player allows notifications; and the CL error of a
 * registration outcome (null on success); the user context that push-token requests are sent with.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.netflix.cl.model.ErrorDetails
import com.netflix.fcm.FcmProvider
import com.netflix.games.Outcome
import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.push.NotificationsClient
import com.netflix.games.messaging.push.NotificationsService
import com.netflix.games.messaging.service.MessagingClient
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.model.UserContext

internal fun DefaultNotificationsClient(
    context: Context,
    clLogger: ClLogger,
    parent: Logger,
    fcm: FcmProvider,
): NotificationsClient = NotificationsServiceImpl(
    context = context,
    clLogger = clLogger,
    logger = parent,
    isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled(),
    messagingClient = fcm,
)

internal fun DefaultMessagingClient(context: Context, logger: Logger): MessagingClient = FcmProvider.current

internal fun Outcome<Unit, NotificationsService.RegistrationError>.toClError(): ErrorDetails? =
    (this as? Outcome.Failure)?.let { ErrorDetails(it.error.toString(), null, false, null, null) }

/** The player that push-token requests are sent for: the user agent's GraphQL client and profile. */
internal fun UserAgent.currentUserContext(): UserContext = UserContext(graphQLClient, currentProfileGuid)
