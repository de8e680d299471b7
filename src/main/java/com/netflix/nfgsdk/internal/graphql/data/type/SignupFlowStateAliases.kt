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
