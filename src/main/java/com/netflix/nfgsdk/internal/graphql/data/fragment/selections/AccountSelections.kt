/*
 * The accountFields fragment's selections (owner guid, non-member flag, profiles and membership
 * status) under the names the signup, account and OAuth2 login selections read them by; they are
 * the ones ProfileSelections in this package builds.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledSelection

object AccountSelections {
  val selections: List<CompiledSelection>
    get() = ProfileSelections.selections

  @JvmStatic
  fun selections(): List<CompiledSelection> = selections
}

typealias Account = AccountSelections
