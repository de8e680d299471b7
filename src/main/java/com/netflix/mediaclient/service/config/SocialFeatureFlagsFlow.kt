/*
 * A cold wrapper: each collect call starts a fresh run of source, routing every config through a
 * new SocialFlagsCollector that feeds the caller.
 */
package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.SdkConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [SdkConfig] updates to [SocialFeatureFlags].
 */
class SocialFeatureFlagsFlow(
    private val source: Flow<SdkConfig>,
) : Flow<SocialFeatureFlags> {
    override suspend fun collect(collector: FlowCollector<SocialFeatureFlags>) {
        // Exceptions and cancellation from source reach the caller unchanged, since nothing here
        // catches them.
        source.collect(SocialFlagsCollector(collector))
    }
}
