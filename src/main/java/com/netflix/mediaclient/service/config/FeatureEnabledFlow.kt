/*
 * Pairs with FeatureEnabledCollector: each collect call builds a new collector around the
 * caller's, so every subscriber gets its own run of source and values in source order.
 */
package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.SdkConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold [Flow] wrapper around raw [Flow] which
 * computes whether the social feature flag is enabled.
 *
 * Collecting this flow triggers collection of [source].
 *
 * Logs meaningful messages for each emission:
 * - "socialFeatureEnabled: true" when the gating condition is satisfied
 * - "socialFeatureEnabled: false" otherwise
 */
class FeatureEnabledFlow(
    private val source: Flow<SdkConfig>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Values are not deduplicated; two identical configs in a row produce the same Boolean
        // twice.
        source.collect(FeatureEnabledCollector(collector))
    }
}
