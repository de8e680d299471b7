/*
 * The modeFields and locValue selections (fragment/b/SignupSelections and
 * fragment/b/LocalizedStringSelections) under the names the signupFlowState selections
 * (AccountFragments) read them by in this package.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CompiledSelection

object SignupSelections {
  val selections: List<CompiledSelection>
    get() = com.netflix.nfgsdk.internal.graphql.data.fragment.b.SignupSelections.selections()
}

object LocalizedStringSelections {
  val selections: List<CompiledSelection>
    get() = com.netflix.nfgsdk.internal.graphql.data.fragment.b.LocalizedStringSelections.selections()
}
