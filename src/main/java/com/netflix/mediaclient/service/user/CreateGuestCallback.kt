/*
 * Resumes the coroutine suspended in GameUserManagerImpl.signupCreateGuestAccount, folding
 * UserAgent's success and failure callbacks into one StatusWithFlowState value.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CreateGuestCallback(private val continuation: CancellableContinuation<StatusWithFlowState>) :
    UserAgent.NgpSignupStepCallback {
    /**
     * Success is reported as StatusConstants.SUCCESS; failure passes UserAgent's status through.
     * Either way the possibly null flow state is kept.
     */
    override fun onSuccess(signupFlowState: SignupFlowState?) {
        continuation.resume(StatusWithFlowState(StatusConstants.SUCCESS, signupFlowState))
    }

    override fun onFail(status: Status, signupFlowState: SignupFlowState?) {
        continuation.resume(StatusWithFlowState(status, signupFlowState))
    }
}
