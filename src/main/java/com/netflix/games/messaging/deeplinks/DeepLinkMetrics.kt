/*
 * Turns the start and end of deep-link creation and of context lookup into CL discrete events sent
 * through the injected ClLogger, each tagged with the current game-play session id and SDK type
 * from NetflixPlatformProvider. Callers pair a Started call before the operation with an Ended
 * call after it. The Ended calls reduce a NetflixResult to a status string and an error message,
 * so the error's code and message decide how the event is classified. Binary payloads are
 * Base64-encoded to fit string fields, and missing values become empty strings.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.event.discrete.game.mobile.CreateDeepLinkEnd
import com.netflix.cl.model.event.discrete.game.mobile.CreateDeepLinkStart
import com.netflix.cl.model.event.discrete.game.mobile.GetDeepLinkContextEnd
import com.netflix.cl.model.event.discrete.game.mobile.GetDeepLinkContextStart
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.messaging.deeplinks.gateway.LinkContextFetcher.Companion.isInvalidBase64Error
import com.netflix.games.messaging.deeplinks.gateway.DeepLinkGateway
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.net.URL
import java.util.Base64

/**
 * Logs the deep link call lifecycle events.
 * The data is written as a DiscreteEvent, part of the CL library.
 */
internal class DeepLinkMetrics(
    private val logger: ClLogger = DefaultClLogger(),
) : DeepLinkMetricsListener {
    // push a DeepLinkInput context into the CL logger
    @Deprecated("Use logCreateDeepLinkStarted/Ended and logGetDeepLinkContextStarted/Ended")
    override fun logMetric(input: String) {
        // The context is built with a fixed false flag and a fixed 1.0 value, so only input
        // differs between calls.
        val deepLinkInput = DeepLinkInput(
            false,
            input,
            1.0,
        )
        // This goes to the static Logger's context, not to the injected ClLogger, so a test logger
        // passed to the constructor never sees it.
        Logger.addContext(deepLinkInput)
    }

    override fun logCreateDeepLinkStarted(
        config: DeepLinkConfig,
        alternativeDeepLink: String,
    ) {
        // A null payload stays null here and becomes an empty string through orEmpty below, so a
        // missing payload and an empty one log the same way.
        val payload = config.payload?.let { Base64.getEncoder().encodeToString(it) }
        logger.logEvent(
            CreateDeepLinkStart(
                payload.orEmpty(),
                alternativeDeepLink,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
    }

    override fun logCreateDeepLinkEnded(
        result: NetflixResult<URL>,
        sdkElapsedTimeMs: Long,
        credentialGroup: String?,
        alternativeDeepLink: String,
    ) {
        // A failed result with no data logs an empty link string.
        val deepLink = result.data?.toString().orEmpty()
        // The order matters: the specific error checks run before the success check, and a result
        // with neither an error nor data falls to DEEP_LINK_GENERATION_ERROR. For example, error
        // code -9002, which DeepLinkGateway sets for PayloadLimitExceededError, gives
        // DEEP_LINK_GENERATION_PAYLOAD_EXCEEDS_LIMIT.
        val status = when {
            result.error?.code == -9002 ->
                "DEEP_LINK_GENERATION_PAYLOAD_EXCEEDS_LIMIT"
            // Finds the malformed-URL case by matching the message prefix that DeepLinkGateway
            // writes. A null error gives false.
            result.error?.let { DeepLinkGateway.isMalformedUrl(it) } ?: false ->
                "DEEP_LINK_GENERATION_MALFORMED_URL"
            // Success logs the numeric value of StatusCode.OK as a string, not a named status.
            result.error == null && result.data != null ->
                StatusCode.OK.value.toString()
            else ->
                "DEEP_LINK_GENERATION_ERROR"
        }
        // Success logs the literal OK, and so does an error whose message is null.
        val errorMessage = result.error?.message ?: "OK"

        logger.logEvent(
            CreateDeepLinkEnd(
                deepLink,
                credentialGroup,
                null,
                1L,
                status,
                alternativeDeepLink,
                errorMessage,
                sdkElapsedTimeMs,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
    }

    override fun logGetDeepLinkContextStarted(
        deepLink: String,
        localContextPresent: Boolean,
        dataSource: String,
    ) {
        logger.logEvent(
            GetDeepLinkContextStart(
                localContextPresent,
                deepLink,
                dataSource,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
    }

    override fun logGetDeepLinkContextEnded(
        result: NetflixResult<DeepLinkContext>,
        sdkElapsedTimeMs: Long,
        deepLink: String?,
        dataSource: String,
    ) {
        // The context payload and the sender's player id both fall back to empty strings when the
        // lookup failed or the field is null.
        val contextData = result.data?.payload?.let { Base64.getEncoder().encodeToString(it) }.orEmpty()
        val senderGuid = result.data?.sendingPlayer?.playerId.orEmpty()
        // The order is the same as in logCreateDeepLinkEnded: error code -9001 first, then the
        // malformed-payload check, then success, and otherwise DEEP_LINK_CONTEXT_ERROR.
        val status = when {
            result.error?.code == -9001 ->
                "DEEP_LINK_CONTEXT_NOT_FOUND"
            // The classification is left to LinkContextFetcher's isInvalidBase64Error. A null
            // error gives false.
            result.error?.isInvalidBase64Error() ?: false ->
                "DEEP_LINK_CONTEXT_MALFORMED_PAYLOAD"
            result.error == null && result.data != null ->
                StatusCode.OK.value.toString()
            else ->
                "DEEP_LINK_CONTEXT_ERROR"
        }
        val errorMessage = result.error?.message ?: "OK"

        logger.logEvent(
            GetDeepLinkContextEnd(
                contextData,
                senderGuid,
                deepLink,
                null,
                1L,
                status,
                dataSource,
                errorMessage,
                sdkElapsedTimeMs,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.getGameSdkType(),
                null,
            ),
        )
    }
}
