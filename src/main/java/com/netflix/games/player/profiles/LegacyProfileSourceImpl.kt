/*
 * Supplies the legacy gamer profile ID and access token captured at construction, each gated by
 * its own SdkConfigAgent flag. The ID path reports failures through ErrorReporter.reportFailure
 * and records metrics on success. The token path brackets every call with reportRequest and
 * reportResponse, which share one random correlation ID and the elapsed clock time. Neither method
 * caches anything, so each call rechecks the config.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult
import com.netflix.games.internal.Clock
import com.netflix.games.internal.DefaultClock
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.metrics.MetricsProvider
import com.netflix.nfgsdk.internal.playeridentity.ErrorReporter
import java.util.UUID

/**
 * Implementation of LegacyProfileSource that checks configuration settings before fetching the legacy profile data.
 * If the configuration does not support legacy profile fetching, it returns an error with an appropriate message.
 */
internal class LegacyProfileSourceImpl(
    private val gamerProfileId: String?,
    private val accessToken: String?,
    private val errorReporter: ErrorReporter,
    private val metricsProvider: MetricsProvider,
    private val configAgent: SdkConfigAgent,
    private val clock: Clock = DefaultClock,
) : LegacyProfileSource {

    /**
     * Fetches the legacy gamer profile ID.
     * Checks if the configuration supports legacy profile ID fetching before returning the value.
     *
     * @return NetflixResult containing the gamer profile ID if available and supported by configuration,
     *         or an error if not supported or not available.
     */
    override fun getLegacyGamerProfileId(): NetflixResult<String> {
        // The config check runs before the null check, so a disabled flag yields error -9 even
        // when an ID is present.
        if (!configAgent.isLegacyGamerProfileIdEnabled()) {
            // Legacy profile ID is not configured for this game, return an error
            errorReporter.reportFailure(
                StatusCode.LEGACY_GAMER_PROFILE_ID_NOT_SUPPORTED.value.toString(),
                StatusCode.LEGACY_GAMER_PROFILE_ID_NOT_SUPPORTED.toString(),
                metricsProvider.createMetrics(),
            )
            return NetflixResult.withError(
                -9,
                "Legacy gamer profile ID is not configured for this game",
            )
        }
        // A null ID with the flag enabled gives error -1. An empty string is not treated as
        // missing and is returned as data.
        if (gamerProfileId == null) {
            // Gamer profile ID is not available
            errorReporter.reportFailure(
                StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE.value.toString(),
                StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE.toString(),
                metricsProvider.createMetrics(),
            )
            return NetflixResult.withError(-1, "Gamer profile ID is not available")
        }
        // Metrics are recorded here only on success; the failure paths above pass their metrics to
        // reportFailure instead.
        errorReporter.recordMetrics(metricsProvider.createMetrics())
        return NetflixResult.withData(gamerProfileId)
    }

    /**
     * Fetches the legacy gamer access token.
     * Checks if the configuration supports legacy access token fetching before returning the value.
     *
     * @return NetflixResult containing the gamer access token if available and supported by configuration,
     *         or an error if not supported or not available.
     */
    override fun getLegacyGamerAccessToken(): NetflixResult<String> {
        // A new correlation ID for each call ties this request report to its matching response
        // report and keeps concurrent calls apart.
        val correlationId = UUID.randomUUID().toString()
        // t0 is taken before reportRequest, so the reported duration includes that call; for
        // example, now() returning 1000 and then 1004 reports 4.
        val t0 = clock.now()
        errorReporter.reportRequest(correlationId, metricsProvider.createMetrics())

        // Check if the configuration supports legacy access token fetching
        val result: NetflixResult<String> =
            if (!configAgent.isLegacyGamerAccessTokenEnabled()) {
                NetflixResult.withError(
                    -9,
                    "Legacy gamer access token is not configured for this game",
                )
            } else {
                // Check if the access token is available
                if (accessToken == null) {
                    NetflixResult.withError(-1, "Gamer access token is not available")
                } else {
                    NetflixResult.withData(accessToken)
                }
            }
        // Unlike the ID path, the response is reported for every outcome, whether error or data,
        // and no separate failure report is made.
        errorReporter.reportResponse(correlationId, metricsProvider.createMetrics(), clock.now() - t0, result)
        return result
    }
}
