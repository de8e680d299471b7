/*
 * Builds the public configuration API by wrapping a GameConfigurationServiceImpl inside a
 * GameConfigurationClient. The service keeps its default tag and builds its metrics recorder from
 * configSource.
 */
package com.netflix.games.gameconfiguration

import com.netflix.games.gameconfiguration.client.GameConfigurationClient
import com.netflix.games.metrics.MetricsService
import com.netflix.games.telemetry.MetricEmitter
import com.netflix.mediaclient.service.config.SdkConfigAgent

/**
 * Factory responsible for composing [GameConfigurationApi] with its internal dependencies.
 */
object GameConfigurationFactory {

    /**
     * Creates a [GameConfigurationApi] wired with the required services and metric sink.
     *
     * @param agent Agent used to fetch player configuration.
     * @param configSource Service the default metrics recorder is built from.
     * @param metricSink Metric emitter.
     * @return A configured [GameConfigurationApi] instance.
     */
    @JvmStatic
    fun create(
        agent: SdkConfigAgent,
        configSource: MetricsService,
        metricSink: MetricEmitter
    ): GameConfigurationApi {
        val service = GameConfigurationServiceImpl(agent, configSource, metricSink)
        // The service and the client get the same metric sink, so both layers emit through one
        // emitter.
        return GameConfigurationClient(service, metricSink)
    }
}
