/*
 * Other names under which the signup mutations' selections type their result field: the
 * NGPSignupFlowState object, whose descriptor is SignInFailed; and RootOperation, the mutation
 * root whose argument definitions they read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

typealias SignupFlowResult = SignInFailed
typealias AccountUpgradeType = SignInFailed
typealias RootOperation = MutationType

/** The NGPSignupFlowState object as the guest-to-registered-guest conversion returns it. */
object GuestTypes {
    fun registeredGuest(): ObjectType = SignInFailed.type
}

// The names under which the signupFlowState selections (fragment/AccountFragments) type the mode
// (the NGPSignupMode union), the error and its reason (the SignupErrorReason enum, as the
// SignupFlowState fragment reads it) and alert (AlertDialog, as the alertFields fragment names it).
typealias SignupModeType = SignedOut
typealias AlertWithReasonType = AcquisitionSignupError
typealias AlertReasonType = SignupErrorReason
typealias AlertType = AuthFailureError
