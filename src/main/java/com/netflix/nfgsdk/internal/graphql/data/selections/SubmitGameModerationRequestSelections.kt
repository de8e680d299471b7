/*
 * Describes the response of the submitGameModerationRequest mutation field for Apollo, which
 * receives the whole request through the input variable. The non-null result is matched by
 * __typename against GameModerationResponse, and only then is the isSuccess flag read.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanTypes
import com.netflix.nfgsdk.internal.graphql.data.type.ModerationTypes
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.ScalarTypes

// GraphQL selections for game moderation responses.
object SubmitGameModerationRequestSelections {
    /**
     * isSuccess is used without notNull, so a null flag in the response parses as null rather than
     * false.
     */
    private val isSuccess: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "isSuccess",
            type = BooleanTypes.bool()
        ).build(),
    )

    private val gameModerationResponse: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ScalarTypes.string().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "GameModerationResponse",
            possibleTypes = listOf(
                "GameModerationResponse",
            )
        )
            .selections(
                selections = isSuccess
            )
            .build(),
    )

    /**
     * Because of the alias reportPlayer, the result appears under the response key reportPlayer
     * rather than under submitGameModerationRequest. The single argument takes its value from the
     * input variable at run time.
     */
    private val submitGameModerationRequest: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "submitGameModerationRequest",
            type = ModerationTypes.gameModerationResponse().notNull()
        )
            .alias("reportPlayer")
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        MutationType.submitGameModerationRequestInput()
                    ).value(
                        value = CompiledVariable("input")
                    ).build(),
                )
            )
            .selections(
                selections = gameModerationResponse
            )
            .build(),
    )

    @JvmStatic
    val selections: List<CompiledSelection>
        get() = submitGameModerationRequest
}
