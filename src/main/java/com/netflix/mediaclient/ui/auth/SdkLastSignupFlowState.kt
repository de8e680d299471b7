/*
 * Remembers, for the running process, whether a sign-up flow was started and the last sign-up
 * flow state the server returned, so that a later confirm-trial screen resumes that flow.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

object SdkLastSignupFlowState {
    @Volatile
    private var inSignup = false

    @Volatile
    private var lastSignupFlowState: SignupFlowState? = null

    /** A sign-up flow was started; the state it reaches comes later through setLastSignupFlowState. */
    fun setSignupInit() {
        inSignup = true
    }

    fun setLastSignupFlowState(flowState: SignupFlowState) {
        lastSignupFlowState = flowState
        inSignup = true
    }

    fun getLastSignupFlowState(): SignupFlowState? = lastSignupFlowState

    fun wasInSignup(): Boolean = inSignup && lastSignupFlowState != null
}
