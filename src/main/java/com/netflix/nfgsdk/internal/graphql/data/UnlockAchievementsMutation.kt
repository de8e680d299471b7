package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.ServerError
import com.netflix.nfgsdk.internal.graphql.data.adapter.UnlockAchievementsMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.UnlockAchievementsMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementUnlockInput

data class UnlockAchievementsMutation(
    val input: List<AchievementUnlockInput>
) : Mutation<UnlockAchievementsMutation.Data> {
    override fun id(): String = "6df5d822-55a2-4933-8cdb-be218ec11d97"

    override fun document(): String = mutationText()

    override fun name(): String = "unlockAchievements"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        UnlockAchievementsMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> = UnlockAchievementsMutationResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", MutationType.Companion.type())
            .selections(ServerError.root())
            .build()
    }

    data class Data(
        val unlockAchievements: List<UnlockAchievement>
    ) : Mutation.Data

    /**
     * One outcome per input. onAchievementError holds either error branch (unknown or archived
     * achievement); `typename` tells which.
     */
    data class UnlockAchievement(
        val typename: String,
        val onUnlockedAchievement: OnUnlockedAchievement?,
        val onAchievementError: OnAchievementError?
    )

    data class OnUnlockedAchievement(
        val achievementId: String,
        val idempotentKey: String?,
        val unlockedAt: Any
    )

    data class OnAchievementError(
        val achievementId: String,
        val message: String?
    )

    companion object {
        fun mutationText(): String =
            "mutation unlockAchievements(" +
                "\$input: [NGPAchievement_UnlockInput!]!" +
                ") { " +
                "ngpAchievement_unlock(input: \$input) { " +
                    "__typename " +
                    "... on NGPAchievement_UnlockSuccess { " +
                        "achievementName idempotentKey unlockedAt " +
                    "} " +
                    "... on NGPAchievement_UnknownAchievementError { " +
                        "achievementName message " +
                    "} " +
                    "... on NGPAchievement_ArchivedAchievementError { " +
                        "achievementName message " +
                    "} " +
                "} " +
            "}"
    }
}
