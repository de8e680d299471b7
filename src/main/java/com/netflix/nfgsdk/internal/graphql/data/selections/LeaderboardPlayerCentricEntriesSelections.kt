/*
 * Builds the Apollo selection tree for a player-centric leaderboard query. ngpLeaderboard takes
 * the leaderboardName variable, and on an NGPLeaderboard it reads name and playerCentricEntries.
 * playerCentricEntries takes the maxEntries variable and, on an NGPLeaderboard_EntriesConnection,
 * reads the fields of the shared LeaderboardEntriesConnectionSelections fragment. The init block
 * builds the lists innermost first, and root() returns the same outermost list on every call.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsRequested
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationPresented
import com.netflix.nfgsdk.internal.graphql.data.type.QueryRoot


object LeaderboardPlayerCentricEntriesSelections {
    private val entriesConnectionSelections: List<CompiledSelection>
    private val leaderboardFields: List<CompiledSelection>
    private val leaderboardSelections: List<CompiledSelection>
    private val rootSelections: List<CompiledSelection>

    init
     {
        // This calls LeaderboardEntriesConnectionSelections.selections while this object initializes,
        // so that object's selection list must be available at this point.
        entriesConnectionSelections = listOf(CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
                typeCondition = "NGPLeaderboard_EntriesConnection",
                possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
            ).selections(LeaderboardEntriesConnectionSelections.selections).build())

        // name is declared non-null, while playerCentricEntries is nullable, so a response can
        // carry a leaderboard with no entries connection.
        leaderboardFields = listOf(CompiledField.Builder(
                name = "name",
                type = LeaderboardName.type.notNull()
            ).build(), CompiledField.Builder(
                name = "playerCentricEntries",
                type = PushCredentialsRequested.type
            ).arguments(listOf(com.apollographql.apollo.api.CompiledArgument.Builder(
                DiscreteEventTracked.playerCentricEntriesMaxEntries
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

        // The arguments only name the leaderboardName and maxEntries variables, so the operation
        // using this tree must supply both.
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
