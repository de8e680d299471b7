/*
 * Checks whether the user may open a game by sending a GraphQL mutation through the user agent's
 * client and turning the reply into a GameAccessResult. checkAccess runs the call on the IO
 * dispatcher. It keeps the raw response so that its errors can still be read after a failure, and
 * it passes a non-null result and its request id to buildResult. buildResult chooses which fields
 * to fill from the result's typename. Any ApolloException ends either in a forced-logout Completed
 * or in a Failed that carries a status code.
 */
package com.netflix.mediaclient.service.user.game.access

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.games.social.SocialUtil
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CodeStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.util.NetworkErrorMapper
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementErrorBase
import com.netflix.nfgsdk.internal.graphql.data.type.JsonSerializer
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.PushTokenRequested
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata.requestId as getRequestId
import com.netflix.nfgsdk.internal.playeridentity.network.getGraphQLClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class CheckGameAccessRequest(
    private val userAgent: UserAgent,
    private val profileGuid: String?,
    ngpToken: String?,
    gamerAccessToken: String?
) {
    /**
     * Built once at construction from the NGP play token, the gamer access token and the current
     * gamePlaySessionId, so every checkAccess call on this instance sends the same value.
     */
    private val systemMetrics = SystemMetrics(ngpToken, gamerAccessToken, NetflixPlatformProvider.gamePlaySessionId)
    fun getMutation(): SystemMetrics =  systemMetrics

    suspend fun checkAccess(): GameAccessResult = withContext(Dispatchers.IO) {
        var response: ApolloResponse<SystemMetrics.Data>? = null
        return@withContext try {
            val mutationResponse = userAgent.getGraphQLClient().executeMutation(getMutation(), profileGuid = profileGuid)
            // Stored before dataAssertNoErrors runs, so the catch block can still read the
            // response's errors and request id when that call throws.
            response = mutationResponse
            // A null result is turned into an exception so it takes the same catch path and ends
            // as Failed with INTERNAL_ERROR.
            mutationResponse.dataAssertNoErrors.result()?.let {
                buildResult(it, getRequestId(mutationResponse))
            } ?: throw DefaultApolloException()
        } catch (e: ApolloException) {
            var status = StatusCode.INTERNAL_ERROR
            Log.error(TAG, "ApolloException ${e.localizedMessage} cause: ${e.cause}")
            // An UNAUTHENTICATED error forces the user to log out
            val exError = response?.errors?.firstOrNull { it.extensions?.get("errorType") == "UNAUTHENTICATED" }
            exError?.let {
                status = StatusCode.NGP_ACCESS_FORCE_LOGOUT
                // response is non-null here because exError was found among its errors.
                val reason = getRequestId(response!!)
                return@withContext GameAccessResult.Completed(CodeStatus(status), reason, null, null, null)
            }
            // Other exception types keep INTERNAL_ERROR, while network exceptions get their status
            // from NetworkErrorMapper.
            if (e is ApolloNetworkException) {
                status = NetworkErrorMapper.toStatusCode(e)
            }
            Log.debug(TAG, "NgpCheckAccessRequest status: $status")
            GameAccessResult.Failed(CodeStatus(status), response?.let { getRequestId(it) })
        }
    }

    /**
     * Fills fields by the result's typename. The LoggingSchema branch sets the detection type, the
     * timestamp and at most one of event type or error info. The JsonSerializer branch sets only
     * the moderation. Any other typename returns UNKNOWN with every optional field null.
     */
    private fun buildResult(result: SystemMetrics.NgpCheckAccess, requestId: String): GameAccessResult {
        var status: Status = CommonStatus.OK
        var detectionType: String? = null
        var actionTimestamp: Double? = null
        var eventType: String? = null
        var failedMetricType: GameAccessResult.Completed.ErrorInfo? = null
        var detectionMetric: GameAccessResult.Completed.Moderation? = null

        if (result.typename() == LoggingSchema.type().name) {
            detectionType = result.onLoggingSchema()?.details()?.type()
            actionTimestamp = result.onLoggingSchema()?.timestamp()
            result.onLoggingSchema()?.enforcement()?.let { enf ->
                if (enf.typename() == PushTokenRequested.type.name) {
                    eventType = enf.onPushTokenRequested()?.value()
                } else if (enf.typename() == AchievementErrorBase.type.name) {
                    val failureState = enf.onAchievementErrorBase()?.state()?.rawValue()
                    val safetyWebDetectionResult = enf.onAchievementErrorBase()?.error()?.message()
                    failedMetricType = GameAccessResult.Completed.ErrorInfo(failureState, safetyWebDetectionResult)
                }
            }
        } else if (result.typename() == JsonSerializer.type.name) {
            result.onJsonSerializer()!!.let { mEn ->
                val moderationMessage = mEn.moderation()?.action()?.let {
                    // The first match wins, so a ban outranks a suspension and a suspension
                    // outranks a warning; an action with none of them gives a null message.
                    when {
                        it.ban() != null -> ModerationMessage.Ban()
                        it.suspension() != null -> ModerationMessage.Suspend(
                            (it.suspension()!!.endTime() as? String)?.let { Date(SocialUtil.parseRfc3339ToUnixTime(it)) }
                        )
                        it.warning() != null -> ModerationMessage.Warning(it.warning()!!.message())
                        else -> null
                    }
                }
                val safetyWebDetectionResult = mEn.details().value()
                detectionMetric = safetyWebDetectionResult.let {
                    GameAccessResult.Completed.Moderation(it, mEn.body()?.value(), moderationMessage)
                }
            }
        } else {
            status = CommonStatus.UNKNOWN
        }
        // The status stays OK for both known typenames even when their nested fields are null.
        return GameAccessResult.Completed(
            status, requestId, detectionType, eventType, failedMetricType,
            detectionMetric, actionTimestamp
        )
    }

    companion object {
        private const val TAG = "nf_gameAccess"
    }
}
