/*
 * Wraps an achievement list flow and skips its empty lists, so a first-value read waits for a list
 * with at least one achievement.
 */
package com.netflix.nfgsdk.internal.b.e.d

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyFlow(private val upstream: Flow<List<Achievement>>) : Flow<List<Achievement>> {
    override suspend fun collect(collector: FlowCollector<List<Achievement>>) {
        upstream.collect(NonEmptyCollector(collector))
    }
}
