/*
 * Fetches the social config, stores its long value in SocialState, then launches a child coroutine
 * on the agent's uiContext to configure the web client.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.social.state.SocialState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.loadSocialConfig(source: SocialUiAgentImpl) {

    val metrics = source.configAgent?.fetchSocialConfig()

    // A null configAgent or a null fetched config stores null here.
    SocialState.configValue.set(metrics?.longValue)

    // Hand the fetched config to the web client on the agent's coroutine context
    launch(source.uiContext) {
        initWebClientConfig(metrics, source)
    }
}
