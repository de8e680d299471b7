/*
 * Cold wrapper over source: each collect wraps the caller in a new SocialUiModeCollector, so every
 * config yields exactly one mode.
 */
package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.SocialUiMode
import com.netflix.nfgsdk.internal.graphql.data.SdkConfigQuery.SdkConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SocialUiModeFlow(
    private val source: Flow<SdkConfig>,
) : Flow<SocialUiMode> {
    override suspend fun collect(collector: FlowCollector<SocialUiMode>) {
        source.collect(SocialUiModeCollector(collector))
    }
}
