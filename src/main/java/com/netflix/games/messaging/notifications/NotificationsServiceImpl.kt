/*
 * Connects push and local notification handling to the platform's push-token requests and to
 * ClLogger event logging. registerDevice and revokeDevice each open a RegisterForPushNotifications
 * session, run the matching private token method under a timeout, and close the session with the
 * outcome, token, provider, login and availability flags. Both token methods first get a user
 * context through ensureUserAgent, which caches the UserAgent in a field that the session-end
 * logging also reads. They then turn the request's callback into a suspended result.
 * notifyMessagingEvent turns one notification event and its JSON payload into one logged discrete
 * event.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import com.netflix.cl.model.PushNotificationsRegistrationType
import com.netflix.cl.model.event.discrete.DiscreteEventTracked
import com.netflix.cl.model.event.discrete.LocalNotificationScheduled
import com.netflix.cl.model.event.discrete.PushNotificationAcknowledged
import com.netflix.cl.model.event.discrete.PushNotificationDismissed
import com.netflix.cl.model.event.discrete.PushNotificationPresented
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import com.netflix.cl.model.event.session.RegisterForPushNotificationsEnded
import com.netflix.cl.model.event.session.action.RegisterForPushNotifications
import com.netflix.games.Outcome
import com.netflix.games.TimeoutDefaults
import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.LogWriter
import com.netflix.games.logging.Loggable
import com.netflix.games.messaging.service.MessagingClient
import com.netflix.games.messaging.push.NotificationsClient
import com.netflix.games.messaging.push.NotificationsService
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.push.RegisterPushTokenRequest
import com.netflix.mediaclient.service.push.RevokePushTokenRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.model.UserContext
import com.netflix.nfgsdk.internal.notifications.ClNotificationData
import com.netflix.nfgsdk.internal.notifications.NotificationScheduledData
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Implementation of [NotificationsService].
 */
class NotificationsServiceImpl(
  private val context: Context,
  private val clLogger: ClLogger,
  override val logger: LogWriter,
  override val tag: String = "NotificationsServiceImpl",
  private val isEnabled: Boolean,
  private val messagingClient: MessagingClient =
    DefaultMessagingClient(context, logger),
  private val timeout: Duration = TimeoutDefaults.timeout(),
) : Loggable, NotificationsClient {
  /**
   * Stays null until ensureUserAgent first gets an agent; until then, the session-end log reports
   * the user as logged out through the ?: false fallback.
   */
  private var userAgent: UserAgent? = null
  /**
   * Returns Success when the request calls onSuccess and RequestFailed with the status code and
   * message when it calls onFailure. Returns Unexpected if no user context can be obtained, and
   * Timeout if no result arrives within timeout.
   */
  override suspend fun registerDevice(token: String): Outcome<Unit, NotificationsService.RegistrationError> {
    val cloLog = RegisterForPushNotifications(null, null, null, null)
    // The session is started before the request so that the ended event logged in also can refer
    // to this same cloLog instance.
    clLogger.startSession(cloLog)
    // withTimeoutOrNull yields null only when time runs out, because registerMessagingToken
    // returns a non-null Outcome. The elvis branch can therefore map null straight to a Timeout
    // failure.
    return (withTimeoutOrNull(timeout) {
      registerMessagingToken(token)
    } ?: run {
      Outcome.Failure(NotificationsService.RegistrationError.Timeout)
    }).also { result ->
      clLogger.endSession(
        RegisterForPushNotificationsEnded(
          cloLog,
          false,
          token,
          messagingClient.toClProvider(),
          userAgent?.isUserLoggedIn ?: false,
          PushNotificationsRegistrationType.register,
          messagingClient.isAvailable(),
          isEnabled,
          result.toClError(),
        )
      )
    }
  }

  /**
   * Follows registerDevice step for step. It differs only in calling revokeMessagingToken and
   * logging the registration type as revoke.
   */
  override suspend fun revokeDevice(token: String): Outcome<Unit, NotificationsService.RegistrationError> {
    val cloLog = RegisterForPushNotifications(null, null, null, null)
    clLogger.startSession(cloLog)
    return (withTimeoutOrNull(timeout) {
      revokeMessagingToken(token)
    } ?: run {
      Outcome.Failure(NotificationsService.RegistrationError.Timeout)
    }).also { result ->
      clLogger.endSession(
        RegisterForPushNotificationsEnded(
          cloLog,
          false,
          token,
          messagingClient.toClProvider(),
          userAgent?.isUserLoggedIn ?: false,
          PushNotificationsRegistrationType.revoke,
          messagingClient.isAvailable(),
          isEnabled,
          result.toClError(),
        )
      )
    }
  }

  /**
   * Never throws. Any Throwable raised while parsing jsonData, building the event or logging it
   * becomes EventError.Unexpected, and the discrete event is logged only if every step before
   * logEvent succeeded.
   */
  override fun notifyMessagingEvent(
    notificationEvent: NotificationEvent,
    jsonData: String,
  ): Outcome<Unit, NotificationsService.EventError> {
    log("notifyMessagingEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")
    return try {
      val now = System.currentTimeMillis()
      // Parsed for every event kind, including SCHEDULED, which also parses the same string a
      // second time as NotificationScheduledData.
      val clNotificationData = ClNotificationData(jsonData)
      val cloLog: DiscreteEventTracked =
        when (notificationEvent) {
          NotificationEvent.RECEIVED ->
            PushNotificationReceived(
              0L,
              isEnabled,
              now,
              clNotificationData,
            )
          NotificationEvent.PRESENTED ->
            PushNotificationPresented(isEnabled, now, clNotificationData)
          NotificationEvent.ACKNOWLEDGED ->
            PushNotificationAcknowledged(
              now,
              isEnabled,
              clNotificationData,
            )
          NotificationEvent.DISMISSED ->
            PushNotificationDismissed(now, isEnabled, clNotificationData)
          // IGNORED is logged with the same PushNotificationDismissed event as DISMISSED, so the
          // two kinds look the same in the log.
          NotificationEvent.IGNORED ->
            PushNotificationDismissed(now, isEnabled, clNotificationData)
          // Only this branch reads a trigger time and destination, and both come from the second
          // parse of jsonData.
          NotificationEvent.SCHEDULED -> {
            val notificationScheduledData = NotificationScheduledData(jsonData)
            LocalNotificationScheduled(
              notificationScheduledData.timeTrigger(),
              notificationScheduledData.destination(),
              now,
              clNotificationData,
            )
          }
        }
      clLogger.logEvent(cloLog)
      Outcome.Success(Unit)
    } catch (e: Throwable) {
      Outcome.Failure(NotificationsService.EventError.Unexpected(e))
    }
  }

  /**
   * Each callback resumes the continuation, and apart from cancellation that is the only way out
   * of suspendCancellableCoroutine. The request must therefore call exactly one of them, once; if
   * neither fires, the caller waits until registerDevice's timeout.
   */
  private suspend fun registerMessagingToken(notificationToken: String): Outcome<Unit, NotificationsService.RegistrationError> {
    log("registerMessagingToken(notificationToken=$notificationToken)")
    val userContext =
      try {
        // A missing UserAgent is caught here and returned as Unexpected, so it does not propagate
        // out of registerDevice.
        ensureUserAgent()
      } catch (e: Throwable) {
        return Outcome.Failure(NotificationsService.RegistrationError.Unexpected(e))
      }
    return suspendCancellableCoroutine { continuation ->
      RegisterPushTokenRequest(
        notificationToken,
        context,
        userContext,
        messagingClient,
        object : RegisterPushTokenRequest.Callback {
          override fun onSuccess() {
            log("onRegisterPushDeviceTokenSuccessful")
            continuation.resume(Outcome.Success(Unit))
          }

          // The status code value and message are copied into RequestFailed so that callers get
          // the platform's reason for the failure.
          override fun onFailure(status: Status) {
            log("onRegisterPushDeviceTokenFailure $status")
            continuation.resume(
              Outcome.Failure(
                NotificationsService.RegistrationError.RequestFailed(
                  status.getStatusCode().getValue(),
                  status.getMessage(),
                )
              )
            )
          }
        },
      ).execute()
    }
  }

  /**
   * Uses the same callback bridge as registerMessagingToken, except that RevokePushTokenRequest
   * takes no Context or MessagingClient.
   */
  private suspend fun revokeMessagingToken(notificationToken: String): Outcome<Unit, NotificationsService.RegistrationError> {
    log("revokeMessagingToken(notificationToken=$notificationToken)")
    val userContext =
      try {
        ensureUserAgent()
      } catch (e: Throwable) {
        return Outcome.Failure(NotificationsService.RegistrationError.Unexpected(e))
      }
    return suspendCancellableCoroutine { continuation ->
      RevokePushTokenRequest(
        notificationToken,
        userContext,
        object : RevokePushTokenRequest.Callback {
          override fun onFailure(status: Status) {
            log("onRevokePushConsentFailure $status")
            continuation.resume(
              Outcome.Failure(
                NotificationsService.RegistrationError.RequestFailed(
                  status.getStatusCode().getValue(),
                  status.getMessage(),
                )
              )
            )
          }

          override fun onSuccess() {
            log("onRevokePushConsentSuccessful")
            continuation.resume(Outcome.Success(Unit))
          }
        },
      ).execute()
    }
  }

  /**
   * Makes sure there is a UserAgent, waiting for it if needed, and returns its user context.
   */
  private suspend fun ensureUserAgent(): UserContext {
    // A cached agent is reused, so waitForAgent is called only until one call returns a non-null
    // agent.
    if (userAgent != null) {
      return userAgent!!.currentUserContext()
    }
    // The result is stored before the null check. A null result leaves the field null, so the next
    // call waits for the agent again.
    userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
    if (userAgent == null) {
      // Both token methods catch this exception and return it as RegistrationError.Unexpected.
      throw RuntimeException("UserAgent failed to initialize.")
    }
    return userAgent!!.currentUserContext()
  }

  companion object
}
