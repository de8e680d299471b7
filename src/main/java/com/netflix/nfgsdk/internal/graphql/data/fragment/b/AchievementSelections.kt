/*
 * Lists, as Apollo compiled selections, the fields to read from an achievement object in a GraphQL
 * response. The top-level selections always ask for __typename, and that value decides which of
 * the two inline fragments applies: the unlocked one reads the unlock and read timestamps, and the
 * locked one reads the hidden flag. The private lists are declared first because selections refers
 * to them while the object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object AchievementSelections {
  /**
   * Read only when __typename is NGPAchievement_Unlocked; unlockedAt must be present, while
   * markedReadAt may be null.
   */
  private val unlockedSelections: List<CompiledSelection> = run {
    listOf(
        CompiledField.Builder(
            name = "unlockedAt",
            type = DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "markedReadAt",
            type = DateTime.type
        ).build()
    )
  }

  private val lockedSelections: List<CompiledSelection> = run {
    listOf(
        CompiledField.Builder(
            name = "isHidden",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )
  }

  /**
   * A typename that matches neither fragment yields only __typename.
   */
  val selections: List<CompiledSelection> = run {
    listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPAchievement_Unlocked",
            possibleTypes = listOf("NGPAchievement_Unlocked")
        ).selections(
            selections = unlockedSelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPAchievement_Locked",
            possibleTypes = listOf("NGPAchievement_Locked")
        ).selections(
            selections = lockedSelections
        ).build()
    )
  }
}
