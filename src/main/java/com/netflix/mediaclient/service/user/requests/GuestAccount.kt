/*
 * Outcome of GuestAccountCreator's guest account request: Success carries the signup flow state
 * and the new account's fields, Failure a status and the flow state when the server sent one.
 */
package com.netflix.mediaclient.service.user.requests

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

object GuestAccount {
    const val logTag = "nf_guestaccount"

    sealed class GuestAccountResult {
        data class Success(
            val signupFlowState: SignupFlowState?,
            val accountFields: AccountFragment,
        ) : GuestAccountResult() {
            companion object {
                fun create(signupFlowState: SignupFlowState?, accountFields: AccountFragment) =
                    Success(signupFlowState, accountFields)
            }
        }

        data class Failure(
            val status: Status,
            val signupFlowState: SignupFlowState?,
        ) : GuestAccountResult()
    }
}
