/*
 * Emits one Boolean per incoming config to the wrapped collector and logs it; the check matches
 * the gate inside SocialUiModeCollector.
 */
package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.SdkConfig
import com.netflix.nfgsdk.internal.graphql.data.type.FeatureType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Computes whether the social feature flag is enabled from raw [SdkConfig].
 *
 * Enabled when [SdkConfig.featureConfig] lists a feature whose
 * type is [FeatureType.SOCIAL] and whose enabled value is `true`.
 */
class FeatureEnabledCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<SdkConfig> {
    override suspend fun emit(value: SdkConfig) {
        // Null featureConfig, null features or an empty list give false; with duplicate SOCIAL
        // entries, one whose enabled is true is enough.
        val flags =
            value
                .featureConfig()
                ?.features()
                ?.any {
                    it.type() == FeatureType.SOCIAL &&
                        it.enabled() == true
                } ?: false
        Log.d("nf_config_agent", "socialFeatureEnabled: $flags")
        collector.emit(flags)
    }
}
