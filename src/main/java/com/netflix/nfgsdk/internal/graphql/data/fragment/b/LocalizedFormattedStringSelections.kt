/*
 * Apollo compiled selections of the locFormattedValue fragment on LocalizedFormattedString: its
 * value, read in the operation's $locale and formatted as HTML.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.Exclusive
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object LocalizedFormattedStringSelections {
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(Exclusive.locale).value(CompiledVariable("locale")).build(),
        CompiledArgument.Builder(Exclusive.format).value("HTML").build(),
      )
    ).build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = root
}
