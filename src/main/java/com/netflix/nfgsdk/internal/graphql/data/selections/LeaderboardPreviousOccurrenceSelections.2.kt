/*
 * Describes the query for a leaderboard's previous occurrence: the root field takes the
 * leaderboardName variable and, when the result is an NGPLeaderboard, reads its name and one page
 * of entries. That page is selected with the after and first variables, and its contents come from
 * the shared EntriesConnectionSelections. Lists are declared from the innermost page selection
 * outwards, built once, and returned by selections() as the same instance every time.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.EntriesConnectionSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntriesConnection
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardPreviousOccurrenceResult
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/**
 * Compiled selection set for the ngpLeaderboard_previousOccurrence query field.
 */
object LeaderboardPreviousOccurrenceSelections {
    /**
     * The entries fragment applies only when the page's __typename is
     * NGPLeaderboard_EntriesConnection; with any other type, only __typename is read.
     */
    private val entriesSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            "__typename", GraphQLString.Companion.type().notNull()
        ).build(),
        CompiledFragment.Builder(
            "NGPLeaderboard_EntriesConnection",
            listOf("NGPLeaderboard_EntriesConnection")
        ).selections(
            EntriesConnectionSelections.selections()
        ).build()
    )

    /**
     * name is a non-null ID, while moreEntries is nullable and takes both its arguments from the
     * after and first variables, so which entries come back is decided per request, not by this
     * selection.
     */
    private val nameAndMoreFields = listOf<CompiledSelection>(
        CompiledField.Builder(
            "name", GraphQLID.Companion.type().notNull()
        ).build(),
        CompiledField.Builder(
            "moreEntries", LeaderboardEntriesConnection.Companion.type()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(Leaderboard.Companion.moreEntriesAfter())
                        .value(CompiledVariable("after")).build(),
                    CompiledArgument.Builder(Leaderboard.Companion.moreEntriesFirst())
                        .value(CompiledVariable("first")).build()
                )
            )
            .selections(entriesSelections)
            .build()
    )

    /**
     * This fragment is the only place the leaderboard's fields are selected, so a result whose
     * __typename is not NGPLeaderboard yields just __typename.
     */
    private val leaderboardSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
            "__typename", GraphQLString.Companion.type().notNull()
        ).build(),
        CompiledFragment.Builder(
            "NGPLeaderboard",
            listOf("NGPLeaderboard")
        ).selections(nameAndMoreFields).build()
    )

    /**
     * The root result is nullable and keyed by the leaderboardName variable, so one compiled tree
     * serves every leaderboard the caller names.
     */
    private val previousOccurrenceField = listOf<CompiledSelection>(
        CompiledField.Builder(
            "ngpLeaderboard_previousOccurrence",
            LeaderboardPreviousOccurrenceResult.Companion.type()
        )
            .arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder(
                        Query.Companion.previousOccurrenceLeaderboardName()
                    )
                        .value(CompiledVariable("leaderboardName")).build()
                )
            )
            .selections(leaderboardSelections)
            .build()
    )

    @JvmStatic
    fun selections(): List<CompiledSelection> {
        return previousOccurrenceField
    }
}
