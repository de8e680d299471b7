/*
 * Assembles a WebClientConfig and passes it to the agent's web client, after logging it. It takes
 * the fetched config's int value and details value, the platform's long animation duration, an
 * empty list and the current game play session id.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.social.ui.webview.WebClientConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.SocialConfigData

private const val TAG = "nf_socialUiAgentImpl"

internal fun initWebClientConfig(
    metrics: SocialConfigData.Config?,
    agent: SocialUiAgentImpl,
) {
    // A null config makes both this and detailsValue null, and they go into the config as null.
    val intValue = metrics?.intValue
    val detailsValue = metrics?.details?.value
    val animTime = agent.context.resources.getInteger(android.R.integer.config_longAnimTime)
    val list = emptyList<Nothing>()
    val gamePlaySessionId = NetflixPlatformProvider.gamePlaySessionId

    val webClientConfig = WebClientConfig(intValue, detailsValue, animTime, list, gamePlaySessionId)
    Log.d(TAG, "initConfig: $webClientConfig")
    agent.webClient?.initConfig(webClientConfig)
}
