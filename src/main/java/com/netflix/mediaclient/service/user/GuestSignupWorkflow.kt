/*
 * Submits one step of a guest user's signup registration to the server and passes the outcome to
 * the caller's callback. submitSignupStep checks the user type, then builds and executes an
 * NgpSignupRegistrationRequest with the profile ID, the input fields and the current app language.
 * The request's callback marks signup complete when the flow state is successful, then forwards to
 * the private onSuccess or onFailure, which log and call the NgpSignupStepCallback.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.signup.Guest2RegisteredGuestRequest
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

/**
 * Signup workflow that moves a guest mode user to a registered guest.
 */
internal class GuestSignupWorkflow(userAgent: UserAgentImpl, msl: MslAgent, logger: ClLogger) :
    UserAgentBase(userAgent, msl, logger) {

    fun submitSignupStep(
        profileId: String,
        ngpSignupInputData: NGPSignupRegistrationInputFields,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        val currentAppLanguage =
        userAgent.currentAppLanguage
        // For a user who is not a guest, a debug build throws here. Other builds continue after
        // setting the profile store's ID to TEMP_PROFILE_ID, and the request still uses the
        // profileId passed in.
        if (!UserType.isGuest(userAgent.userType)) {
            if (DebugUtils.isDebugBuild()) {
                throw java.lang.IllegalStateException("SignupGuest2RegisteredGuestWorkflow should be used with guest mode userType: " + userAgent.userType)
            }
            userSession.userIdRegistry.setUserToken(UserAgent.TEMP_PROFILE_ID)
        }
        val metrics = object : Guest2RegisteredGuestRequest.Callback {
            override fun onSuccess(state: SignupFlowState) {
                // Registration ends only when the state shows a member. The caller's callback
                // receives every state either way.
                if (SignupFlowChecks.isMemberFlow(state)) {
                    userSession.setInRegistrationProcess(false)
                }
                this@GuestSignupWorkflow.onSuccess(state, callback)
            }

            override fun onFailure(status: Status, state: SignupFlowState?) {
                this@GuestSignupWorkflow.onFailure(status, state, callback)
            }
        }
        Guest2RegisteredGuestRequest(
            userAgent.appContext, userAgent.graphQLClient(),
            profileId, ngpSignupInputData, currentAppLanguage,
            metrics
        )
            .submit()
    }

    private fun onSuccess(
        state: SignupFlowState?,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        Log.d("nf_guest2RegisteredGuestWorkflow", "${logTag()} SignupGuest2RegisteredGuestWorkflow Success")
        // Exceptions from the caller's callback are caught and logged, so they do not escape into
        // the request's callback. onFailure has no such guard.
        try {
            callback.onSuccess(state)
        } catch (e: Exception) {
            Log.e("nf_guest2RegisteredGuestWorkflow", "Exception in onSignupStepSuccess", e)
        }
    }

    private fun onFailure(
        status: Status,
        state: SignupFlowState?,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        Log.d("nf_guest2RegisteredGuestWorkflow", "${logTag()} SignupGuest2RegisteredGuestWorkflow Fail $status")
        callback.onFail(status, state)
    }

    companion object
}
