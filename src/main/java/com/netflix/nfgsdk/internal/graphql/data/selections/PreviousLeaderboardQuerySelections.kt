/*
 * Describes, as Apollo compiled selections, the ngpLeaderboard_previousOccurrence query. The query
 * takes a leaderboard by the leaderboardName variable and pages its entries with the before and
 * last variables. When the result's __typename is NGPLeaderboard, the name and a moreEntries
 * connection are read. That connection is read through the shared EntriesConnection fragment
 * selections. Lists are nested bottom-up, so each one must be declared before the list that uses
 * it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.EntriesConnectionFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.EntriesConnectionType
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardResultType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardType
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/** Compiled selections for the ngpLeaderboard_previousOccurrence query. */
object PreviousLeaderboardQuerySelections {
    /**
     * The fragment applies only when the connection's __typename is
     * NGPLeaderboard_EntriesConnection, and it delegates the page contents to the shared fragment
     * selections.
     */
    private val __entriesConnectionFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "__typename",
                type =
                    StringType.type().notNull()
            ).build(),
            CompiledFragment.Builder(
                "NGPLeaderboard_EntriesConnection",
                listOf("NGPLeaderboard_EntriesConnection")
            ).selections(
                selections =
                    EntriesConnectionFragmentSelections.selections()
            ).build()
        )

    /**
     * moreEntries carries two arguments, both bound to variables. before is a position in the
     * entry list, and last is how many entries to take before that position. Because both are in
     * the compiled field, Apollo treats each pair of values as a different field instance, for
     * example before set to one value with last set to 10 versus last set to 20. The connection
     * itself is nullable.
     */
    private val __moreEntriesFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "name",
                type =
                    IdType.type().notNull()
            ).build(),
            CompiledField.Builder(
                name = "moreEntries",
                type =
                    EntriesConnectionType.type()
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        LeaderboardType.moreEntriesBefore()
                    ).value(
                        CompiledVariable("before")
                    ).build(),
                    CompiledArgument.Builder(
                        LeaderboardType.moreEntriesLast()
                    ).value(
                        CompiledVariable("last")
                    ).build()
                )
            ).selections(__entriesConnectionFields).build()
        )

    /**
     * This list is separate from the current-leaderboard query's list because it selects
     * moreEntries instead of the total count and recurring state, though the NGPLeaderboard type
     * condition is the same.
     */
    private val __leaderboardFragmentFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "__typename",
                type =
                    StringType.type().notNull()
            ).build(),
            CompiledFragment.Builder(
                "NGPLeaderboard",
                listOf("NGPLeaderboard")
            ).selections(
                selections =
                    __moreEntriesFields
            ).build()
        )

    /**
     * Uses the previous-occurrence argument definition from the query type, so this root field
     * differs from ngpLeaderboard even though the variable has the same leaderboardName name.
     */
    private val __previousOccurrenceFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "ngpLeaderboard_previousOccurrence",
                type =
                    LeaderboardResultType.type()
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        QueryType.ngpLeaderboardPreviousOccurrenceArgument()
                    ).value(
                        CompiledVariable("leaderboardName")
                    ).build()
                )
            ).selections(__leaderboardFragmentFields).build()
        )

    @JvmStatic
    fun selections(): List<CompiledSelection> = __previousOccurrenceFields
}
