/*
 * Resumes the coroutine suspended in GameUserManagerImpl.signupRegistrationSubmit, folding
 * UserAgent's success and failure callbacks into one StatusWithFlowState result.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class SignupRegistrationCallback(private val continuation: CancellableContinuation<StatusWithFlowState>) :
    UserAgent.NgpSignupStepCallback {
    /**
     * Success always reports StatusConstants.SUCCESS, and failure passes UserAgent's status
     * through. The flow state, possibly null, is kept in both cases.
     */
    override fun onSuccess(signupFlowState: SignupFlowState?) {
        continuation.resume(StatusWithFlowState(StatusConstants.SUCCESS, signupFlowState))
    }

    override fun onFail(status: Status, signupFlowState: SignupFlowState?) {
        continuation.resume(StatusWithFlowState(status, signupFlowState))
    }
}
