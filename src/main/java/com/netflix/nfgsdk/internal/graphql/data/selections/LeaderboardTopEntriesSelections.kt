/*
 * Builds the Apollo selection tree for a top-entries leaderboard query. It has the same shape as
 * the player-centric tree, except that the entries field is topEntries. ngpLeaderboard takes the
 * leaderboardName variable and, on an NGPLeaderboard, reads name and topEntries. topEntries takes
 * the maxEntries variable and reads the shared LeaderboardEntriesConnectionSelections fields when
 * its type is NGPLeaderboard_EntriesConnection. The init block assigns the lists innermost first,
 * and root() returns the outermost one.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.LeaderboardSelections as LeaderboardEntriesConnectionSelections
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEventTracked
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardName
import com.netflix.nfgsdk.internal.graphql.data.type.MeasurementReported
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationPresented
import com.netflix.nfgsdk.internal.graphql.data.type.QueryRoot


object LeaderboardTopEntriesSelections {
    private val entriesConnectionSelections: List<CompiledSelection>

    private val leaderboardFields: List<CompiledSelection>

    private val leaderboardSelections: List<CompiledSelection>

    private val rootSelections: List<CompiledSelection>

    init
     {
        // The entries connection's fields come from LeaderboardEntriesConnectionSelections.selections,
        // so they are read while this object initializes.
        entriesConnectionSelections = listOf(CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
                typeCondition = "NGPLeaderboard_EntriesConnection",
                possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
        ).selections(LeaderboardEntriesConnectionSelections.selections).build())

        // topEntries is nullable while name is not, so a leaderboard can come back with no entries
        // connection.
        leaderboardFields = listOf(CompiledField.Builder(
                name = "name",
                type = LeaderboardName.type.notNull()
        ).build(), CompiledField.Builder(
            name = "topEntries",
            type = MeasurementReported.type
        ).arguments(listOf(com.apollographql.apollo.api.CompiledArgument.Builder(
                DiscreteEventTracked.topEntriesMaxEntries
            ).value(com.apollographql.apollo.api.CompiledVariable("maxEntries")).build()
        )
        ).selections(entriesConnectionSelections).build())

        leaderboardSelections = listOf(CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
                typeCondition = "NGPLeaderboard",
                possibleTypes = listOf("NGPLeaderboard")
        ).selections(leaderboardFields).build())

        // leaderboardName and maxEntries are referenced only by variable name, so any operation
        // using this tree has to define both.
        rootSelections = listOf(CompiledField.Builder(
            name = "ngpLeaderboard",
            type = PushNotificationPresented.type
        ).arguments(listOf(com.apollographql.apollo.api.CompiledArgument.Builder(
            QueryRoot.ngpLeaderboardLeaderboardName
         ).value(com.apollographql.apollo.api.CompiledVariable("leaderboardName")).build()
        )
        ).selections(leaderboardSelections).build())
    }

    @JvmStatic
    public fun root(): List<CompiledSelection> = rootSelections
}
