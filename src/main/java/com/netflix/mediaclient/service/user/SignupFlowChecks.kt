/*
 * Reads what a signup step's flow state says about the account: a membership-active mode means
 * the signup ended with a member.
 */
package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

object SignupFlowChecks {
    fun isMemberFlow(state: SignupFlowState?): Boolean =
        state?.mode?.modeFields?.onNGPSignupMembershipActiveMode != null
}
