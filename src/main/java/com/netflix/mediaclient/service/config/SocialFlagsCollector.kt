/*
 * Turns each SdkConfig into four social feature flags, logs them and passes them on to the wrapped
 * collector; SocialFeatureFlagsFlow installs one of these per collection.
 */
package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.FeatureFlag
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.SdkConfig
import kotlinx.coroutines.flow.FlowCollector

class SocialFlagsCollector(
    private val collector: FlowCollector<SocialFeatureFlags>,
) : FlowCollector<SdkConfig> {
    override suspend fun emit(value: SdkConfig) {
        // A missing link at any level (no socialFeatureFlags, no individual flag, or a null
        // isEnabled) becomes a disabled flag rather than a skipped emission, so the downstream
        // collector always gets a full set.
        val flags =
            SocialFeatureFlags(
                FeatureFlag(
                    value.socialFeatureFlags()?.unplugExternalDisplayWithCta()?.isEnabled() ?:
                        false,
                ),
                FeatureFlag(value.socialFeatureFlags()?.leaderboardScoring()?.isEnabled() ?: false),
                FeatureFlag(value.socialFeatureFlags()?.unplugExternalDisplayV2()?.isEnabled() ?: false),
                FeatureFlag(value.socialFeatureFlags()?.billing()?.isEnabled() ?: false),
            )
        Log.d("nf_config_agent", "socialFeatureFlagsChanged: $flags")
        collector.emit(flags)
    }
}
