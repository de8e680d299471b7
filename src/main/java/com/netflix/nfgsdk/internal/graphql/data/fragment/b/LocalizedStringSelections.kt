/*
 * Apollo compiled selections of the locValue fragment on LocalizedString: its value, read in the
 * operation's $locale.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString

/**
 * `root` is built once and `selections()` returns that same list on each call.
 */
object LocalizedStringSelections {
  /**
   * The one argument binds `locale` to the operation variable `$locale`, so any operation
   * spreading this fragment must declare that variable.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).arguments(
      listOf(CompiledArgument.Builder(LocalizedString.locale).value(CompiledVariable("locale")).build())
    ).build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = root
}
