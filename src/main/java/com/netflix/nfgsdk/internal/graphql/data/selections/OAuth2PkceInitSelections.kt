/*
 * Describes the response of the oAuth2PKCEInit field: a non-null result whose __typename is
 * checked against the single OAuth2PKCEInitOutcome fragment. Only codeChallenge is required. state
 * and authorize_url may come back null, so callers must handle their absence.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.OAuth2PKCEInitOutcomeType as OAuth2PkceInitResult
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalar

/**
 * Compiled selection set for the oAuth2PKCEInit field.
 */
object OAuth2PkceInitSelections {
  /**
   * Field names are sent exactly as written, so renaming authorize_url here changes which field is
   * requested from the server.
   */
  private val outcomeFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "codeChallenge",
      type = StringScalar.Companion.type().notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = StringScalar.Companion.type()
    ).build(),
    CompiledField.Builder(
      name = "authorize_url",
      type = StringScalar.Companion.type()
    ).build()
  )

  private val outcomeFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringScalar.Companion.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OAuth2PKCEInitOutcome",
      possibleTypes = listOf("OAuth2PKCEInitOutcome")
    ).selections(
      selections = outcomeFieldSelections
    ).build()
  )

  /**
   * The field takes no arguments, so the operation needs no variables.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "oAuth2PKCEInit",
      type = OAuth2PkceInitResult.Companion.type().notNull()
    ).selections(
      selections = outcomeFragments
    ).build()
  )

  @JvmStatic
  fun root(): List<CompiledSelection> = root
}
