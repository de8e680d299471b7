/*
 * Describes the response of the ngpPlayerPrivacy_updatePrivacySetting mutation for Apollo, with
 * the whole input object passed as the single variable input. The non-null result can take more
 * than one shape, so __typename is always read and then one of two inline fragments applies. The
 * success case reads the non-null id field setting, and the error case reads an optional
 * description. The small lists are built first and nested into the larger ones, so their order of
 * declaration follows the nesting.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.IdTypes
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.PrivacyTypes
import com.netflix.nfgsdk.internal.graphql.data.type.ScalarTypes

// GraphQL selections for player privacy update responses.
object UpdatePrivacySettingSelections {
    private val setting: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "setting",
            type = IdTypes.id().notNull()
        ).build(),
    )

    private val description: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "description",
            type = ScalarTypes.string()
        ).build(),
    )

    /**
     * Each fragment lists exactly one possible type. A response with __typename
     * NGPPlayerPrivacy_UpdatePrivacySettingSuccess gets only setting, and an error response gets
     * only description. Any other type name yields just __typename.
     */
    private val privacySettingResult: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ScalarTypes.string().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayerPrivacy_UpdatePrivacySettingSuccess",
            possibleTypes = listOf(
                "NGPPlayerPrivacy_UpdatePrivacySettingSuccess",
            )
        )
            .selections(
                selections = setting
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayerPrivacy_UpdatePrivacySettingError",
            possibleTypes = listOf(
                "NGPPlayerPrivacy_UpdatePrivacySettingError",
            )
        )
            .selections(
                selections = description
            )
            .build(),
    )

    private val updatePrivacySetting: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpPlayerPrivacy_updatePrivacySetting",
            type = PrivacyTypes.updatePrivacySettingResult().notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        MutationType.updatePrivacySettingInput()
                    ).value(
                        value = CompiledVariable("input")
                    ).build(),
                )
            )
            .selections(
                selections = privacySettingResult
            )
            .build(),
    )

    @JvmStatic
    val selections: List<CompiledSelection>
        get() = updatePrivacySetting
}
