/*
 * Finishes the given activity whenever the collected flow emits a non-null Unit; null emissions
 * leave the activity running.
 */
package com.netflix.games.social

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the diff StateFlow.
 *
 * @constructor Create the collector
 *
 * @param activity The activity that will finish if the flow has a value
 */
internal class FinishOnDiffCollector(
    private val activity: InGameSocialActivity
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        if (value != null) {
            activity.finish()
        }
    }

}
