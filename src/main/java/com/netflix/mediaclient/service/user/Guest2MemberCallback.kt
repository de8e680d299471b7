/*
 * Resumes the coroutine suspended in GameUserManagerImpl.signupRegisteredGuest2Member, turning
 * UserAgent's two signup-step callbacks into one StatusWithFlowState value.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class Guest2MemberCallback(private val continuation: CancellableContinuation<StatusWithFlowState>) :
    UserAgent.NgpSignupStepCallback {
    /**
     * Only one of these methods may fire, and only once, because resuming the same continuation
     * twice throws IllegalStateException.
     */
    override fun onSuccess(signupFlowState: SignupFlowState?) {
        continuation.resume(StatusWithFlowState(StatusConstants.SUCCESS, signupFlowState))
    }

    override fun onFail(status: Status, signupFlowState: SignupFlowState?) {
        continuation.resume(StatusWithFlowState(status, signupFlowState))
    }
}
