/*
 * Builds the Apollo compiled selection tree for the aggregated stat value query: one nullable root
 * field whose outcome is read through a fragment covering three concrete result types. The lists
 * are declared innermost first, and root() returns the outermost one.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.StatValueOutcomeFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.StatValueOutcomeType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/** Compiled selections of the aggregated stat value query. */
public object AggregatedStatValueSelections {
    /**
     * __typename is selected as non-null so the concrete type in the response can be matched
     * against possibleTypes. Only a value of one of the three listed types takes the fields from
     * StatValueOutcomeFragmentSelections.
     */
    private val statValueOutcomeSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = StringType.type().notNull()
            ).build(),
            CompiledFragment.Builder(
                    typeCondition = "NGPStat_StatValueOutcome",
                    possibleTypes = listOf("NGPStat_StatValueSuccess", "NGPStat_UnknownStatDefinitionError", "NGPStat_StatValueNotFoundError")
            ).selections(
                    selections = StatValueOutcomeFragmentSelections.root()
            ).build()
    )

    /**
     * This must stay declared after statValueOutcomeSelections, because object properties
     * initialize in order and an earlier reference would read null. The operation variable
     * aggregatedStatName binds to the argument statDefinitionName, so renaming one side alone
     * breaks the binding.
     */
    private val rootSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "ngpStat_aggregatedStatValue",
                    type = StatValueOutcomeType.type()
            ).arguments(
                    listOf(
                            CompiledArgument(
                                    name = "statDefinitionName",
                                    value = CompiledVariable("aggregatedStatName")
                            )
                    )
            ).selections(
                    selections = statValueOutcomeSelections
            ).build()
    )

    @JvmStatic
    public fun root(): List<CompiledSelection> = rootSelections
}
