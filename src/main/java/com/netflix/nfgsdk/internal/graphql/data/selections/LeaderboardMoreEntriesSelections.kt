/*
 * Describes, as Apollo compiled selections, a query for a named leaderboard that fetches a further
 * page of entries. Its structure matches the previous-occurrence selections, except that the root
 * field is ngpLeaderboard and the entries come from moreEntries with two paging arguments. Lists
 * are built leaf first, and because Kotlin initializes object properties in declaration order,
 * each list must stay above the list that uses it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.LeaderboardSelections as LeaderboardEntriesConnectionSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntriesConnection
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardResult
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.Query

// Compiled selection set of ngpLeaderboard with a paged list of further entries.
object LeaderboardMoreEntriesSelections {
    /**
     * The shared entry fields apply only when __typename names NGPLeaderboard_EntriesConnection.
     */
    private val entriesFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard_EntriesConnection",
            possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
        )
        .selections(LeaderboardEntriesConnectionSelections.selections)
        .build()
    )

    /**
     * moreEntries takes its after and first arguments from operation variables of the same names.
     * One selection therefore serves every page, and each request picks its page through those
     * variables. Like topEntries elsewhere, the connection is nullable.
     */
    private val moreEntriesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "moreEntries",
            type = LeaderboardEntriesConnection.type
        )
        .arguments(listOf(
            CompiledArgument.Builder(NGPLeaderboard.moreEntriesAfter)
            .value(CompiledVariable("after"))
            .build(),
            CompiledArgument.Builder(NGPLeaderboard.moreEntriesFirst)
            .value(CompiledVariable("first"))
            .build()
        ))
        .selections(entriesFragmentSelections)
        .build()
    )

    /**
     * The moreEntries field is read only when the nullable LeaderboardResult resolves to
     * NGPLeaderboard.
     */
    private val leaderboardSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard",
            possibleTypes = listOf("NGPLeaderboard")
        )
        .selections(moreEntriesFields)
        .build()
    )

    @JvmStatic
    val leaderboardQuery: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpLeaderboard",
            type = LeaderboardResult.type
        )
        .arguments(listOf(
            CompiledArgument.Builder(Query.ngpLeaderboardLeaderboardName)
            .value(CompiledVariable("leaderboardName"))
            .build()
        ))
        .selections(leaderboardSelections)
        .build()
    )
}
