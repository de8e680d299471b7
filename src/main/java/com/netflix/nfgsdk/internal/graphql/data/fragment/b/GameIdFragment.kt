/*
 * Holds the smallest reusable selection, a game's non-null id, used by fragments such as
 * SectionTreatmentFragment that need only the identifier.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

object GameIdFragment {

  @JvmStatic
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )
}
