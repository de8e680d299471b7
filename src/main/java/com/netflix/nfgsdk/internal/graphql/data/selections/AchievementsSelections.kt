/*
 * Describes the response of the ngpAchievements query field: a non-null list of non-null
 * achievements. Each element is checked by __typename against the NGPAchievement fragment, whose
 * fields come from AchievementFragmentSelections. The list is built once on first use, and root()
 * returns that same list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.AchievementSelections as AchievementFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceStatus as Achievement
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalar

/**
 * Compiled selection set for the ngpAchievements field.
 */
object AchievementsSelections {
  private val achievementFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringScalar.Companion.type().notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAchievement",
      possibleTypes = listOf("NGPAchievement")
    ).selections(
      selections = AchievementFragmentSelections.selections
    ).build()
  )

  /**
   * An empty list is valid, but a null list or a null element violates the non-null types declared
   * here.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpAchievements",
      type = Achievement.Companion.type.notNull().list().notNull()
    ).selections(
      selections = achievementFragmentSelections
    ).build()
  )

  @JvmStatic
  fun root(): List<CompiledSelection> = root
}
