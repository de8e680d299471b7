/*
 * Requests a guest account anonymously and converts every outcome into a GuestAccountResult,
 * turning any thrown Exception into a Failure instead of propagating it. The response is walked
 * through nullable fields, then checked in order: sign-in state and existing account first, then
 * presence of account fields with an owner guid. Only when all checks pass is a Success built from
 * the flow state and account fields.
 */
package com.netflix.mediaclient.service.user.requests

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CodeStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.user.ProfileIconSize
import com.netflix.mediaclient.service.user.requests.GuestAccount.GuestAccountResult
import com.netflix.mediaclient.service.user.validation.UserAgentValidator
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.SignupCreateGuestAccountMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SignInSucceeded

/**
 * Creates a guest account through the ngpSignupGuestAccount mutation.
 */
class GuestAccountCreator(
    @JvmField var context: Context,
    @JvmField var client: GraphQLClient,
    @JvmField var locale: String?
) {

    /**
     * Runs inside the caller's coroutine, and the mutation executes there. Results are returned
     * rather than sent to a listener.
     */
    suspend fun createAccount(): GuestAccountResult {
        try {
            Log.info(logSource, "making ngpSignupGuestAccount call")
            val response = client.execute(
                SignupCreateGuestAccountMutation(
                    profileIconSize = ProfileIconSize.SIZE_320,
                    locale = locale,
                ),
                anonymous = true
            )
            val data = response.data
            val ngpCreateGuestAccountRequest = data?.ngpSignupGuestAccount
            val signupFlowState = ngpCreateGuestAccountRequest?.signupFlowState
            // This is true only when the flow's mode is SignInSucceeded's type (the membership-active
            // mode). A null anywhere in the chain compares unequal and counts as failure.
            val isSignupSuccess = signupFlowState?.mode?.__typename == SignInSucceeded.type.name
            val accountFields = ngpCreateGuestAccountRequest?.account?.accountFields
            val ownerGuid = accountFields?.ownerGuid
            Log.debug(logSource, "making call response: %s", response)

            // When call not success or an account presents, we can't create an account
            if (!isSignupSuccess || UserAgentValidator.isValid(context)) {
                Log.info(logSource, "account is not created")
                return GuestAccountResult.Failure(StatusConstants.GUEST_ACCOUNT_NOT_CREATED, signupFlowState)
            }

            // Reached only after a successful sign-in state. ownerGuid must be present even
            // though only accountFields is passed to Success.create.
            if (accountFields == null || ownerGuid == null) {
                Log.error(GuestAccount.logTag, "NgpCreateGuestAccountRequest is missing data")
                return GuestAccountResult.Failure(StatusConstants.GUEST_ACCOUNT_MISSING_DATA, signupFlowState)
            }
            Log.info(logSource, "suceess, owenerGuid: $ownerGuid, accountFields: ${accountFields}")

            return GuestAccountResult.Success.create(signupFlowState, accountFields)

        } catch (e: Exception) {
            Log.error(logSource, "Exception " + e.localizedMessage)
            val statusCode = StatusCode.NGP_CREATE_GUEST_ACCOUNT_FAILURE
            // For example, a dropped connection gives NETWORK_ERROR, while a parsing exception
            // gives NGP_CREATE_GUEST_ACCOUNT_FAILURE. No flow state is available after an
            // exception, so null is passed.
            val status: Status =
                CodeStatus(if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else statusCode)
            return GuestAccountResult.Failure(
                status,
                null,
            )
        }
    }

    companion object {
        private const val logSource = "nf_guestaccount_create"
    }
}
