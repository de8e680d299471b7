/*
 * Describes which fields an achievement query fetches: a required name, an optional definition and
 * a required status, with the nested parts delegated to other selection objects through fragments.
 * The private lists must exist before the init block assembles selections, which holds because
 * they are declared above it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.AchievementSelections as AchievementStatusSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.TitleFields as AchievementDefinitionSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementDefinitionType
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementStatusType
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * Selections for an achievement: name, definition and status.
 */
object AchievementSelections {
  @JvmStatic
  val selections: List<CompiledSelection>

  private val definitionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(), CompiledFragment.Builder("NGPAchievement_Definition", listOf("NGPAchievement_Definition")).selections(AchievementDefinitionSelections.selections).build()
  )

  /**
   * Status may be either listed concrete type; __typename is selected so the response can be
   * matched to the NGPAchievement_Status fragment.
   */
  private val statusSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(), CompiledFragment.Builder("NGPAchievement_Status", listOf("NGPAchievement_Unlocked", "NGPAchievement_Locked")).selections(AchievementStatusSelections.selections).build()
  )

  /**
   * Runs after the two private lists above are initialized; placed earlier, it would read them as
   * null.
   */
  init {
    selections = listOf(CompiledField.Builder("name", IdType.type.notNull()).build(), CompiledField.Builder("definition", AchievementDefinitionType.type).selections(definitionSelections).build(), CompiledField.Builder("status", AchievementStatusType.type.notNull()).selections(statusSelections).build())
  }
}
