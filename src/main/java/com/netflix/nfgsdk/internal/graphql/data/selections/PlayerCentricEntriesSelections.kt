/*
 * Builds the compiled selection tree for fetching leaderboard entries around the current player.
 * ngpLeaderboard is selected by leaderboardName. Inside it, an NGPLeaderboard fragment asks for
 * name and for playerCentricEntries limited by maxEntries. The connection's fields come from
 * EntriesConnectionFragmentSelections through a typename-gated fragment. Object properties
 * initialize top to bottom, so every list must be declared before the list that embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.EntriesConnectionFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardType
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerCentricEntriesType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/** Compiled selections of the leaderboard query for entries around the current player. */
public object PlayerCentricEntriesSelections {
    /**
     * The result here is typed as PlayerCentricEntriesType, yet the fragment's condition and
     * possibleTypes name NGPLeaderboard_EntriesConnection. Its fields therefore apply only when
     * the returned __typename equals that string.
     */
    private val entriesConnectionSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = StringType.type().notNull()
            ).build(),
            CompiledFragment.Builder(
                    typeCondition = "NGPLeaderboard_EntriesConnection",
                    possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
            ).selections(
                    selections = EntriesConnectionFragmentSelections.root()
            ).build()
    )

    /**
     * maxEntries binds to an argument of the same name here, whereas the top-entries query binds
     * the same variable name to first. The field is nullable, so a null response value skips
     * entriesConnectionSelections.
     */
    private val leaderboardFieldSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "name",
                    type = IdType.type().notNull()
            ).build(),
            CompiledField.Builder(
                    name = "playerCentricEntries",
                    type = PlayerCentricEntriesType.type()
            ).arguments(
                    listOf(
                            CompiledArgument(
                                    name = "maxEntries",
                                    value = CompiledVariable("maxEntries")
                            )
                    )
            ).selections(
                    selections = entriesConnectionSelections
            ).build()
    )

    /**
     * The __typename field is selected here so the NGPLeaderboard fragment can be checked against
     * the concrete type returned for ngpLeaderboard.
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
     * The operation must supply both leaderboardName and maxEntries. The root field reads the
     * first, and playerCentricEntries, two levels down, reads the second.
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
     * root() returns the prebuilt tree without rebuilding or copying it, and it is callable
     * statically from Java.
     */
    @JvmStatic
    public fun root(): List<CompiledSelection> = rootSelections
}
