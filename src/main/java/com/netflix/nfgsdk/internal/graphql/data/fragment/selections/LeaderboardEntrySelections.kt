/*
 * Describes, as Apollo compiled selections, which fields a leaderboard entry asks for. Position,
 * rank and statValue are all non-null. The non-null player selects __typename plus the
 * PlayerInfoSelections fields, through a fragment whose possibleTypes is only NGPPlayer. These
 * field names match the ones LeaderboardEntryResponseAdapter reads.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.StatValueType

object LeaderboardEntrySelections{
    /**
     * This list is kept above rootFields because object properties are initialized in declaration
     * order and rootFields reads it.
     */
    private val playerFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                    typeCondition = "NGPPlayer",
                    possibleTypes = listOf("NGPPlayer")
            ).selections(
                    selections = PlayerInfoSelections.selections,
            ).build()
    )
    private val rootFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "position",
                    type = GraphQLInt.type.notNull()
            ).build(),
            CompiledField.Builder(
                    name = "rank",
                    type = GraphQLInt.type.notNull()
            ).build(),
            CompiledField.Builder(
                    name = "statValue",
                    type = StatValueType.type.notNull()
            ).build(),
            CompiledField.Builder(
                    name = "player",
                    type = NGPPlayer.type.notNull()
            ).selections(playerFields).build()
    )
    /**
     * Each access returns the same rootFields list.
     */
    val selections: List<CompiledSelection>
        get() = rootFields
}
