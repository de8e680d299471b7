/*
 * Submits a signup registration step: it prepares the credential registry, runs
 * SignupRegistrationSubmitWorkflow and passes the outcome to the caller's NgpSignupStepCallback. A
 * guest account keeps its existing tokens, while any other user type gets the TEMP_PROFILE_ID
 * placeholder, which FlowBase later swaps for the primary profile guid. A success in
 * account-confirm mode also marks signup confirmed in the account store before the caller is told.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.signup.RegistrationSubmitRequest
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

class SignupFlow(agent: UserAgentImpl, mslAgent: MslAgent, logger: ClLogger) : FlowBase(
    agent,
    mslAgent,
    logger
) {
    fun submitSignupRegistration(
            email: String,
            stepFields: NGPSignupRegistrationInputFields,
            callback: UserAgent.NgpSignupStepCallback
    ) {
        val userId = userSession.userIdRegistry.getUserId()
        val appLanguage = userAgent.currentAppLanguage
        // An existing id is only logged, and submission goes on regardless.
        if (userId != null) Log.warn("nf_useragent_signup", "This should NOT happen, userID exist in MSL registry $userId")

        val useExistingGuestToken = UserType.isGuest(userSession.getUserType())

        if (!useExistingGuestToken) {
            // This must run before execute() below, so the registry already holds the placeholder
            // when the workflow runs.
            setTempProfileId()
        } else {
            Log.debug("nf_useragent_signup", "use existing guest tokens so this is not new account registration - SignupRegistrationSubmitWorkflow")
        }

        val callbackInternal = object : RegistrationSubmitRequest.Callback {
            override fun onSuccess(signupFlow: SignupFlowState) {
                // The flag is set before the caller's callback, so it is already in place when
                // that callback runs.
                if (GuestModeTelemetry.isAccountConfirmMode(signupFlow)) {
                    userSession.setInRegistrationProcess(true)
                }

                this@SignupFlow.logSuccess(signupFlow, callback)
            }

            override fun onFailure(status: Status, signupFlow: SignupFlowState?) {
                this@SignupFlow.logFailure(status, signupFlow, callback)
            }
        }

        RegistrationSubmitRequest(userAgent.appContext, userAgent.graphQLClient(), email, stepFields, appLanguage, useExistingGuestToken, callbackInternal).submit()
    }

    private fun setTempProfileId() {
        userSession.userIdRegistry.setUserToken(TEMP_PROFILE_ID)
    }

    private fun logSuccess(signupFlowState: SignupFlowState?, callback: UserAgent.NgpSignupStepCallback) {
        Log.debug("nf_useragent_signup", "${logTag()} registrationSubmitSuccessLogCLAndCallback")
        try {
            // Exceptions from the caller's success handler are caught and logged, so they do not
            // propagate back into the workflow callback.
            callback.onSuccess(signupFlowState)
        } catch (ex: Exception) {
            Log.warn("nf_useragent_signup", "Exception in onSignupStepSuccess: $ex")
        }
    }

    private fun logFailure(status: Status, signupFlowState: SignupFlowState?, callback: UserAgent.NgpSignupStepCallback) {
        Log.debug("nf_useragent_signup", "${logTag()} registrationSubmitFailLogCLAndCallback $status")
        callback.onFail(status, signupFlowState)
    }

    companion object
}
