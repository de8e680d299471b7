/*
 * Describes the shape of the `ngpVendPlayerAuthorizationCode` field, which takes no arguments and
 * returns either a success carrying a code or an error carrying a description. The `init` block
 * builds the two branch lists first, then the union selection that wraps them, then the non-null
 * root field.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.SessionEndedOutcomeUnion

/** Compiled selections for the `ngpVendPlayerAuthorizationCode` field. */
object VendAuthorizationCodeSelections {
  private val vendAuthorizationCodeSelections: List<CompiledSelection>
  init {
    val vendResultSelections: List<CompiledSelection>
    val descriptionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).build()
    )
    val codeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "code",
        type = GraphQLString.type.notNull()
      ).build()
    )
    // The branch is picked by `__typename`: a success yields a non-null `code`, while an error
    // yields a `description` that may be null.
    vendResultSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPVendPlayerAuthorizationCodeSuccess",
        possibleTypes = listOf("NGPVendPlayerAuthorizationCodeSuccess")
      ).selections(codeSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPVendPlayerAuthorizationCodeError",
        possibleTypes = listOf("NGPVendPlayerAuthorizationCodeError")
      ).selections(descriptionSelections).build()
    )
    // The root is non-null, so a missing result fails parsing instead of returning null.
    vendAuthorizationCodeSelections = listOf(
      CompiledField.Builder(
        name = "ngpVendPlayerAuthorizationCode",
        type = SessionEndedOutcomeUnion.type.notNull()
      ).selections(vendResultSelections).build()
    )
  }

  @JvmStatic
  val selections: List<CompiledSelection>
    get() = vendAuthorizationCodeSelections
}
