/*
 * The accountFields fragment's selections (owner guid, non-member flag, profiles and membership
 * status) under the name the signup and account selections read them by; they are the ones
 * RefreshAccountQuerySelections builds for the account query.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.selections.RefreshAccountQuerySelections

object AccountSelections {
  val selections: List<CompiledSelection>
    get() = RefreshAccountQuerySelections.accountFields()

  @JvmStatic
  fun selections(): List<CompiledSelection> = selections
}
