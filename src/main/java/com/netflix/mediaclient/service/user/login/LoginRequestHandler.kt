/*
 * Sends a login-with-credentials request as a GraphQL mutation and turns the server's reply into a
 * LoginResponse. The constructor builds the mutation once from the login parameters. fetch runs it
 * on the IO dispatcher and logs an analytics error event when the response carries GraphQL errors.
 * It then maps the login payload by its typename into account data, a mapped error status, a
 * signup flow state or an unknown error. Apollo exceptions become a status instead of propagating,
 * and the companion map turns a server error kind into a status with its display message.
 */
package com.netflix.mediaclient.service.user.login

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.ProfileImageSize
import com.netflix.mediaclient.service.user.response.LoginResponse
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailure
import com.netflix.nfgsdk.internal.graphql.data.type.LoginSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeStatDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "nf_loginRequest"

class LoginRequestHandler(
    private val graphqlRequest: GraphQLClient,
    loginParams: LoginParams.NativeLoginParams,
    private val userAgent: String,
) {

    /**
     * Built once at construction, so every fetch on this handler sends the same credentials,
     * reCAPTCHA result and locale. Optional values missing from loginParams are sent as absent
     * rather than as explicit nulls, and a missing image size falls back to SIZE_320.
     */
    private val loginRequest: NgpLoginMutation = NgpLoginMutation(
        // LoginCredentials holds its country code in Apollo 3's Optional, which its adapter reads.
        LoginCredentials(
            loginParams.id,
            loginParams.password,
            com.apollographql.apollo3.api.Optional.presentIfNotNull(loginParams.countryCode)
        ),
        AcquisitionRecaptchaResult(
            Optional.presentIfNotNull(loginParams.recaptchaResponseToken),
            Optional.presentIfNotNull(loginParams.recaptchaError),
            Optional.present(loginParams.recaptchaResponseTime)
        ),
        loginParams.profileIconSize ?: ProfileImageSize.SIZE_320,
        userAgent
    )

    /**
     * Callers never see an ApolloException from here: every outcome, including failures, comes
     * back as a LoginResponse.
     */
    suspend fun fetch(): LoginResponse = withContext(Dispatchers.IO) {
        try {
            val response = graphqlRequest.mutate(loginRequest, retry = true)
            // Errors are only logged here; the result still comes from whatever data came with
            // them, so a response with errors plus a LoginSuccess payload still yields OK.
            if (response.hasErrors()) logErrors(response)
            toLoginResponse(response.data?.ngpLogin)
        } catch (e: ApolloException) {
            // Any Apollo failure defaults to a bad-response status, and only
            // ApolloNetworkException is reported as a general network error, letting callers tell
            // connectivity problems apart from server problems.
            var statusCode = StatusCode.USER_SIGNIN_AUI_DGS_BAD_RESPONSE
            Log.e(TAG, "ApolloException ${e.localizedMessage}")
            if (e is ApolloNetworkException) {
                statusCode = StatusCode.NET_GENERAL_NETWORK_ERROR
            }
            LoginResponse(NetflixStatus(statusCode), null)
        }
    }

    /**
     * Derives the logged status the same way toLoginResponse does, so for a LoginFailure payload the
     * event's code matches what the caller receives. A success typename logs OK even though errors
     * were present, and a null payload logs UNKNOWN_ERROR.
     */
    private fun logErrors(response: ApolloResponse<NgpLoginMutation.Data>) {
        if (response.hasErrors()) {
            val login = response.data?.ngpLogin
            val typename = login?.__typename
            val status: Status =
                when (typename) {
                    LoginSuccess.type().name -> CommonStatus.OK
                    LoginFailure.type().name -> {
                        login?.onLoginFailure
                            ?.let { details ->
                                map(
                                    status = InputKind.fromRawValue(details.cause.rawValue),
                                    error = details.message
                                )
                            } ?: CommonStatus.UNKNOWN_ERROR
                    }
                    else -> CommonStatus.UNKNOWN_ERROR
                }
            // The event records the status code name and its numeric value, the raw errors list as
            // text, and the current game-play session id and SDK type.
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        status.getStatusCode().name,
                        status.getStatusCode().getValue().toString(),
                        null,
                        response.errors.toString(),
                        null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId(),
                    NetflixPlatformProvider.getGameSdkType(),
                    null
                )
            )
        }
    }

    /**
     * Chooses a branch by the typename of the login payload; a null payload, as when the server
     * returned only errors, gives UNKNOWN_ERROR with no account.
     */
    private fun toLoginResponse(data: NgpLoginMutation.NgpLogin?): LoginResponse {
        if (data == null) {
            Log.e(TAG, "Login failed: no data from server")
            return LoginResponse(CommonStatus.UNKNOWN_ERROR, null)
        }
        return when (data.__typename) {
            LoginSuccess.type().name,
            -> {
                val loginSuccessData = data.onLoginSuccess
                if (loginSuccessData != null) {
                    // Account data is converted only when the mapper reports the critical fields
                    // filled in. Otherwise the result is MISSING_CRITICAL_FIELDS with no account,
                    // so a partial account never reaches the caller.
                    if (AccountHelper.allHaveValues(loginSuccessData.account.accountFields)) {
                        val accountData = AccountHelper.toAccountData(loginSuccessData.account.accountFields)
                        Log.d(TAG, "onLoginSuccess: accountData: $accountData")
                        LoginResponse(CommonStatus.OK, accountData)
                    } else {
                        Log.e(TAG, "Login failed: missing critical fields $data")
                        LoginResponse(CommonStatus.MISSING_CRITICAL_FIELDS, null)
                    }
                } else {
                    // The typename said success but the success fragment is absent, so there is
                    // nothing to map.
                    LoginResponse(CommonStatus.UNKNOWN_ERROR, null)
                }
            }

            LoginFailure.type().name,
            -> {
                val loginErrorData = data.onLoginFailure
                if (loginErrorData != null) {
                    // Uses the same mapping as logErrors, so the display message from the server
                    // travels with the returned status.
                    val status = map(
                        status = InputKind.fromRawValue(loginErrorData.cause.rawValue),
                        error = loginErrorData.message
                    )
                    Log.e(
                        TAG,
                        "Login failed: cause: ${loginErrorData.cause.rawValue}, typename: ${data.__typename}, returned status: ${status.getStatusCode().name}"
                    )
                    LoginResponse(status, null)
                } else {
                    // The typename said error but the error fragment is absent, so the kind cannot
                    // be mapped.
                    LoginResponse(CommonStatus.UNKNOWN_ERROR, null)
                }
            }

            // Signup-required is returned as OK with no account data, and the third argument
            // carries the flow state. That state is null if the fragment or its fields are
            // missing. SIGNUP_REQUIRED appears only in the log line and is not returned.
            SummarizeStatDB.objectType.name,
            -> {
                val signupPostLoginData = data.onNGPSignupRequired
                val status = CommonStatus.SIGNUP_REQUIRED
                val typename = data.__typename
                Log.e(
                    TAG,
                    "Login onNGPSignupRequired: ${signupPostLoginData?.flowState?.signupFlowState}, typename: $typename, returned status: ${status.getStatusCode().name}"
                )
                LoginResponse(
                    CommonStatus.OK,
                    null,
                    signupPostLoginData?.flowState?.signupFlowState
                )
            }

            else -> {
                // Any typename not matched above, such as a union member added on the server, ends
                // as UNKNOWN_ERROR.
                Log.e(TAG, "Login failed: unknown return type: ${data.__typename}")
                LoginResponse(CommonStatus.UNKNOWN_ERROR, null, null)
            }
        }
    }

    companion object {
        // Maps a login error kind to a status, carrying the server's display message when one is present.
        private fun map(status: InputKind, error: NgpLoginMutation.Message?): Status {
            // Kinds without their own branch fall through to LOGIN_FAILED. For example,
            // INCORRECT_PASSWORD yields the status code of WRONG_PASSWORD.
            val statusCode = when (status) {
                InputKind.INCORRECT_USER_LOGIN_ID -> CommonStatus.WRONG_LOGIN_ID.getStatusCode()
                InputKind.INCORRECT_PASSWORD -> CommonStatus.WRONG_PASSWORD.getStatusCode()
                InputKind.INACTIVE_SUBSCRIPTION -> CommonStatus.INACTIVE_SUBSCRIPTION.getStatusCode()
                InputKind.THROTTLING -> CommonStatus.THROTTLED.getStatusCode()
                InputKind.INELIGIBLE -> CommonStatus.INELIGIBLE.getStatusCode()
                InputKind.APP_UPDATE_REQUIRED -> CommonStatus.APP_UPDATE_REQUIRED.getStatusCode()
                InputKind.INCORRECT_PHONE_NUMBER -> CommonStatus.WRONG_PHONE_NUMBER.getStatusCode()
                InputKind.UNKNOWN_ERROR -> CommonStatus.UNKNOWN_ERROR.getStatusCode()
                InputKind.ACCOUNT_PASSWORD_NOT_SET -> CommonStatus.PASSWORD_NOT_SET.getStatusCode()
                else -> CommonStatus.LOGIN_FAILED.getStatusCode()
            }
            val errorDisplayMessage = error?.value
            val result = NetflixStatus(statusCode)
            // The display flag is true only for a non-blank message, but the message is stored
            // either way. A message of "  " is kept as the message with display off, and a null
            // error leaves the message null.
            result.setShowMessage(!errorDisplayMessage.isNullOrBlank())
            result.setMessage(errorDisplayMessage)
            return result
        }
    }
}
