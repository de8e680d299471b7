/*
 * Runs the OAuth2 login mutation built from the authorization code, client id and image size, and
 * turns the response into a LoginResponse. On success the result holds account data with OK status;
 * otherwise it holds only a failure status. login checks, in order, for GraphQL errors, for a
 * login payload of the success type and for the critical account fields, and only then maps the
 * account data. Each failed check and any thrown exception goes through failure, which logs an
 * auth ErrorOccurred event carrying the trace id, the correlation id and the session id. Because
 * login is suspend, the caller chooses the coroutine context.
 */
package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.ProfileImageSize
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.response.LoginResponse
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.OAuth2LoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ImageSizeType
import com.netflix.nfgsdk.internal.graphql.data.type.LoginSuccessType
import com.netflix.nfgsdk.internal.graphql.impl.ResponseIds
import java.util.UUID

/**
 * Logs the user in through the OAuth2 login mutation.
 */
class LoginRequest(
    private val client: GraphQLClient,
    private val logger: ClLogger,
    params: LoginParams.OAuth2LoginParams,
    private val sessionId: String?,
    private val correlationId: String? = UUID.randomUUID().toString(),
) {

    /**
     * The mutation is built once, at construction. When params.profileIconSize is null, the value
     * of ProfileImageSize.SIZE_320 is used. As a public var it can be replaced before login runs, and login
     * sends whatever it holds at that point.
     */
    @JvmField
    var mutation =
        OAuth2LoginMutation(
            params.authCode,
            params.state,
            ImageSizeType.fromRawValue(
                params.profileIconSize?.value()
                    ?: ProfileImageSize.SIZE_320.value()
            )
        )

    suspend fun login(): LoginResponse {
        try {
            val apolloResponse = client.executeMutation(mutation)
            // The trace id is read before any checks so that every response-based failure event
            // can carry it. The exception path has no response, so it passes null instead.
            val traceId =
                ResponseIds.traceId(apolloResponse)
            // Errors take precedence over any data present. The error list is wrapped in a
            // DefaultApolloException so that its stack trace ends up in the logged event.
            if (apolloResponse.hasErrors()) {
                Log.error(TAG, "Login failed: ${apolloResponse.errors}")
                return failure(
                    StatusConstants.LOGIN_FAILED,
                    traceId,
                    DefaultApolloException(apolloResponse.errors.toString())
                )
            } else {
                val data = apolloResponse.data
                val loginData = data?.login

                // Only the success variant of the login result carries account data
                if (loginData == null || loginData.__typename != LoginSuccessType.type.name) {
                    Log.error(
                        TAG,
                        "Login failed: unknown return type: ${loginData?.__typename}"
                    )
                    return failure(StatusConstants.LOGIN_FAILED, traceId, null)
                }

                // This is reached only after the typename check has confirmed the success variant.
                val criticalData = loginData.onLoginSuccess
                // Missing critical fields produce MISSING_CRITICAL_FIELDS rather than
                // LOGIN_FAILED, so callers can tell this case apart. toAccountData runs only on a
                // fragment that passed this check.
                if (!criticalData.fragments.accountDataFragment
                        .let {
                            AccountHelper.allHaveValues(
                                it
                            )
                        }
                ) {
                    Log.error(
                        TAG,
                        "Login failed: missing critical fields $loginData"
                    )
                    return failure(StatusConstants.MISSING_CRITICAL_FIELDS, traceId, null)
                }
                val accountData = AccountHelper.toAccountData(
                    criticalData.fragments
                        .accountDataFragment
                )
                Log.debug(TAG, "onLoginSuccess: accountData: $accountData")

                return LoginResponse(StatusConstants.OK, accountData)
            }
        } catch (exception: Exception) {
            Log.exception(TAG, exception, "Exception during ${mutation.name()}")
            // A network exception gives NETWORK_ERROR. Any other exception, including one thrown
            // while mapping the account data, gives LOGIN_FAILED.
            val status =
                if (exception is ApolloNetworkException) StatusConstants.NETWORK_ERROR else StatusConstants.LOGIN_FAILED
            return failure(status, null, exception)
        }
    }

    /**
     * Builds a LoginResponse that has only the status and logs one auth event per failure. The
     * correlation id defaults to one random UUID per instance, so every failure event from the
     * same request shares it; passing null explicitly sends the event without one.
     */
    private fun failure(
        status: Status,
        requestId: String?,
        exception: Exception?,
    ) = LoginResponse(status)
        .also {
            logger.logEvent(
                ErrorOccurred(
                    requestId,
                    ErrorType.auth,
                    correlationId,
                    ErrorDetails(
                        status.statusCode.name,
                        status.statusCode.value.toString(),
                        false,
                        Log.stackTraceString(exception),
                        null
                    ),
                    sessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
        }

    companion object {
        private const val TAG = "nf_OAuth2LoginRequest"
    }
}
