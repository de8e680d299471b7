/*
 * What an access workflow takes beside the user agent: the discovery settings that refine a
 * granted access, and where its error metrics go.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.telemetry.MetricEmitter

class UserDependencies(
    val discoveryConfig: DiscoveryConfig,
    val metricEmitter: MetricEmitter,
)
