/*
 * Describes, as Apollo compiled selections, a query for a named leaderboard's previous occurrence
 * together with a caller-capped number of top entries. The entry fields come from the shared
 * LeaderboardEntriesConnectionSelections fragment. They nest inside the topEntries field, which
 * sits inside an NGPLeaderboard fragment under the root field. Object properties initialize top to
 * bottom, so each list must stay declared above the list that uses it.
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

// Compiled selection set of ngpLeaderboard_previousOccurrence with its top entries.
object LeaderboardPreviousOccurrenceSelections {
    /**
     * The entries fragment applies only when __typename is NGPLeaderboard_EntriesConnection;
     * otherwise only __typename is read.
     */
    private val entriesFragmentFields: List<CompiledSelection> = listOf(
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
     * topEntries is nullable, and its maxEntries argument is bound to the operation variable
     * maxEntries, so the cap is supplied per request rather than fixed here.
     */
    private val leaderboardFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name",
            type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
            name = "topEntries",
            type = LeaderboardEntriesConnection.type
        )
        .arguments(listOf(
            CompiledArgument.Builder(NGPLeaderboard.topEntriesMaxEntries)
            .value(CompiledVariable("maxEntries"))
            .build()
        ))
        .selections(entriesFragmentFields)
        .build()
    )

    /**
     * The leaderboard fields are read only when the nullable LeaderboardResult resolves to
     * NGPLeaderboard by its __typename.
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
        .selections(leaderboardFields)
        .build()
    )

    @JvmStatic
    val ngpLeaderboardPreviousOccurrence: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpLeaderboard_previousOccurrence",
            type = LeaderboardResult.type
        )
        .arguments(listOf(
            CompiledArgument.Builder(Query.ngpLeaderboardPreviousOccurrenceLeaderboardName)
            .value(CompiledVariable("leaderboardName"))
            .build()
        ))
        .selections(leaderboardSelections)
        .build()
    )
}
