/*
 * Describes a parameterless GraphQL query that fetches every achievement through the shared
 * `achievement` fragment. Apollo calls `document`, `adapter` and `rootField` to build the request
 * and parse the reply. There are no variables, so nothing is serialized. Each returned element
 * carries its `__typename` alongside the parsed fragment data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AchievementsQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AchievementsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class AchievementsQuery : Query<AchievementsQuery.Data> {
    /**
     * The query has no fields, so any two instances are equal and share one hash code, and an
     * equal query is always found again.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = "4561eab1-b795-4e82-8767-b99884dd8663"

    override fun document(): String = queryText()

    override fun name(): String = "Achievements"

    override fun adapter(): Adapter<Data> = AchievementsQueryResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
                "data",
                QueryType.Companion.type()
            )
            .selections(AchievementsSelections.root())
            .build()
    }

    // The query takes no variables.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {}

    /**
     * The list holds one entry per object in the `ngpAchievements` array of the response.
     */
    data class Data(
        val achievements: List<Achievement>
    ) : Query.Data

    /**
     * `achievementFragment` is parsed from the same JSON object as `__typename`, using the
     * `achievement` fragment's own fields.
     */
    data class Achievement(
        val __typename: String,
        val achievementFragment: AchievementFragment
    )

    /** The `achievement` fragment: the achievement's name, its status and its definition. */
    data class AchievementFragment(
        val achievementId: String,
        val details: Details?,
        val unlockStatus: UnlockStatus
    )

    data class Details(
        val __typename: String,
        val achievementDetailsFragment: AchievementDetailsFragment
    )

    /**
     * The `achievementDefinition` fragment. targetValue is not selected by this document and
     * stays null.
     */
    data class AchievementDetailsFragment(
        val name: String?,
        val description: String?,
        val imageUrl: String?,
        val unlockedDescription: String?,
        val lockedImageUrl: String?,
        val updatedAt: String?,
        val lockedSortOrder: Int?,
        val targetValue: Int? = null
    )

    data class UnlockStatus(
        val __typename: String,
        val unlockStatusFragment: UnlockStatusFragment
    )

    /** The `achievementStatus` fragment: one branch is set, as `typename` names. */
    data class UnlockStatusFragment(
        val typename: String,
        val onUnlocked: OnUnlocked?,
        val onLocked: OnLocked?
    )

    /** notifiedAt is the time the unlock was marked read. */
    data class OnUnlocked(
        val unlockedAt: String?,
        val notifiedAt: String?
    )

    data class OnLocked(
        val isHidden: Boolean?
    )

    companion object {
        /**
         * Fragments follow the operation in one string. `achievement` spreads
         * `achievementDefinition` and `achievementStatus`, and status resolves to either an
         * unlocked branch with timestamps or a locked branch with `isHidden`.
         */
        fun queryText(): String =
            "query Achievements { ngpAchievements { __typename ...achievement } }  fragment achievementDefinition on NGPAchievement_Definition { title lockedDescription lockedIconUrl unlockedDescription unlockedIconUrl createdAt lockedSortOrder }  fragment achievementStatus on NGPAchievement_Status { __typename ... on NGPAchievement_Unlocked { unlockedAt markedReadAt } ... on NGPAchievement_Locked { isHidden } }  fragment achievement on NGPAchievement { name definition { __typename ...achievementDefinition } status { __typename ...achievementStatus } }"
    }
}
