/*
 * Runs the returning-account confirm step of signup on top of UserAgentBase. It sends a
 * LatestDiffRequest for the given flowKey in the current app language. Its result goes through two
 * private helpers, which log and then call the caller's NgpSignupStepCallback. On success the
 * steps run in a fixed order: the MSL member flag is set if the flow is a member flow, then the
 * logged-in preference is written, then the callback runs.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslRegistry
import com.netflix.mediaclient.service.user.signup.LatestDiffRequest
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

class Utilities(agent: UserAgentImpl, msl: MslRegistry, logger: ClLogger) :
    UserAgentBase(agent, msl, logger) {
    fun signupReturningAccountConfirm(flowKey: String, callback: UserAgent.NgpSignupStepCallback) {
        val userId = agent.mslRegistry.currentUser.userId
        val locale = agent.currentAppLanguage
        // The userId is read only for this check. A missing one is logged as an error, and the
        // request is still sent, since it never uses userId.
        if (userId == null) {
            Log.e(
                "nf_useragent_signupReturningAccountConfirm",
                "This should NOT happen, userID must exist in MSL registry $userId"
            )
        }
        val metric = object : LatestDiffRequest.Callback {
            override fun onSuccess(state: SignupFlowState?) {
                // Set before onReturningAccountSuccess, so the registry already marks the user as
                // a member when the caller's onSuccess runs.
                if (SignupFlowChecks.isMemberFlow(state)) {
                    agent.mslRegistry.setMember(true)
                }
                onReturningAccountSuccess(state, callback)
            }

            override fun onFailure(status: Status, state: SignupFlowState?) {
                onReturningAccountFailure(status, state, callback)
            }
        }
        LatestDiffRequest(
            agent.appContext,
            agent.isValid,
            flowKey,
            locale,
            metric
        ).execute()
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
        PreferenceUtils.putBooleanPref(agent.appContext, "nf_user_status_loggedin", true)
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
