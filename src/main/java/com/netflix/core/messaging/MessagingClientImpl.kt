package com.netflix.core.messaging

import com.netflix.core.logging.Loggable
import com.netflix.core.logging.Logger
import com.netflix.core.readFlag
import com.netflix.core.unwrap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * [MessagingClient] implementation.
 *
 * @property messagingStore The [MessagingStore] used to persist the messaging token.
 * @property messagingService The [MessagingService] that handles messaging tokens and events.
 * @property notificationManager The [NotificationManager] used to read whether notifications are enabled.
 * @property logger The [Logger] to use to log messages.
 * @property tag The tag to use to log messages.
 * @property coroutineContext The coroutine context.
 */
internal class MessagingClientImpl private constructor(
    private val messagingStore: MessagingStore,
    private val messagingService: MessagingService,
    private val notificationManager: NotificationManager,
    private val logger: Logger,
    private val tag: String,
    override val coroutineContext: CoroutineContext,
) : Loggable, MessagingClient, CoroutineScope {

    override fun logger(): Logger {
        return logger
    }

    override fun tag(): String {
        return tag
    }

    private val registrationMutex = Mutex()

    init {
        // Runs when the client is constructed, so a token saved by an earlier registration is
        // registered again without a new call. It does not interleave with any
        // registerMessagingToken call.
        launch {
            registerStoredMessagingToken()
        }
    }

    /**
     * Registers the messaging [messagingToken].
     *
     * @param messagingToken The messaging token.
     */
    override fun registerMessagingToken(messagingToken: String) {
        log("registerMessagingToken(messagingToken=$messagingToken)")
        // The token is normalized before launching, and the call stops if normalization yields no
        // token. Only the normalized form is stored and sent.
        val normalizedToken = unwrap(wrap(MessagingToken.fromToken(messagingToken)))?.token() ?: return
        launch { registrationMutex.withLock { doRegisterMessagingToken(normalizedToken) } }
    }

    /**
     * Notifies the given [messagingEvent] with the given [jsonData] payload.
     *
     * @param messagingEvent The messaging event.
     * @param jsonData The json data payload.
     */
    override fun notifyMessagingEvent(messagingEvent: MessagingEvent, jsonData: String) {
        log("notifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)")
        // Each call launches its own coroutine, so events are not guaranteed to reach the service
        // in call order.
        launch { doNotifyMessagingEvent(messagingEvent, jsonData) }
    }

    /**
     * Does register the messaging [messagingToken].
     *
     * @param messagingToken The messaging token.
     */
    private suspend fun doRegisterMessagingToken(messagingToken: String) {
        log("doRegisterMessagingToken(messagingToken=${MessagingToken.describe(messagingToken)})")
        // The token is stored before the service call, so the registration on the next
        // construction has it even if that call fails.
        wrap(messagingStore.storeToken(messagingToken))
        val notificationsEnabled = readFlag(notificationManager.preferences(), false)
        log("notificationsEnabled=$notificationsEnabled")
        when {
            // When notifications are off, the token is cleared from the service rather than saved.
            !notificationsEnabled -> wrap(messagingService.clearToken(messagingToken))
            else -> wrap(messagingService.saveToken(messagingToken))
        }
    }

    /**
     * Does notify the given [messagingEvent] with the given [jsonData] payload.
     *
     * @param messagingEvent The messaging event.
     * @param jsonData The json data payload.
     */
    private suspend fun doNotifyMessagingEvent(messagingEvent: MessagingEvent, jsonData: String) {
        log("doNotifyMessagingEvent(messagingEvent=$messagingEvent, jsonData=$jsonData)")
        wrap(messagingService.saveEvent(messagingEvent, jsonData))
    }

    /**
     * Registers the stored messaging token, if any.
     */
    private suspend fun registerStoredMessagingToken() {
        log("registerStoredMessagingToken()")
        registrationMutex.withLock {
            // Stops if no token has been stored yet.
            val token = unwrap(wrap(messagingStore.retrieveToken()))?.token() ?: return
            doRegisterMessagingToken(token)
        }
    }

    /**
     * Constructs message client.
     */
    constructor(
        messagingStore: MessagingStore,
        messagingService: MessagingService,
        notificationManager: NotificationManager,
        logger: Logger,
    ) : this(messagingStore, messagingService, notificationManager, logger, "MessagingClientImpl", Dispatchers.IO)

    companion object
}
