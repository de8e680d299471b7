/*
 * Describes for Apollo the privacy-setting update mutation: one required result field called with
 * the input variable. It returns a union read through __typename and two inline fragments, a
 * success carrying the setting's id and an error carrying a description. Lists are declared before
 * use because an object's initializers run in order.
 */
package app.graphql.ngp

import app.graphql.schema.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull

/**
 * The selection set of the NpgPrivacySettingUpdate mutation:
 * ngpPlayerPrivacy_updatePrivacySetting(input) { __typename
 * ... on NGPPlayerPrivacy_UpdatePrivacySettingSuccess { setting }
 * ... on NGPPlayerPrivacy_UpdatePrivacySettingError { description } }
 */
object NpgPrivacySettingUpdateSelections {
  /**
   * setting is a non-null ID mapped to kotlin.String, while the description below may be null.
   */
  private val onSuccess: List<CompiledSelection> = listOf(
    CompiledField.Builder("setting", CustomScalarType("ID", "kotlin.String").notNull()).build()
  )

  private val onError: List<CompiledSelection> = listOf(
    CompiledField.Builder("description", GraphQLString.type).build()
  )

  /**
   * There are three entries: the required __typename and one fragment per union member, each
   * fragment's possible types listing only its own type.
   */
  private val result: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPPlayerPrivacy_UpdatePrivacySettingSuccess", listOf("NGPPlayerPrivacy_UpdatePrivacySettingSuccess"))
      .selections(onSuccess).build(),
    CompiledFragment.Builder("NGPPlayerPrivacy_UpdatePrivacySettingError", listOf("NGPPlayerPrivacy_UpdatePrivacySettingError"))
      .selections(onError).build()
  )

  /**
   * This is the root of the tree, and the input argument takes its value from the operation
   * variable of the same name rather than from a literal.
   */
  val list: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpPlayerPrivacy_updatePrivacySetting", ObjectType.Builder("NGPPlayerPrivacy_UpdatePrivacySettingResult").build().notNull())
      .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
      .selections(result)
      .build()
  )
}
