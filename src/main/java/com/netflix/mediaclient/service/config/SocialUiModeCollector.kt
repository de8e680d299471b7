/*
 * Chooses a SocialUiMode for each SdkConfig and emits it to the wrapped collector: the social
 * feature gate is checked first, then the A/B test output picks the mode.
 */
package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.SocialUiMode
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.SdkConfig
import com.netflix.nfgsdk.internal.graphql.data.type.AbTestOutput
import com.netflix.nfgsdk.internal.graphql.data.type.FeatureType
import kotlinx.coroutines.flow.FlowCollector

class SocialUiModeCollector(
    private val collector: FlowCollector<SocialUiMode>,
) : FlowCollector<SdkConfig> {
    override suspend fun emit(value: SdkConfig) {
        // A null featureConfig, a null or empty feature list, or a SOCIAL entry whose enabled is
        // null all count as off.
        val hasSocialFeatureFlagEnabled =
            value.featureConfig()?.features()?.any {
                it.type() == FeatureType.SOCIAL && it.enabled() ==
                    true
            } ?: false
        // Returning early means a disabled feature yields NONE even when abTestOutput would select
        // a UI.
        if (!hasSocialFeatureFlagEnabled) {
            collector.emit(SocialUiMode.NONE)
            return
        }
        val socialThicknessSource = value.abTestOutput()
        val result =
            when (socialThicknessSource) {
                null -> SocialUiMode.NONE
                AbTestOutput.APOLLO -> SocialUiMode.NONE
                AbTestOutput.RENO -> SocialUiMode.WEBVIEW
                AbTestOutput.NATIVE -> SocialUiMode.NATIVE
                AbTestOutput.APOLLO_PULL -> SocialUiMode.NONE
            }
        collector.emit(result)
    }
}
