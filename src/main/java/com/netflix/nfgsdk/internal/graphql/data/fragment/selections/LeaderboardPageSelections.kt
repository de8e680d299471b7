/*
 * Describes one page of leaderboard results as compiled selections: a non-null pageInfo object and
 * a non-null list of non-null edges, each holding a non-null node. The page info and each node
 * carry __typename plus a fragment that pulls in PageInfoSelections or LeaderboardEntrySelections,
 * so the entry fields nest here unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryEdge
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_Entry
import com.netflix.nfgsdk.internal.graphql.data.type.PageInfo

object LeaderboardPageSelections{
    private val pageInfoFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                    typeCondition = "PageInfo",
                    possibleTypes = listOf("PageInfo")
            ).selections(
                    selections = PageInfoSelections.selections,
            ).build()
    )
    /**
     * The node fragment's fields apply to a node whose __typename is in possibleTypes, which here
     * is only NGPLeaderboard_Entry.
     */
    private val nodeFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                    typeCondition = "NGPLeaderboard_Entry",
                    possibleTypes = listOf("NGPLeaderboard_Entry")
            ).selections(
                    selections = LeaderboardEntrySelections.selections,
            ).build()
    )
    /**
     * Edges select only node, and no other edge field is requested.
     */
    private val edgeFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "node",
                    type = NGPLeaderboard_Entry.type.notNull()
            ).selections(nodeFields).build()
    )

    /**
     * The edges type is read from the inside out: notNull on the element, then list, then notNull
     * on the list, giving [LeaderboardEntryEdge!]!. An empty list is allowed, but a null list or a
     * null edge is not.
     */
    private val rootFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "pageInfo",
                    type = PageInfo.type.notNull()
            ).selections(pageInfoFields).build(),
            CompiledField.Builder(
                    name = "edges",
                    type = LeaderboardEntryEdge.type.notNull().list().notNull()
            ).selections(
                    selections = edgeFields,
            ).build()
    )

    val selections: List<CompiledSelection>
        get() = rootFields
}
