/*
 * Sets up the agent's web client with the agent's listener unless the agent already reports it
 * ready; a null web client is skipped without error.
 */
package com.netflix.games.social.ui.agent

import com.netflix.mediaclient.Log

private const val TAG = "nf_socialUiAgentImpl"

internal suspend fun setUpWebClient(metrics: SocialUiAgentImpl) {
    Log.d(TAG, "set up social webview")
    if (metrics.isWebClientReady) {
        Log.d(TAG, "webClient already ready no need to setup again")
        return
    }
    metrics.webClient?.setUp(metrics.listener)
}
