/*
 * Apollo compiled selections of the localized string fragment: its optional value, as the
 * LocalizedStringFields fragment data holds it beside the __typename that the caller selects.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object LocalizedStringFields {
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
      ).build()
  )
}
