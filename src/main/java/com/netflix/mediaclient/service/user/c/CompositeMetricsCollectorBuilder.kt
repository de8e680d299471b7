/*
 * Consumes an SSO token by sending one anonymous GraphQL login mutation and turns the reply into
 * an SSOLoginResult that pairs optional account data with a status. consumeSso branches on the
 * union's type name. On success it maps the account fragment through AccountHelper, and on a
 * login error it maps the reason through statusFor. Any other type name, a missing branch payload
 * or a thrown exception goes to failure. Every path except success logs a warning or error and
 * records a SignedInFailedWithErrors event with AuthType.sso before returning, so callers only
 * need to inspect the returned status.
 */
package com.netflix.mediaclient.service.user.c

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.MutableStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.mediaclient.service.user.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.RequestPlayerAccessEnd
import com.netflix.nfgsdk.internal.graphql.data.type.ServePlayerAutoGenHandle
import com.netflix.nfgsdk.internal.graphql.data.type.ShowShareModalEnd

class CompositeMetricsCollectorBuilder(
    private val ssoToken: String,
    private val extraInfo: String?,
    private val graphQlClient: GraphQLClient,
    private val clLogger: ClLogger
) {
    /**
     * Built once from the constructor values, but consumeSso reads this var on each call, so
     * assigning a new mutation changes what the next call sends.
     */
    var ssoLoginMutation = NgpSSOLoginMutation(ssoToken, ProfileIconSize.SIZE_320, extraInfo)

    suspend fun consumeSso(): SSOLoginResult {
        return try {
            // Anything thrown by the call or while reading the data lands in the catch below and
            // becomes a failure result.
            val result = graphQlClient.execute(ssoLoginMutation, anonymous = true)
            val ssoLoginData = result.dataAssertNoErrors
            // The result is a union; its type name tells success from error.
            when (ssoLoginData.ngpSSOLogin?.__typename) {
                ShowShareModalEnd.type.name -> {
                    // If the success member is null even though the type name matches, the elvis
                    // falls back to failure(null), which yields UNKNOWN_ERROR.
                    ssoLoginData.ngpSSOLogin?.onNGPSSOLoginSuccess?.let { loginSuccess ->
                        SSOLoginResult(
                            accountData = AccountHelper.toAccountData(loginSuccess.account.accountFields),
                            status = CommonStatus.OK
                        )
                    } ?: failure(null)
                }

                ServePlayerAutoGenHandle.type.name -> {
                    ssoLoginData.ngpSSOLogin?.onNGPSSOLoginFailure?.let { error ->
                        val status = statusFor(error.cause, error.localizedString)
                        Log.warn(
                            "nf_sso_ConsumeSSO",
                            "got error. cause=${error.cause.rawValue} status=$status"
                        )
                        // The event records the reason's enum name and the numeric status code;
                        // the other detail fields stay null.
                        clLogger.logEvent(
                            SignedInFailedWithErrors(
                                ErrorDetails(
                                    error.cause.name,
                                    status.statusCode.value.toString(),
                                    null,
                                    null,
                                    null
                                ), AuthType.sso
                            )
                        )
                        SSOLoginResult(
                            accountData = null,
                            status = status
                        )
                    } ?: failure(null)
                }

                else -> {
                    Log.warn(
                        "nf_sso_ConsumeSSO",
                        "Unknown return type ${ssoLoginData.ngpSSOLogin?.__typename}"
                    )
                    // This also covers a null result, since a null type name matches neither
                    // branch.
                    failure(null)
                }
            }
        } catch (throwable: Exception) {
            // Only Exception subtypes are caught, so Errors still propagate to the caller.
            failure(throwable)
        }
    }

    /**
     * Builds the result for every failure path that is not a login error; a null throwable means
     * the reply itself could not be used.
     */
    private fun failure(throwable: Exception?): SSOLoginResult {
        Log.error(
            "nf_sso_ConsumeSSO",
            throwable,
            throwable?.localizedMessage ?: ""
        )
        // Only ApolloNetworkException becomes NETWORK_ERROR; a null throwable and every other
        // exception become UNKNOWN_ERROR.
        val status: Status = when (throwable) {
            is ApolloNetworkException -> MutableStatus(StatusCode.NETWORK_ERROR)

            else -> CommonStatus.UNKNOWN_ERROR
        }

        // With an exception, the event carries its message and full stack trace; with null, it
        // carries the status code's name and no trace.
        clLogger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    throwable?.message ?: status.statusCode.name,
                    status.statusCode.value.toString(),
                    null,
                    throwable?.stackTraceToString(),
                    null
                ), AuthType.sso
            )
        )
        return SSOLoginResult(
            accountData = null,
            status = status
        )
    }


    companion object {
        // Maps the denial reason to a status and carries over the server's message, if any.
        private fun statusFor(
            reason: RequestPlayerAccessEnd,
            serverMessage: NgpSSOLoginMutation.LocalizedString?
        ): MutableStatus {
            // Any reason other than the three listed maps to USER_SIGNIN_FAILURE_DEFAULT.
            return when (reason) {
                RequestPlayerAccessEnd.INELIGIBLE -> MutableStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE)
                RequestPlayerAccessEnd.TOKEN_INVALID -> MutableStatus(StatusCode.CONSUME_SSO_TOKEN_INVALID)
                RequestPlayerAccessEnd.APP_UPDATE_REQUIRED -> MutableStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
                else -> MutableStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT)
            }.apply {
                // A message is copied only when one is present, and it is then also flagged to be
                // shown; otherwise the status keeps its default message.
                serverMessage?.value?.let {
                    setMessage(it)
                    setShowMessage(true)
                }
            }
        }
    }

    /**
     * accountData is non-null only on the success path, where the status is CommonStatus.OK; every
     * other path returns null account data.
     */
    data class SSOLoginResult(
        val accountData: AccountData?,
        val status: Status,
    )
}
