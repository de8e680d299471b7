/*
 * Describes the possible outcomes of submitting a stat as one polymorphic selection: the root
 * reads __typename first, then three inline fragments add fields only for their matching type.
 * Only the success type contributes data fields, namely the stat name and two stat values; the two
 * error types add nothing beyond another __typename. A result whose __typename matches none of the
 * three fragments yields only __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.StatValue

// Compiled selections for the result of submitting a stat value, one fragment per result type.
object SubmitStatResult {
    /**
     * Used for NGPStat_SubmitStatValueSuccess. All three fields are non-null; statValue and
     * aggregatedStatValue are distinct fields of the same custom StatValue type, and
     * statDefinitionName is typed as an ID rather than a string.
     */
    private val statSelections: List<CompiledSelection> =
        listOf(
            GraphQLID.Companion.run {
                CompiledField.Builder(
                    name = "statDefinitionName",
                    type = type.notNull(),
                ).build()
            },
            StatValue.Companion.run {
                CompiledField.Builder(
                    name = "statValue",
                    type = type.notNull(),
                ).build()
            },
            StatValue.Companion.run {
                CompiledField.Builder(
                    name = "aggregatedStatValue",
                    type = type.notNull(),
                ).build()
            },
        )

    /**
     * This list and archivedStatSelections are identical, holding only __typename, so a caller
     * tells the two errors apart by that string, for example NGPStat_ArchivedStatDefinitionError
     * versus NGPStat_UnknownStatDefinitionError.
     */
    private val unknownStatSelections: List<CompiledSelection> =
        listOf(
            GraphQLString.Companion.run {
                CompiledField.Builder(
                    name = "__typename",
                    type = type.notNull(),
                ).build()
            },
        )

    private val archivedStatSelections: List<CompiledSelection> =
        listOf(
            GraphQLString.Companion.run {
                CompiledField.Builder(
                    name = "__typename",
                    type = type.notNull(),
                ).build()
            },
        )

    private val rootSelections: List<CompiledSelection> =
        listOf(
            GraphQLString.Companion.run {
                CompiledField.Builder(
                    name = "__typename",
                    type = type.notNull(),
                ).build()
            },
            CompiledFragment.Builder(
                typeCondition = "NGPStat_SubmitStatValueSuccess",
                possibleTypes = listOf(
                    "NGPStat_SubmitStatValueSuccess",
                ),
            ).selections(statSelections)
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPStat_UnknownStatDefinitionError",
                possibleTypes = listOf(
                    "NGPStat_UnknownStatDefinitionError",
                ),
            ).selections(unknownStatSelections)
                .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPStat_ArchivedStatDefinitionError",
                possibleTypes = listOf(
                    "NGPStat_ArchivedStatDefinitionError",
                ),
            ).selections(archivedStatSelections)
                .build(),
        )

    val selections: List<CompiledSelection>
        get() = rootSelections
}
