/*
 * Gives the compiled selections for a stat value result whose concrete type is told apart by
 * __typename. Since the three fragments list distinct possibleTypes, at most one applies to a
 * result. Only the success type carries data, statDefinitionName and aggregatedStatValue. The two
 * error types select nothing beyond __typename, so they can only be told apart by that name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.StatValueType

object StatValueSelections{
    /**
     * There is no __typename here because the root-level one covers success results.
     */
    private val successFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "statDefinitionName",
                    type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                    name = "aggregatedStatValue",
                    type = StatValueType.type.notNull()
            ).build()
    )
    /**
     * unknownDefinitionFields and notFoundFields hold identical lists. Each repeats __typename
     * inside its fragment, which adds no field the root does not already select.
     */
    private val unknownDefinitionFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            ).build()
    )
    private val notFoundFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            ).build()
    )

    /**
     * __typename comes first and is always requested, because the fragment to apply is decided
     * from it. A type outside the three possibleTypes gets only __typename.
     */
    private val rootFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                    typeCondition = "NGPStat_StatValueSuccess",
                    possibleTypes = listOf("NGPStat_StatValueSuccess")
            ).selections(
                    selections = successFields
            ).build(),
            CompiledFragment.Builder(
                    typeCondition = "NGPStat_UnknownStatDefinitionError",
                    possibleTypes = listOf("NGPStat_UnknownStatDefinitionError")
            ).selections(
                    selections = unknownDefinitionFields
            ).build(),
            CompiledFragment.Builder(
                    typeCondition = "NGPStat_StatValueNotFoundError",
                    possibleTypes = listOf("NGPStat_StatValueNotFoundError")
            ).selections(
                    selections = notFoundFields
            ).build()
    )

    val selections: List<CompiledSelection>
        get() = rootFields
}
