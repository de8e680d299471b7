/*
 * Builds a static tree of Apollo compiled selections for a query that looks up one player through
 * a handle variable. The private lists are composed bottom-up into rootSelections, which is the
 * only public entry point. At each polymorphic level a non-null __typename is selected. Inline
 * fragments keyed on that typename decide which branch of fields applies: the player itself or one
 * of two error shapes. Object properties initialize in declaration order, so every list must stay
 * below the lists it references.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CompositeMetricsCollectorBuilder
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerAdditionalFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerCoreFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerSupplementalFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.SocialGetPresenceEnd
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

object NgpPlayerQuery {
  /**
   * Fields for the success branch. Each nested fragment repeats the NGPPlayer condition that the
   * enclosing fragment in ngpPlayer has already met, so all five shared selection sets always
   * apply together and their fields merge into one object. Removing one drops its fields from the
   * result.
   */
  private val onNGPPlayer: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPlayer",
          possibleTypes = listOf("NGPPlayer")
      ).selections(
          selections = PlayerCoreFragmentSelections.rootSelections
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPlayer",
          possibleTypes = listOf("NGPPlayer")
      ).selections(
          selections = CpuMetricsCollectorInitializer.rootSelections
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPlayer",
          possibleTypes = listOf("NGPPlayer")
      ).selections(
          selections = CompositeMetricsCollectorBuilder.rootSelections
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPlayer",
          possibleTypes = listOf("NGPPlayer")
      ).selections(
          selections = PlayerAdditionalFragmentSelections.rootSelections
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPlayer",
          possibleTypes = listOf("NGPPlayer")
      ).selections(
          selections = PlayerSupplementalFragmentSelections.rootSelections
      ).build()
  )

  /**
   * Only a nullable value string is read from the localized description. This list is identical to
   * lookupLocalizedDescription, but each one belongs to its own error branch.
   */
  private val notFoundLocalizedDescription: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "value",
          type = StringType.type
      ).build()
  )

  /**
   * Not-found branch: playerId is non-null, so a response without it does not fit the declared
   * type, while localizedDescription and its value may both be null.
   */
  private val onNGPPlayerNotFoundError: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "playerId",
          type = IdType.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "localizedDescription",
          type = LocalizedStringType.type
      ).selections(
          selections = notFoundLocalizedDescription
      ).build()
  )

  private val lookupLocalizedDescription: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "value",
          type = StringType.type
      ).build()
  )

  /**
   * Lookup-error fields mirror the not-found branch exactly; only the __typename selected in
   * ngpPlayer tells the two apart.
   */
  private val onNGPPlayerLookupError: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "playerId",
          type = IdType.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "localizedDescription",
          type = LocalizedStringType.type
      ).selections(
          selections = lookupLocalizedDescription
      ).build()
  )

  /**
   * Dispatch level for the ngpPlayer field, where the returned __typename is matched against each
   * fragment's possibleTypes. For example, NGPPlayerLookupError selects playerId and
   * localizedDescription, while a typename listed in no fragment leaves only __typename.
   */
  private val ngpPlayer: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPlayer",
          possibleTypes = listOf("NGPPlayer")
      ).selections(
          selections = onNGPPlayer
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPlayerNotFoundError",
          possibleTypes = listOf("NGPPlayerNotFoundError")
      ).selections(
          selections = onNGPPlayerNotFoundError
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPlayerLookupError",
          possibleTypes = listOf("NGPPlayerLookupError")
      ).selections(
          selections = onNGPPlayerLookupError
      ).build()
  )

  /**
   * A single ngpPlayer field whose handle argument is bound to the operation variable named
   * handle, so the two names must match. Its type carries no notNull, so a null player is allowed.
   */
  @JvmStatic
  val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpPlayer",
          type = SocialGetPresenceEnd.type
      ).arguments(
          listOf(
              CompiledArgument.Builder(
                  QueryType.ngpPlayerHandle
              ).value(
                  CompiledVariable(
                      name = "handle"
                  )
              ).build()
          )
      ).selections(
          selections = ngpPlayer
      ).build()
  )
}
