/*
 * Describes, as a fixed tree of Apollo compiled selections, the response of the argument-free
 * ngpPlayer_resetPreferredLanguage mutation field, whose result is either a success or an error
 * type. Leaf lists are nested into resetPreferredLanguageFragments and then under the root field,
 * which resetPreferredLanguage() returns, and each list must be declared before its user.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.ZenvaDexReadRequest as ResetPreferredLanguageResult

/**
 * Selections for the ngpPlayer_resetPreferredLanguage field
 */
public object ResetPreferredLanguageSelections {
  /**
   * The success type carries a non-null preferredLanguageForGame string, so a success without it
   * breaks that contract.
   */
  private val resetPreferredLanguageSuccess: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "preferredLanguageForGame",
      type = GraphQLString.Companion.type().notNull()
    ).build()
  )

  /**
   * The error selects only a nullable description, so an error result can carry no text at all.
   */
  private val resetPreferredLanguageError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.Companion.type()
    ).build()
  )

  /**
   * The non-null __typename picks between the two fragments. Each fragment lists exactly one
   * possible type, so a result matches at most one of them.
   */
  private val resetPreferredLanguageFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer_ResetPreferredLanguageSuccess",
      possibleTypes = listOf("NGPPlayer_ResetPreferredLanguageSuccess")
    ).selections(
      selections = resetPreferredLanguageSuccess
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer_ResetPreferredLanguageError",
      possibleTypes = listOf("NGPPlayer_ResetPreferredLanguageError")
    ).selections(
      selections = resetPreferredLanguageError
    ).build()
  )

  /**
   * Unlike the save field, this root field takes no arguments, so the operation needs no
   * variables. Its result is nullable.
   */
  private val resetPreferredLanguageQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpPlayer_resetPreferredLanguage",
      type = ResetPreferredLanguageResult.Companion.type()
    ).selections(
      selections = resetPreferredLanguageFragments
    ).build()
  )

  /**
   * Returns the same shared list on every call.
   */
  @JvmStatic
  public fun resetPreferredLanguage(): List<CompiledSelection> = resetPreferredLanguageQuery
}
