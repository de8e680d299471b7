/*
 * Each collect call collects the source again, through a BooleanFilterCollector that wraps the
 * caller's collector.
 */
package com.netflix.games.social.ui.a

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFilterFlow(private val source: Flow<Boolean>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanFilterCollector(collector))
    }

}
