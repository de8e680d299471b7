/*
 * Runs the signup account-confirm mutation as a suspend call and returns a sealed
 * AccountConfirmResult instead of using a callback. execute builds the mutation from the signup
 * id, the caller's input fields, the SQUARE_320 image size and the token. It succeeds only when
 * the response holds both a signup flow state and an account; otherwise it returns a Failure with
 * MISSING_RESPONSE_DATA. An exception is logged, mapped to a status code, recorded as an identity
 * error event and wrapped by Factory.fromStatus. Because execute suspends, the caller chooses the
 * dispatcher and the scope that can cancel it.
 */
package com.netflix.mediaclient.service.user.signup

import android.content.Context

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.mediaclient.service.user.ProfileImageSize
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields

/**
 * Sends the signup account-confirm mutation and turns the response into an [AccountConfirmResult].
 */
class SignupAccountConfirm(
    var context: Context,
    var client: GraphQLClient,
    var signupId: String,
    var token: String,
    private val input: NGPSignupAccountConfirmInputFields
) {
    /**
     * An exception raised while running the mutation or reading its response comes back as a
     * Failure value instead of propagating to the caller.
     */
    suspend fun execute(): AccountConfirmResult {
        return try {
            val mutation = NgpSignupAccountConfirmMutation(
                signupId,
                input,
                ProfileImageSize.SIZE_320,
                token
            )
            val response = client.execute(mutation)
            val signupFlowState = response.data
                ?.ngpSignupAccountConfirm
                ?.signupFlowState
            // The account must also be present, so a response with a state but no account falls to
            // the else branch. When called from here, fromState's own null-state check is
            // therefore a second guard on a value already checked.
            if (signupFlowState != null && response.data?.ngpSignupAccountConfirm?.account != null) {
                // accountFields may still be null if the account is present but has no fields
                // fragment, and Success accepts that.
                AccountConfirmResult.Factory.fromState(
                    signupFlowState = response.data!!.ngpSignupAccountConfirm?.signupFlowState,
                    accountFields = response.data!!.ngpSignupAccountConfirm?.account?.accountFields
                )
            } else {
                Log.i(SignupAccountConfirm.logTag, "NgpSignupAccountConfirmMutation is missing data")
                val status = CommonStatus.MISSING_RESPONSE_DATA
                AccountConfirmResult.Failure(status, null)
            }
        } catch (e: Exception) {
            // Logged at error level with the exception attached.
            Log.e(SignupAccountConfirm.logTag, e, "Exception during execute")
            // Same mapping as the navigate-back request: an Apollo network failure becomes
            // NETWORK_ERROR, and anything else becomes the account-confirm bad-response code.
            val code =
                when (e) {
                    is ApolloNetworkException -> StatusCode.NETWORK_ERROR
                    else -> StatusCode.NGP_SIGNUP_ACCOUNT_CONFIRM_BAD_RESPONSE
                }
            // Only the exception path records an error event, so a missing-data Failure from the
            // try block is logged locally and nowhere else. The event details carry the code's
            // name and its string form.
            Logger.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.identity,
                    null,
                    ErrorDetails(
                        code.name,
                        "$code",
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                    NetflixPlatformProvider.gameSdkType,
                    null
                )
            )
            AccountConfirmResult.Factory.fromStatus(NetflixStatus(code))
        }
    }

    /**
     * Callers branch on Success or Failure. Both allow a null signupFlowState, though every
     * Failure built in this file carries a null state.
     */
    sealed interface AccountConfirmResult {

        data class Success(
            val signupFlowState: SignupFlowState?,
            val accountFields: AccountFragment?
        ) : AccountConfirmResult

        data class Failure(
            val status: Status,
            val signupFlowState: SignupFlowState?
        ) : AccountConfirmResult

        /**
         * Keeps each outcome's logging beside its construction: fromState logs either the state at
         * debug level or a missing-state message, and fromStatus logs the failure status.
         */
        object Factory {
            fun fromState(
                signupFlowState: SignupFlowState?,
                accountFields: AccountFragment?
            ): AccountConfirmResult {
                // Example: fromState(null, fields) yields Failure(MISSING_RESPONSE_DATA, null) and
                // drops the fields, while any non-null state yields a Success even when fields is
                // null.
                return if (signupFlowState == null) {
                    Log.i(SignupAccountConfirm.logTag, "NgpSignupAccountConfirmMutation signupFlowState is missing")
                    val status = CommonStatus.MISSING_RESPONSE_DATA
                    Failure(status, null)
                } else {
                    Log.d(SignupAccountConfirm.logTag, "NgpSignupAccountConfirmMutation signupFlowState: $signupFlowState")
                    Success(signupFlowState, accountFields)
                }
            }

            fun fromStatus(status: Status): AccountConfirmResult {
                Log.i(SignupAccountConfirm.logTag, "NgpSignupAccountConfirmMutation: onFailure $status")
                return Failure(status, null)
            }

        }
    }

    /**
     * The companion extends LogTag with this tag, which the SignupAccountConfirm.logTag calls
     * throughout this file read.
     */
    companion object : LogTag("nf_signupAccountConfirmRequest")
}
