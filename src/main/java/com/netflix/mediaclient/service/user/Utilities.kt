/*
 * Runs the returning-account confirm step of signup on top of UserAgentBase. It sends a
 * SignupContinueRequest for the given flowKey in the current app language. Its result goes through two
 * private helpers, which log and then call the caller's NgpSignupStepCallback. On success the
 * steps run in a fixed order: a member flow ends the wait for registration, then the
 * logged-in preference is written, then the callback runs.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.request.SignupContinueRequest
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

class Utilities(agent: UserAgentImpl, msl: MslAgent, logger: ClLogger) :
    UserAgentBase(agent, msl, logger) {
    fun signupReturningAccountConfirm(flowKey: String, callback: UserAgent.NgpSignupStepCallback) {
        val userId = userAgent.mSLUserCredentialRegistry.getUserId()
        val locale = userAgent.currentAppLanguage
        // The userId is read only for this check. A missing one is logged as an error, and the
        // request is still sent, since it never uses userId.
        if (userId == null) {
            Log.e(
                "nf_useragent_signupReturningAccountConfirm",
                "This should NOT happen, userID must exist in MSL registry $userId"
            )
        }
        val metric = object : SignupContinueRequest.Listener {
            override fun onSuccess(state: SignupFlowState) {
                // Set before onReturningAccountSuccess, so the account state no longer awaits
                // registration when the caller's onSuccess runs.
                if (SignupFlowChecks.isMemberFlow(state)) {
                    userSession.setInRegistrationProcess(false)
                }
                onReturningAccountSuccess(state, callback)
            }

            override fun onFailure(status: Status, state: SignupFlowState?) {
                onReturningAccountFailure(status, state, callback)
            }
        }
        SignupContinueRequest(
            userAgent.appContext,
            userAgent.graphQLClient(),
            flowKey,
            locale,
            metric
        ).start()
    }

    private fun onReturningAccountSuccess(
        state: SignupFlowState?,
        callback: UserAgent.NgpSignupStepCallback,
    ) {
        Log.d(
            "nf_useragent_signupReturningAccountConfirm",
            logTag() + " returningAccountSuccessLogCLAndCallback"
        )
        // Written before callback.onSuccess is invoked.
        PreferenceUtils.putBooleanPref(userAgent.appContext, "nf_user_status_loggedin", true)
        callback.onSuccess(state)
    }

    private fun onReturningAccountFailure(
        status: Status,
        state: SignupFlowState?,
        callback: UserAgent.NgpSignupStepCallback,
    ) {
        Log.d(
            "nf_useragent_signupReturningAccountConfirm",
            logTag() + " returningAccountFailLogCLAndCallback " + status
        )
        // The failure path passes status and state through unchanged and writes no preference.
        callback.onFail(status, state)
    }
}
