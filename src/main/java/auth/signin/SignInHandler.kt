/*
 * Runs the SSO login mutation for one pin and optional password and turns the outcome into a
 * SignInResult. signIn sends the mutation over the network and hands the checked data to
 * mapLoginResult. Any exception, including Apollo's error check, goes to failureResult.
 * mapLoginResult picks a branch by the response's typename: success yields a ProfileHolder with
 * the ok status, a failure cause goes through StatusMapper, and anything else falls back to
 * failureResult with no exception. Each failure path logs a SignedInFailedWithErrors event with
 * SSO auth type.
 */
package auth.signin

import app.graphql.NgpSsoLoginMutation
import app.graphql.SsoLoginData
import app.graphql.schema.FailureProvider
import app.graphql.schema.SuccessProvider
import app.graphql3.GraphQlRepository
import app.lifecycle.FailureStatus
import app.lifecycle.StatusConstants
import app.lifecycle.StatusMessageError
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import logging.ClLogger
import profile.ProfileHolder

class SignInHandler(
    pin: String,
    password: String?,
    repository: GraphQlRepository,
    private val eventLogger: ClLogger
) {
    /**
     * The constructor argument is stored under the GraphQLRepository type, which is the type
     * mutate is called through.
     */
    private val repository: GraphQLRepository = repository
    /**
     * The mutation is built once at construction, so repeated signIn calls resend the same pin and
     * password.
     */
    private val request = NgpSsoLoginMutation(pin, password)

    suspend fun signIn(): SignInResult {
        return try {
            // dataAssertNoErrors throws when the response has GraphQL errors or no data, so those
            // cases land in failureResult too.
            mapLoginResult(repository.mutate(request, forceNetwork = true).dataAssertNoErrors)
        } catch (e: Exception) {
            failureResult(e)
        }
    }

    /**
     * Gets null when mapLoginResult cannot read a usable result; the message then falls back to an
     * empty log text and the status name in the event.
     */
    fun failureResult(e: Exception?): SignInResult {
        Log.errorFormat(Credentials.decode(""), e?.localizedMessage ?: "", e)
        val failure: FailureStatus =
            if (e is ApolloNetworkException) {
                StatusMessageError(StatusCode.d)
            } else {
                StatusConstants.genericFailure
            }
        // Here the first field carries the message and the second the numeric code, the opposite
        // order from the cause-based event below.
        val details =
            ErrorDetails(
                e?.message ?: failure.statusCode.name,
                failure.statusCode.value.toString(),
                null,
                e?.stackTraceToString(),
                null
            )
        Logger.INSTANCE.logEvent(SignedInFailedWithErrors(details, AuthType.sso))
        return SignInResult(null, failure)
    }

    fun mapLoginResult(response: SsoLoginData): SignInResult {
        // Matches the GraphQL typename against the schema type names; a null ngpSSOLogin or
        // typename falls into the else branch.
        when (response.ngpSSOLogin?.typename) {
            SuccessProvider.type.name -> {
                // If loginSuccess is null despite a success typename, the let is skipped and
                // control falls through to failureResult(null).
                response.ngpSSOLogin?.loginSuccess?.let { payload ->
                    val fields = payload.account.accountFields
                    val profileHolder = ProfileHolder(fields.id, fields.profiles)
                    Log.debug(Credentials.decode(""), Credentials.decode("") + profileHolder)
                    return SignInResult(profileHolder, StatusConstants.ok)
                }
            }

            FailureProvider.type.name -> {
                response.ngpSSOLogin?.loginFailure?.let {
                    // The localized string, when present, becomes the status message and marks it
                    // retryable.
                    val status = StatusMapper.statusFromError(it.cause, it.localizedString)
                    Log.error(
                        Credentials.decode(""),
                        Credentials.decode("") + it.cause.code + Credentials.decode("") + status
                    )
                    Logger.INSTANCE.logEvent(
                        SignedInFailedWithErrors(
                            ErrorDetails(
                                it.cause.name,
                                status.statusCode.value.toString(),
                                null,
                                null,
                                null
                            ),
                            AuthType.sso
                        )
                    )
                    return SignInResult(null, status)
                }
            }

            else -> Log.error(
                Credentials.decode(""),
                Credentials.decode("") + response.ngpSSOLogin?.typename
            )
        }
        // Reached by the else branch and by either typed branch whose payload is null.
        return failureResult(null)
    }
}
