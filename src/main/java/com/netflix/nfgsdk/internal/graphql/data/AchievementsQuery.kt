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
import com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement
import com.netflix.nfgsdk.internal.graphql.data.selections.AchievementsQuerySelections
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
            .selections(AchievementsQuerySelections.root())
            .build()
    }

    // The query takes no variables.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withUnknownFields: Boolean
    ) {}

    /**
     * The list holds one entry per object in the `ngpAchievements` array of the response.
     */
    data class Data(
        val ngpAchievements: List<NgpAchievement>
    ) : Query.Data

    /**
     * `achievement` is parsed from the same JSON object as `__typename`, using the fragment's own
     * fields.
     */
    data class NgpAchievement(
        val __typename: String,
        val achievement: Achievement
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
