/*
 * Sends a login-with-credentials request as a GraphQL mutation and turns the server's reply into a
 * LoginResult. The constructor builds the mutation once from the login parameters. fetch runs it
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
import com.netflix.mediaclient.service.user.ImageSize
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.LoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ImageSizeType
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind
import com.netflix.nfgsdk.internal.graphql.data.type.LoginContext
import com.netflix.nfgsdk.internal.graphql.data.type.LoginError
import com.netflix.nfgsdk.internal.graphql.data.type.LoginInput
import com.netflix.nfgsdk.internal.graphql.data.type.LoginSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.NgpSignupRequired
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "nf_loginRequest"

class LoginRequestHandler(
    private val graphqlRequest: GraphQLClient,
    loginParams: LoginParams.Credentials,
    private val userAgent: String,
) {

    /**
     * Built once at construction, so every fetch on this handler sends the same credentials, token
     * and context. Optional values missing from loginParams are sent as absent rather than as
     * explicit nulls, and a missing image size falls back to SIZE_320.
     */
    private val loginRequest: LoginMutation = LoginMutation(
        LoginInput(loginParams.loginId(), loginParams.password(), Optional.presentIfNotNull(loginParams.token())),
        LoginContext(
            Optional.presentIfNotNull(loginParams.contextVersion()),
            Optional.presentIfNotNull(loginParams.uiFlow()),
            Optional.presentIfNotNull(loginParams.webEsn())
        ),
        ImageSizeType.safeValueOf(loginParams.imageSize()?.value() ?: ImageSize.SIZE_320.value()),
        userAgent
    )

    /**
     * Callers never see an ApolloException from here: every outcome, including failures, comes
     * back as a LoginResult.
     */
    suspend fun fetch(): LoginResult = withContext(Dispatchers.IO) {
        try {
            val response = graphqlRequest.mutate(loginRequest, retry = true)
            // Errors are only logged here; the result still comes from whatever data came with
            // them, so a response with errors plus a LoginSuccess payload still yields OK.
            if (response.hasErrors()) logErrors(response)
            toLoginResult(response.data?.login())
        } catch (e: ApolloException) {
            // Any Apollo failure defaults to a bad-response status, and only
            // ApolloNetworkException is reported as a general network error, letting callers tell
            // connectivity problems apart from server problems.
            var statusCode = StatusCode.USER_SIGNIN_AUI_DGS_BAD_RESPONSE
            Log.e(TAG, "ApolloException ${e.localizedMessage}")
            if (e is ApolloNetworkException) {
                statusCode = StatusCode.NET_GENERAL_NETWORK_ERROR
            }
            LoginResult(NetflixStatus(statusCode), null)
        }
    }

    /**
     * Derives the logged status the same way toLoginResult does, so for a LoginError payload the
     * event's code matches what the caller receives. A success typename logs OK even though errors
     * were present, and a null payload logs UNKNOWN_ERROR.
     */
    private fun logErrors(response: ApolloResponse<LoginMutation.Data>) {
        if (response.hasErrors()) {
            val login = response.data?.login()
            val typename = login?.typename()
            val status: Status =
                when (typename) {
                    LoginSuccess.type.name -> CommonStatus.OK
                    LoginError.type.name -> {
                        login?.onLoginError()
                            ?.let { details ->
                                map(
                                    status = details.kind(),
                                    error = details.error()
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
    private fun toLoginResult(data: LoginMutation.Login?): LoginResult {
        if (data == null) {
            Log.e(TAG, "Login failed: no data from server")
            return LoginResult(CommonStatus.UNKNOWN_ERROR, null)
        }
        return when (data.typename()) {
            LoginSuccess.type.name,
            -> {
                val loginSuccessData = data.onLoginSuccess()
                if (loginSuccessData != null) {
                    // Account data is converted only when the mapper reports the critical fields
                    // filled in. Otherwise the result is MISSING_CRITICAL_FIELDS with no account,
                    // so a partial account never reaches the caller.
                    if (AccountHelper.allHaveValues(loginSuccessData.accountData().fragment())) {
                        val accountData = AccountHelper.toAccountData(loginSuccessData.accountData().fragment())
                        Log.d(TAG, "onLoginSuccess: accountData: $accountData")
                        LoginResult(CommonStatus.OK, accountData)
                    } else {
                        Log.e(TAG, "Login failed: missing critical fields $data")
                        LoginResult(CommonStatus.MISSING_CRITICAL_FIELDS, null)
                    }
                } else {
                    // The typename said success but the success fragment is absent, so there is
                    // nothing to map.
                    LoginResult(CommonStatus.UNKNOWN_ERROR, null)
                }
            }

            LoginError.type.name,
            -> {
                val loginErrorData = data.onLoginError()
                if (loginErrorData != null) {
                    // Uses the same mapping as logErrors, so the display message from the server
                    // travels with the returned status.
                    val status = map(
                        status = loginErrorData.kind(),
                        error = loginErrorData.error()
                    )
                    Log.e(
                        TAG,
                        "Login failed: cause: ${loginErrorData.kind().rawValue()}, typename: ${data.typename()}, returned status: ${status.getStatusCode().name}"
                    )
                    LoginResult(status, null)
                } else {
                    // The typename said error but the error fragment is absent, so the kind cannot
                    // be mapped.
                    LoginResult(CommonStatus.UNKNOWN_ERROR, null)
                }
            }

            // Signup-required is returned as OK with no account data, and the third argument
            // carries the flow state. That state is null if the fragment or its fields are
            // missing. SIGNUP_REQUIRED appears only in the log line and is not returned.
            NgpSignupRequired.type.name,
            -> {
                val signupPostLoginData = data.onNgpSignupRequired()
                val status = CommonStatus.SIGNUP_REQUIRED
                val typename = data.typename()
                Log.e(
                    TAG,
                    "Login onNGPSignupRequired: ${signupPostLoginData}.signupRequiredFields.flowState}, typename: $typename, returned status: ${status.getStatusCode().name}"
                )
                LoginResult(
                    CommonStatus.OK,
                    null,
                    signupPostLoginData?.signupRequiredFields()?.flowState()
                )
            }

            else -> {
                // Any typename not matched above, such as a union member added on the server, ends
                // as UNKNOWN_ERROR.
                Log.e(TAG, "Login failed: unknown return type: ${data.typename()}")
                LoginResult(CommonStatus.UNKNOWN_ERROR, null, null)
            }
        }
    }

    companion object {
        // Maps a login error kind to a status, carrying the server's display message when one is present.
        private fun map(status: InputKind, error: LoginMutation.Error?): Status {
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
            val errorDisplayMessage = error?.errorDisplayMessage()
            val result = NetflixStatus(statusCode)
            // The display flag is true only for a non-blank message, but the message is stored
            // either way. A message of "  " is kept as the message with display off, and a null
            // error leaves the message null.
            result.setDisplayMessage(!errorDisplayMessage.isNullOrBlank())
            result.setMessage(errorDisplayMessage)
            return result
        }
    }
}
