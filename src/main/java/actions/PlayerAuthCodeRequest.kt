/*
 * Tracks one player auth-code fetch with analytics events. Creating an instance records a start
 * time and a random request id and logs a start event. fetchAuthCode then either fails at once or
 * runs the GraphQL call, and logs an end event. logError reports failures under the same id.
 */
package actions

import app.alrenex.ZenvaDexClient
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCode
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeEnd
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import graphql.GraphQlAuthCodeCall
import logging.ClLogger
import time.TimeProvider
import java.util.UUID

class PlayerAuthCodeRequest(
    val clLogger: ClLogger,
    val sourceId: String?,
) : LeaderboardFields {
    /**
     * The end and error events report System.currentTimeMillis minus this value as the elapsed
     * duration.
     */
    private val startTimeMillis = TimeProvider.nowMillis()
    /**
     * The start, end and error events all share this id, so they can be matched.
     */
    private val requestId = UUID.randomUUID().toString()

    init {
        logStart()
    }

    override suspend fun fetchAuthCode(currentUser: UserAgent): NetflixResult {
        // With no current profile the result is error code -3, and no GraphQL call is made.
        val lbResult = if (currentUser.currentProfile == null) {
            NetflixResult.withError(-3)
        } else {
            GraphQlAuthCodeCall(currentUser.graphQLRepository, this).call()
        }

        // The end event is logged for both the missing-profile and the request path.
        Logger.INSTANCE.logEvent(GetPlayerAuthCodeEnd(
            null,
            false,
            1L,
            ZenvaDexClient.slotMapper.errorCodeString(lbResult.error),
            ZenvaDexClient.slotMapper.errorToString(lbResult.error),
            System.currentTimeMillis() - startTimeMillis,
            requestId,
            sourceId,
        ))
        return lbResult
    }

    /**
     * The error code goes into the error details as a string, so 42 becomes "42".
     */
    fun logError(errorCode: Int, errorMessage: String?, errorData: String?) {
        Logger.INSTANCE.logEvent(GetPlayerAuthCodeError(
            1L,
            System.currentTimeMillis() - startTimeMillis,
            requestId,
            ErrorType.identity,
            ErrorDetails(
                errorMessage,
                errorCode.toString(),
                false,
                errorData,
                null
            ),
            sourceId
        ))
    }

    fun logStart() {
        Logger.INSTANCE.logEvent(GetPlayerAuthCode(requestId, sourceId))
    }
}
