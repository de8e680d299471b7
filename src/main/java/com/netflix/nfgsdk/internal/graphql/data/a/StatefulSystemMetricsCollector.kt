/*
 * Builds, in its init block, the Apollo compiled selections for the
 * ngpLeaderboard_previousOccurrence field, which takes a leaderboardName variable, and returns
 * them from diff(). The selections nest from the inside out. An entries-connection fragment, whose
 * fields come from getLatestDiff, sits under playerCentricEntries with a maxEntries argument. That
 * field sits with name inside an NGPLeaderboard fragment, and that fragment sits under the root
 * field. Each list has to be assigned before the list that embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.getLatestDiff
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEventTracked
import com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsRequested
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationPresented
import com.netflix.nfgsdk.internal.graphql.data.type.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.flush
import com.netflix.nfgsdk.internal.graphql.data.type.showBlockPlayerModal

object StatefulSystemMetricsCollector {

    /**
     * Placing __typename beside the fragment lets Apollo apply the connection fields only when the
     * object's type is NGPLeaderboard_EntriesConnection.
     */
    private val set: List<CompiledSelection>
    private val diff: List<CompiledSelection>
    private val CompositeMetrics: List<CompiledSelection>
    private val putMetric: List<CompiledSelection>
    init {
        set = listOf(
            CompiledField.Builder("__typename", cancelSession.set.set().notNull()).build(),
            CompiledFragment.Builder(
                "NGPLeaderboard_EntriesConnection",
                listOf("NGPLeaderboard_EntriesConnection")
            ).selections(getLatestDiff.getMetric()).build()
        )
        // The argument to playerCentricEntries is filled from the maxEntries variable when the
        // operation runs.
        diff = listOf(
            CompiledField.Builder("name", flush.diff.getMetric().notNull()).build(),
            CompiledField.Builder("playerCentricEntries", PushCredentialsRequested.putMetric.getMetric())
                .arguments(
                    listOf(
                        CompiledArgument.Builder(DiscreteEventTracked.putMetric.setIsValid())
                            .value(CompiledVariable("maxEntries")).build()
                    )
                )
                .selections(set).build()
        )
        // Wraps the leaderboard fields in a fragment for the NGPLeaderboard type condition, beside
        // __typename.
        CompositeMetrics = listOf(
            CompiledField.Builder("__typename", cancelSession.set.set().notNull()).build(),
            CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard")).selections(diff).build()
        )
        putMetric = listOf(
            CompiledField.Builder(
                "ngpLeaderboard_previousOccurrence",
                PushNotificationPresented.diff.getMetric()
            )
                .arguments(
                    listOf(
                        CompiledArgument.Builder(showBlockPlayerModal.getMetric.CompositeMetrics())
                            .value(CompiledVariable("leaderboardName")).build()
                    )
                )
                .selections(CompositeMetrics).build()
        )
    }

    /**
     * Returns the same list instance built in init on every call.
     */
    @JvmStatic
    fun diff(): List<CompiledSelection> {
        return putMetric
    }
}
