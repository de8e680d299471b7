/*
 * The accountFields fragment's selections (owner guid, non-member flag, profiles and membership
 * status) under the name the signup and account selections read them by; they are the ones
 * ProfileSelections in this package builds.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledSelection

object AccountSelections {
  val selections: List<CompiledSelection>
    get() = ProfileSelections.selections

  @JvmStatic
  fun selections(): List<CompiledSelection> = selections
}
