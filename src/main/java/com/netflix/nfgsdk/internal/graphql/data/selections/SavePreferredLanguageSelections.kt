/*
 * Describes, as a fixed tree of Apollo compiled selections, what the
 * ngpPlayer_savePreferredLanguage mutation field returns: a result whose concrete type is either a
 * success or one of two error types, each with its own fields. The leaf lists are declared first
 * and nested into savePreferredLanguageFragments, which hangs under the root field that
 * savePreferredLanguage() returns. Object properties initialize top to bottom, so that declaration
 * order must be kept.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.CreateDeepLinkEnd as SavePreferredLanguageResult

/**
 * Selections for the ngpPlayer_savePreferredLanguage field
 */
public object SavePreferredLanguageSelections {
  /**
   * On success preferredLanguageForGame is non-null, so a success payload without it breaks the
   * non-null contract.
   */
  private val savePreferredLanguageSuccess: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "preferredLanguageForGame",
      type = GraphQLString.Companion.type().notNull()
    ).build()
  )

  /**
   * Both error shapes select only a nullable description, so either one may arrive with no text.
   * The two lists are identical but are kept separate.
   */
  private val invalidLanguageError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.Companion.type()
    ).build()
  )

  private val savePreferredLanguageError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.Companion.type()
    ).build()
  )

  /**
   * The non-null __typename tells the three type-conditioned fragments apart. Each fragment names
   * exactly one possible type, so at most one of them matches a given result.
   */
  private val savePreferredLanguageFragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.Companion.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer_SavePreferredLanguageSuccess",
      possibleTypes = listOf("NGPPlayer_SavePreferredLanguageSuccess")
    ).selections(
      selections = savePreferredLanguageSuccess
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer_PreferredLanguageInvalidError",
      possibleTypes = listOf("NGPPlayer_PreferredLanguageInvalidError")
    ).selections(
      selections = invalidLanguageError
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer_SavePreferredLanguageError",
      possibleTypes = listOf("NGPPlayer_SavePreferredLanguageError")
    ).selections(
      selections = savePreferredLanguageError
    ).build()
  )

  /**
   * The result field is nullable and takes a single argument. Its value comes only from the
   * preferredLanguage variable and nothing is inlined, so every operation using these selections
   * must supply that variable.
   */
  private val savePreferredLanguageQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpPlayer_savePreferredLanguage",
      type = SavePreferredLanguageResult.Companion.type()
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(Mutation.Companion.preferredLanguageArgument()).value(
          CompiledVariable(
            name = "preferredLanguage"
          )
        ).build()
      )
    ).selections(
      selections = savePreferredLanguageFragments
    ).build()
  )

  @JvmStatic
  public fun savePreferredLanguage(): List<CompiledSelection> = savePreferredLanguageQuery
}
