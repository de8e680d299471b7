/*
 * Builds the compiled selection tree for fetching the current player's entry on one leaderboard.
 * The tree nests three levels: ngpLeaderboard, chosen by the leaderboardName variable, then an
 * NGPLeaderboard fragment selecting name and currentPlayerEntry, then an NGPLeaderboard_Entry
 * fragment whose fields come from LeaderboardEntryFragmentSelections. Each level's list must be
 * declared before the list that embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardEntryFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/** Compiled selections of the leaderboard query for the current player's entry. */
public object CurrentPlayerEntrySelections {
    /**
     * The entry's fields are applied only when the returned __typename is NGPLeaderboard_Entry,
     * the single type listed in possibleTypes.
     */
    private val entrySelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = StringType.type().notNull()
            ).build(),
            CompiledFragment.Builder(
                    typeCondition = "NGPLeaderboard_Entry",
                    possibleTypes = listOf("NGPLeaderboard_Entry")
            ).selections(
                    selections = LeaderboardEntryFragmentSelections.root()
            ).build()
    )

    /**
     * name is a non-null ID and comes back with every leaderboard. currentPlayerEntry is nullable,
     * so a null value in the response ends the tree there and entrySelections is not read.
     */
    private val leaderboardFieldSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "name",
                    type = IdType.type().notNull()
            ).build(),
            CompiledField.Builder(
                    name = "currentPlayerEntry",
                    type = LeaderboardEntryType.type()
            ).selections(
                    selections = entrySelections
            ).build()
    )

    /**
     * __typename is selected at this level too, so the NGPLeaderboard fragment can be matched
     * before its two fields are applied.
     */
    private val leaderboardSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = StringType.type().notNull()
            ).build(),
            CompiledFragment.Builder(
                    typeCondition = "NGPLeaderboard",
                    possibleTypes = listOf("NGPLeaderboard")
            ).selections(
                    selections = leaderboardFieldSelections
            ).build()
    )

    /**
     * The variable and the argument share the name leaderboardName, so the operation's variables
     * must supply exactly that key. The root field is nullable, so a missing leaderboard yields
     * null rather than an error in parsing.
     */
    private val rootSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "ngpLeaderboard",
                    type = LeaderboardType.type()
            ).arguments(
                    listOf(
                            CompiledArgument(
                                    name = "leaderboardName",
                                    value = CompiledVariable("leaderboardName")
                            )
                    )
            ).selections(
                    selections = leaderboardSelections
            ).build()
    )

    /**
     * root() returns the shared tree without copying it, and Java callers can reach it statically.
     */
    @JvmStatic
    public fun root(): List<CompiledSelection> = rootSelections
}
