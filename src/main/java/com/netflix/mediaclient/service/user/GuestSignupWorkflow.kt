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
import com.netflix.mediaclient.service.msl.MslTokens
import com.netflix.mediaclient.service.user.request.NgpSignupRegistrationRequest
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

/**
 * Signup workflow that moves a guest mode user to a registered guest.
 */
internal class GuestSignupWorkflow(userAgent: UserAgentImpl, msl: MslTokens, logger: ClLogger) :
    UserWorkflow(userAgent, msl, logger) {

    fun submitSignupStep(
        profileId: String,
        ngpSignupInputData: NGPSignupRegistrationInputFields,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        val currentAppLanguage =
        userAgent.getCurrentAppLanguage()
        // For a user who is not a guest, a debug build throws here. Other builds continue after
        // setting the profile store's ID to TEMP_PROFILE_ID, and the request still uses the
        // profileId passed in.
        if (!UserType.GUEST.matches(userAgent.getUserState().getUserType())) {
            if (DebugUtils.isDebugBuild()) {
                throw java.lang.IllegalStateException("SignupGuest2RegisteredGuestWorkflow should be used with guest mode userType: " + userAgent.getUserState().getUserType())
            }
            userAgent.getUserState().getProfileStore().setProfileId("TEMP_PROFILE_ID")
        }
        val metrics = object : NgpSignupRegistrationRequest.Callback {
            override fun onSuccess(state: SignupFlowState?) {
                // Signup is marked complete only when SignupFlowStateUtils judges the state
                // successful. The caller's callback receives every state either way.
                if (SignupFlowStateUtils.isSuccessful(state)) {
                    userAgent.getUserState().setIsSignupComplete(true)
                }
                this@GuestSignupWorkflow.onSuccess(state, callback)
            }

            override fun onFailure(status: Status, state: SignupFlowState?) {
                this@GuestSignupWorkflow.onFailure(status, state, callback)
            }
        }
        NgpSignupRegistrationRequest(
            userAgent.getAppContext(), userAgent.getServiceContext(),
            profileId, ngpSignupInputData, currentAppLanguage,
            metrics
        )
            .execute()
    }

    private fun onSuccess(
        state: SignupFlowState?,
        callback: UserAgent.NgpSignupStepCallback
    ) {
        Log.d("nf_guest2RegisteredGuestWorkflow", "${logPrefix()} SignupGuest2RegisteredGuestWorkflow Success")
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
        Log.d("nf_guest2RegisteredGuestWorkflow", "${logPrefix()} SignupGuest2RegisteredGuestWorkflow Fail $status")
        callback.onFailure(status, state)
    }

    companion object
}
