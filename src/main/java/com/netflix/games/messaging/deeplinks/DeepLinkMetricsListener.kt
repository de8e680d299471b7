/*
 * The deep-link calls' CL events: a received link, and the start and end of creating a link and
 * of resolving its context. DeepLinkMetrics sends them.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.games.NetflixResult
import java.net.URL

internal interface DeepLinkMetricsListener {
    fun logMetric(input: String)

    fun logCreateDeepLinkStarted(config: DeepLinkConfig, alternativeDeepLink: String)

    fun logCreateDeepLinkEnded(
        result: NetflixResult<URL>,
        sdkElapsedTimeMs: Long,
        credentialGroup: String?,
        alternativeDeepLink: String,
    )

    fun logGetDeepLinkContextStarted(deepLink: String, localContextPresent: Boolean, dataSource: String)

    fun logGetDeepLinkContextEnded(
        result: NetflixResult<DeepLinkContext>,
        sdkElapsedTimeMs: Long,
        deepLink: String?,
        dataSource: String,
    )
}
