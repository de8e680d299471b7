/*
 * Describes the response of the ngpPlayerPrivacy_addPlayerBlock mutation field for Apollo, with
 * the request passed as the input variable. The non-null result is resolved by __typename into one
 * of four outcomes. Success reads the nullable blockedId, and the three errors (blocking oneself,
 * a duplicate block and a player that was not found) each read an optional description. The
 * per-case lists come first and feed addPlayerBlockResult, which in turn feeds addPlayerBlock,
 * matching the order in which the object initializes them.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.BlockTypes
import com.netflix.nfgsdk.internal.graphql.data.type.IdTypes
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.ScalarTypes

// GraphQL selections for player block responses.
object AddPlayerBlockSelections {
    /**
     * blockedId is nullable even in the success case, since IdTypes.id() is used without notNull.
     */
    private val blockedIdSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "blockedId",
            type = IdTypes.id()
        ).build(),
    )

    /**
     * The three error lists are identical but kept separate, one per fragment, so a field added to
     * one error case does not appear in the others.
     */
    private val selfBlockSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "description",
            type = ScalarTypes.string()
        ).build(),
    )

    private val duplicateBlockSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "description",
            type = ScalarTypes.string()
        ).build(),
    )

    private val notFoundSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "description",
            type = ScalarTypes.string()
        ).build(),
    )

    /**
     * Only the fragment whose possible type equals __typename applies. For example,
     * NGPPlayerPrivacy_DuplicatePlayerBlockError reads description and leaves blockedId absent,
     * while NGPPlayerPrivacy_AddPlayerBlockSuccess reads only blockedId. A type name not listed
     * here keeps just __typename.
     */
    private val addPlayerBlockResult: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ScalarTypes.string().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayerPrivacy_AddPlayerBlockSuccess",
            possibleTypes = listOf(
                "NGPPlayerPrivacy_AddPlayerBlockSuccess",
            )
        )
            .selections(
                selections = blockedIdSelections
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayerPrivacy_SelfPlayerBlockError",
            possibleTypes = listOf(
                "NGPPlayerPrivacy_SelfPlayerBlockError",
            )
        )
            .selections(
                selections = selfBlockSelections
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayerPrivacy_DuplicatePlayerBlockError",
            possibleTypes = listOf(
                "NGPPlayerPrivacy_DuplicatePlayerBlockError",
            )
        )
            .selections(
                selections = duplicateBlockSelections
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError",
            possibleTypes = listOf(
                "NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError",
            )
        )
            .selections(
                selections = notFoundSelections
            )
            .build(),
    )

    /**
     * There is only one argument, and its value comes from the input variable at run time.
     */
    private val addPlayerBlock: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpPlayerPrivacy_addPlayerBlock",
            type = BlockTypes.addPlayerBlockResult().notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        MutationType.addPlayerBlockInput()
                    ).value(
                        value = CompiledVariable("input")
                    ).build(),
                )
            )
            .selections(
                selections = addPlayerBlockResult
            )
            .build(),
    )

    @JvmStatic
    val selections: List<CompiledSelection>
        get() = addPlayerBlock
}
