/*
 * Selects an object's key and url, both nullable strings; the same pair is also written out inline
 * as private lists in ArtworkFragment and GameFragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object KeyUrlFragment {

  @JvmStatic
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder("key", GraphQLString.type).build(),
      CompiledField.Builder("url", GraphQLString.type).build()
  )
}
