/*
 * Confirms a signup account step on an IO thread and reports the outcome through an
 * NgpSignupStepCallback. accountConfirm first prepares the MSL registry profile id for non-guest
 * sessions, then runs SignupAccountConfirmRequest. A failure response, missing account data or a
 * failed save of the mapped account each go to accountConfirmFailLogCLAndCallback. The full
 * success path clears guest-related state and goes to accountConfirmSuccessLogCLAndCallback. Every
 * branch calls exactly one helper and then ends, so the callback is invoked once per call.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.signup.SignupAccountConfirm
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignupAccountConfirmWorkflow(
    userAgent: UserAgentImpl,
    msl: MslAgent,
    logger: ClLogger,
) : FlowBase(userAgent, msl, logger) {

    /**
     * Suspends until the request and any account save finish, and both callback outcomes carry the
     * signupFlowState returned with the response.
     */
    suspend fun accountConfirm(
        userId: String,
        signupInput: NGPSignupAccountConfirmInputFields,
        callback: UserAgent.NgpSignupStepCallback,
    ) {
        val registryUserId = userSession.userIdRegistry.getUserId()
        // A missing registry user id is only logged, and the workflow carries on regardless.
        if (registryUserId == null) {
            Log.e(
                "nf_useragent_signup",
                "This should NOT happen, userID must exist in MSL registry $registryUserId"
            )
        }
        // guest users keep their existing tokens, everyone else starts with the temporary profile id
        if (!UserType.isGuest(userAgent.userType)) {
            // Set before the request is built and sent, so the fixed profile id is already in the
            // registry when the call runs.
            userSession.userIdRegistry.setUserToken(TEMP_PROFILE_ID)
        } else {
            Log.d(
                "nf_useragent_signup",
                "use existing guest tokens so this is not new account registration - SignupAccountConfirmWorkflow"
            )
        }

        // The request, the account save and the callback all run on Dispatchers.IO, so callers
        // receive onSuccess or onFailure on an IO thread rather than their own.
        withContext(Dispatchers.IO) {
            val signupAccountConfirmRequest = SignupAccountConfirm(
                userAgent.appContext,
                userAgent.graphQLClient(),
                userId,
                userAgent.currentAppLanguage,
                signupInput
            )

            // The when covers both Response variants, and a Failure supplies its own status, which
            // is passed on unchanged.
            when (val status = signupAccountConfirmRequest.execute()) {
                is SignupAccountConfirm.AccountConfirmResult.Failure -> {
                    // accountConfirm failed
                    accountConfirmFailLogCLAndCallback(
                        workflow = this@SignupAccountConfirmWorkflow,
                        status = status.status,
                        signupFlowState = status.signupFlowState,
                        callback = callback,
                    )
                }

                is SignupAccountConfirm.AccountConfirmResult.Success -> {
                    // accountConfirm succeed
                    userSession.setInRegistrationProcess(false)
                    // The wait for registration has already ended by this point, even if mapping or
                    // saving fails below; a null account fragment maps to null and is reported as
                    // INTERNAL_ERROR.
                    val account = status.accountFields?.let { AccountHelper.toAccountData(it) }

                    if (account == null) {
                        Log.d(
                            "nf_useragent_signup",
                            "missing account data signupFlowSate ${status.signupFlowState}"
                        )
                        accountConfirmFailLogCLAndCallback(
                            workflow = this@SignupAccountConfirmWorkflow,
                            status = CommonStatus.INTERNAL_ERROR,
                            signupFlowState = status.signupFlowState,
                            callback = callback
                        )
                        // Leaves only the withContext block, but nothing follows it, so
                        // accountConfirm returns as well.
                        return@withContext
                    }

                    val updateProfileResponse = handleAccountDataFetchedLoginSuccess(account)

                    // handleAccountDataFetchedLoginSuccess yields a Status, and a non-success
                    // status is forwarded as the failure reason.
                    if (!updateProfileResponse.isSuccess()) {
                        Log.w(
                            "nf_useragent_signup",
                            "${logTag()} accountConfirm failed!"
                        )
                        accountConfirmFailLogCLAndCallback(
                            workflow = this@SignupAccountConfirmWorkflow,
                            status = updateProfileResponse,
                            signupFlowState = status.signupFlowState,
                            callback = callback
                        )
                        return@withContext
                    }

                    Log.d(
                        "nf_useragent_signup",
                        "${logTag()} accountConfirm in success!"
                    )

                    // Guest data is notified, and the registered-guest cache and preference are
                    // cleared, only after the save succeeded and before the success callback.
                    GuestAccountDataManager.getInstance().clear(context)
                    RegisteredGuestAccountDataManager.getInstance()
                        .clear(context)

                    accountConfirmSuccessLogCLAndCallback(
                        workflow = this@SignupAccountConfirmWorkflow,
                        signupFlowState = status.signupFlowState,
                        callback = callback
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Logs the failing status with the workflow name, then forwards it and the flow state to
         * callback.onFailure.
         */
        fun accountConfirmFailLogCLAndCallback(
            workflow: SignupAccountConfirmWorkflow,
            status: Status,
            signupFlowState: SignupFlowState?,
            callback: UserAgent.NgpSignupStepCallback,
        ) {
            Log.d(
                "nf_useragent_signup",
                "${workflow.logTag()} accountConfirmFailLogCLAndCallback $status"
            )

            callback.onFail(
                status,
                signupFlowState
            )
        }

        /**
         * Logs with the workflow name, then reports the flow state through callback.onSuccess.
         */
        fun accountConfirmSuccessLogCLAndCallback(
            workflow: SignupAccountConfirmWorkflow,
            signupFlowState: SignupFlowState?,
            callback: UserAgent.NgpSignupStepCallback,
        ) {
            Log.d(
                "nf_useragent_signup",
                "${workflow.logTag()} accountConfirmSuccessLogCLAndCallback"
            )
            callback.onSuccess(signupFlowState)
        }

    }
}
