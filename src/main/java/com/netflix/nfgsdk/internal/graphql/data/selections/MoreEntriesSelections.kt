/*
 * Builds the compiled selection tree for paging backward through a leaderboard's entries. The root
 * field ngpLeaderboard is chosen by leaderboardName. An NGPLeaderboard fragment selects name and
 * moreEntries, and the connection's own fields come from EntriesConnectionFragmentSelections. The
 * lists are declared from the innermost out, because each list reads the one before it while the
 * object initializes. The connection level has the same shape as the top-entries and
 * player-centric files. Only the field name and its arguments differ.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.EntriesConnectionFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.EntriesConnectionType
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/** Compiled selections of the leaderboard query that pages back through earlier entries. */
public object MoreEntriesSelections {
    /**
     * The connection fragment applies only when __typename is NGPLeaderboard_EntriesConnection.
     * This list is built separately in each leaderboard selections object rather than shared
     * between them.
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
     * moreEntries takes two variables, before and last, each bound to an argument of the same
     * name. In connection-style paging, last counts entries taken going back from the cursor given
     * in before. The result type is nullable, so an absent connection stops the tree at this
     * field.
     */
    private val leaderboardFieldSelections: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "name",
                    type = IdType.type().notNull()
            ).build(),
            CompiledField.Builder(
                    name = "moreEntries",
                    type = EntriesConnectionType.type()
            ).arguments(
                    listOf(
                            CompiledArgument(
                                    name = "before",
                                    value = CompiledVariable("before")
                            ),
                            CompiledArgument(
                                    name = "last",
                                    value = CompiledVariable("last")
                            )
                    )
            ).selections(
                    selections = entriesConnectionSelections
            ).build()
    )

    /**
     * This wrapper matches the NGPLeaderboard typename before applying name and moreEntries.
     * Without the __typename field, the fragment's condition could not be checked.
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
     * The operation must declare leaderboardName alongside before and last, since all three
     * variables are referenced somewhere in this tree.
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

    @JvmStatic
    public fun root(): List<CompiledSelection> = rootSelections
}
