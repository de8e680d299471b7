/*
 * The signupFlowState fragment's selections (fragment/AccountFragments) under the names the
 * signup mutations read them by: SignupFlowStateSelections, SignupFlowStateFragmentSelections and
 * NgpSignupFlowState, as property or function.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragments

object SignupFlowStateSelections {
  val selections: List<CompiledSelection>
    get() = AccountFragments.getRootSelections()

  @JvmStatic
  fun selections(): List<CompiledSelection> = selections

  @JvmStatic
  fun root(): List<CompiledSelection> = selections
}
