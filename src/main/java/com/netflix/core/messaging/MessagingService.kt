/*
 * Connects push-messaging calls to callback-based MSL requests and reports messaging events to the
 * CL logger. Registering or revoking a token suspends twice. First it waits until AgentManager
 * hands a ready MslAgent to MslAgentListener, then until RegisterTokenCallback or
 * RevokeTokenCallback resumes it with an Outcome. One timeout covers both waits. A timeout or a
 * failed request comes back as an Outcome.Failure, but an agent that fails to start is thrown as
 * an exception. Event reporting runs without suspending and builds each tracked event from the
 * current user id and the JSON tracking data.
 */
package com.netflix.core.messaging

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEventTracked
import com.netflix.cl.model.event.discrete.LocalNotificationScheduled
import com.netflix.cl.model.event.discrete.PushNotificationAcknowledged
import com.netflix.cl.model.event.discrete.PushNotificationDismissed
import com.netflix.cl.model.event.discrete.PushNotificationPresented
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import com.netflix.core.Outcome
import com.netflix.core.Timeouts
import com.netflix.core.logging.LogWriter
import com.netflix.core.logging.Loggable
import com.netflix.mediaclient.service.AgentManager
import com.netflix.mediaclient.service.msg.RegisterPushDeviceTokenRequest
import com.netflix.mediaclient.service.msg.RevokePushConsentRequest
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserIdentity
import com.netflix.mediaclient.util.LocalNotificationData
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.tracking.MessageTrackingInfo
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.time.Duration

class MessagingService private constructor(
    private val context: Context,
    private val agentManager: AgentManager,
    private val logger: Logger,
    private val logWriter: LogWriter,
    private val tag: String,
    private val timeout: Duration,
) : Loggable, Messaging {

    /**
     * The fixed tag becomes the value of logTag(), and the timeout becomes the window used by both
     * token calls.
     */
    constructor(
        context: Context,
        agentManager: AgentManager,
        logger: Logger,
        logWriter: LogWriter,
    ) : this(context, agentManager, logger, logWriter, "MessagingServiceImpl", Timeouts.requestTimeout())

    /**
     * Registers the token; a request that does not finish within [timeout] ends as a timeout error.
     */
    override suspend fun registerMessagingToken(messagingToken: String): Outcome<Unit, Messaging.RegisterError> {
        // The window spans both suspensions in registerWithMsl, the agent wait and the request
        // callback, so a slow agent start uses up time the request would otherwise have.
        val result = withTimeoutOrNull(timeout) {
            registerWithMsl(messagingToken)
        }
        // registerWithMsl returns a non-null Outcome, so null here means only that
        // withTimeoutOrNull cancelled the block when the window ran out.
        return result ?: Outcome.Failure(
            Messaging.RegisterError.Timeout
        )
    }

    override fun logWriter(): LogWriter {
        return logWriter
    }

    /**
     * Revokes the token; a request that does not finish within [timeout] ends as a timeout error.
     */
    override suspend fun revokeMessagingToken(messagingToken: String): Outcome<Unit, Messaging.RevokeError> {
        // One window covers the agent wait and the revoke callback, and a null result means only
        // that the window ran out.
        val result = withTimeoutOrNull(timeout) {
            revokeWithMsl(messagingToken)
        }
        return result ?: Outcome.Failure(
            Messaging.RevokeError.Timeout
        )
    }

    override fun logTag(): String {
        return tag
    }

    /**
     * Reports a messaging event to the CL logger; any failure is returned as an error instead of thrown.
     */
    override fun notifyMessagingEvent(
        messagingEvent: MessagingEvent,
        jsonData: String
    ): Outcome<Unit, Messaging.EventError> {
        log("notifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)")
        return try {
            // Both values are built inside the try, so a failure reading the user id or building
            // MessageTrackingInfo from jsonData also ends as EventError.Unexpected.
            val userTag = UserIdentity.currentId()
            val messagingTag = MessageTrackingInfo(jsonData)
            // This when is used as an expression, so it must cover every MessagingEvent, and a new
            // case will not compile until it is mapped here.
            val event: DiscreteEventTracked = when (messagingEvent) {
                MessagingEvent.RECEIVED -> PushNotificationReceived(
                    0L,
                    userTag,
                    messagingTag
                )
                MessagingEvent.PRESENTED -> PushNotificationPresented(
                    userTag,
                    messagingTag
                )
                MessagingEvent.ACKNOWLEDGED -> PushNotificationAcknowledged(
                    userTag,
                    messagingTag
                )
                MessagingEvent.DISMISSED -> PushNotificationDismissed(
                    userTag,
                    messagingTag
                )
                // Ignored notifications are reported as dismissed.
                MessagingEvent.IGNORED -> PushNotificationDismissed(
                    userTag,
                    messagingTag
                )
                // Only SCHEDULED reads jsonData a second time, as LocalNotificationData, to get
                // the trigger time and payload.
                MessagingEvent.SCHEDULED -> LocalNotificationData(jsonData).let {
                    LocalNotificationScheduled(
                        it.getTriggerTime(),
                        it.getPayload(),
                        userTag,
                        messagingTag
                    )
                }
            }
            logger.logEvent(event)
            Outcome.Success(Unit)
        } catch (e: Throwable) {
            // Catching Throwable rather than Exception turns Errors raised while building or
            // logging the event into a Failure as well.
            Outcome.Failure(Messaging.EventError.Unexpected(e))
        }
    }

    /**
     * Waits until the MSL agent is ready and returns its client.
     */
    private suspend fun awaitMslAgent(): GraphQLClient = suspendCancellableCoroutine { c ->
        agentManager.requestAgent(
            MslAgent::class.java,
            MslAgentListener(c)
        )
    }

    private suspend fun registerWithMsl(messagingToken: String): Outcome<Unit, Messaging.RegisterError> {
        log("registerMessagingToken(messagingToken=${redactToken(messagingToken)})")
        // If the agent fails to start, this throws the listener's RuntimeException. It passes out
        // of withTimeoutOrNull and registerMessagingToken as an exception, not as a RegisterError.
        val agent = awaitMslAgent()
        // execute() starts the request, and the coroutine stays suspended until
        // RegisterTokenCallback resumes it with Success or a Failed error.
        return suspendCancellableCoroutine { c ->
            RegisterPushDeviceTokenRequest(
                messagingToken,
                context,
                agent,
                RegisterTokenCallback(
                    service = this@MessagingService,
                    continuation = c,
                )
            ).execute()
        }
    }

    private suspend fun revokeWithMsl(messagingToken: String): Outcome<Unit, Messaging.RevokeError> {
        log("revokeMessagingToken(messagingToken=${redactToken(messagingToken)})")
        val agent = awaitMslAgent()
        // Unlike registration, this request is built without the context, and RevokeTokenCallback
        // resumes the coroutine with the Outcome.
        return suspendCancellableCoroutine { c ->
            RevokePushConsentRequest(
                messagingToken,
                agent,
                RevokeTokenCallback(
                    service = this@MessagingService,
                    continuation = c,
                )
            ).execute()
        }
    }

    companion object
}
