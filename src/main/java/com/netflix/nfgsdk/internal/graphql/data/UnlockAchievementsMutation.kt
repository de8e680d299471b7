package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.UnlockAchievementsMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.UnlockAchievementsMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.UnlockAchievementsMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievementUnlockInput

data class UnlockAchievementsMutation(
    val input: List<NGPAchievementUnlockInput>
) : Mutation<UnlockAchievementsMutation.Data> {
    override fun id(): String = "6df5d822-55a2-4933-8cdb-be218ec11d97"

    override fun document(): String = mutationText()

    override fun name(): String = "unlockAchievements"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withUnknownFields: Boolean
    ) {
        UnlockAchievementsMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> = UnlockAchievementsMutationResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", MutationType.Companion.type())
            .selections(UnlockAchievementsMutationSelections.root())
            .build()
    }

    data class Data(
        val ngpAchievement_unlock: List<NgpAchievement_unlock>
    ) : Mutation.Data

    // Exactly one of the "on..." members is set, depending on __typename.
    data class NgpAchievement_unlock(
        val __typename: String,
        val onNGPAchievement_UnlockSuccess: OnNGPAchievement_UnlockSuccess?,
        val onNGPAchievement_UnknownAchievementError: OnNGPAchievement_UnknownAchievementError?,
        val onNGPAchievement_ArchivedAchievementError: OnNGPAchievement_ArchivedAchievementError?
    )

    data class OnNGPAchievement_UnlockSuccess(
        val achievementName: String,
        val idempotentKey: String,
        val unlockedAt: Any
    )

    data class OnNGPAchievement_UnknownAchievementError(
        val achievementName: String,
        val message: String?
    )

    data class OnNGPAchievement_ArchivedAchievementError(
        val achievementName: String,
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
