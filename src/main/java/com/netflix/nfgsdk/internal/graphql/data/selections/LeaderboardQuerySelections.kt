/*
 * Describes, as Apollo compiled selections, the fields read by the ngpLeaderboard query, which
 * looks up a leaderboard by the leaderboardName variable. The result type is resolved by
 * __typename. Only the NGPLeaderboard type yields data: its name, total entry count and recurring
 * state. The recurring state is in turn read through the shared RecurringState fragment
 * selections. Inner lists are declared first because the object initializes its properties in
 * order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.RecurringStateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.IntType
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardResultType
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.RecurringStateType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/** Compiled selections for the ngpLeaderboard query. */
object LeaderboardQuerySelections {
    /**
     * The typename-plus-fragment pairing lets the shared RecurringState fragment fields apply only
     * when the nested object's __typename is NGPLeaderboard_RecurringState.
     */
    private val __recurringStateFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "__typename",
                type =
                    StringType.type().notNull()
            ).build(),
            CompiledFragment.Builder(
                "NGPLeaderboard_RecurringState",
                listOf("NGPLeaderboard_RecurringState")
            ).selections(
                selections =
                    RecurringStateFragmentSelections.selections()
            ).build()
        )

    /**
     * Only name is non-null here. totalPlayerEntries and recurringState may each be null, for
     * example a leaderboard with no recurring state returns null for that field.
     */
    private val __leaderboardFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "name",
                type =
                    IdType.type().notNull()
            ).build(),
            CompiledField.Builder(
                name = "totalPlayerEntries",
                type =
                    IntType.type()
            ).build(),
            CompiledField.Builder(
                name = "recurringState",
                type =
                    RecurringStateType.type()
            ).selections(__recurringStateFields).build()
        )

    /**
     * The result field's type can hold more than NGPLeaderboard. Any other returned __typename
     * matches no fragment, so only the typename is read for it.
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
                    __leaderboardFields
            ).build()
        )

    /**
     * leaderboardName is bound as a variable, so one compiled selection set serves every
     * leaderboard. The nullable result lets an unknown name come back as null.
     */
    private val __ngpLeaderboardFields =
        listOf<CompiledSelection>(
            CompiledField.Builder(
                name = "ngpLeaderboard",
                type =
                    LeaderboardResultType.type()
            ).arguments(
                listOf(
                    CompiledArgument.Builder(
                        QueryType.ngpLeaderboardArgument()
                    ).value(
                        CompiledVariable("leaderboardName")
                    ).build()
                )
            ).selections(__leaderboardFragmentFields).build()
        )

    /**
     * Returns the root list, which is shared across all calls.
     */
    @JvmStatic
    fun selections(): List<CompiledSelection> = __ngpLeaderboardFields
}
