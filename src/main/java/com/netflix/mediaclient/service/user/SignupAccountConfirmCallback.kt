/*
 * Resumes the coroutine suspended in GameUserManagerImpl.signupAccountConfirm, folding UserAgent's
 * success and failure callbacks into one StatusWithFlowState result.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class SignupAccountConfirmCallback(private val continuation: CancellableContinuation<StatusWithFlowState>) :
    UserAgent.NgpSignupStepCallback {
    override fun onSuccess(signupFlowState: SignupFlowState?) {
        continuation.resume(StatusWithFlowState(StatusConstants.SUCCESS, signupFlowState))
    }

    /**
     * UserAgent's failure status and any flow state it supplies are returned unchanged. A success
     * never carries a non-SUCCESS status.
     */
    override fun onFail(status: Status, signupFlowState: SignupFlowState?) {
        continuation.resume(StatusWithFlowState(status, signupFlowState))
    }
}
