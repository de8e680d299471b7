/*
 * Turns the suspending service call into a callback API. Each request launches a coroutine in this
 * scope, waits for the service's NetflixResult, passes it through logIfError and hands it to the
 * callback on the main dispatcher.
 */
package com.netflix.games.gameconfiguration.client

import com.netflix.games.Callback
import com.netflix.games.gameconfiguration.GameConfigurationApi
import com.netflix.games.telemetry.MetricEmitter
import com.netflix.games.telemetry.TelemetryLogger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementation of the Facade layer for
 * [GameConfigurationApi]
 */
class GameConfigurationClient(
    private val service: GameConfigurationService,
    metricSink: MetricEmitter,
    tag: String = TAG,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : TelemetryLogger, GameConfigurationApi, CoroutineScope {

    /**
     * Retrieves experimentation player configuration.
     *
     * @param context Custom context.
     * @param callback Completion callback.
     */
    override fun getExperimentationPlayerConfig(
        context: Map<String, String>,
        callback: Callback<String>
    ) {
        // The coroutine runs on coroutineContext, which is Dispatchers.IO by default, so this
        // method returns at once and the result arrives later.
        launch {
            val result = service.fetchPlayerConfig(context).logIfError()
            // The callback always runs on Dispatchers.Main, whatever dispatcher did the fetch.
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override val metricSink: MetricEmitter = metricSink

    override val tag: String = tag

    companion object {
        private const val TAG = "nf_GameConfigurationClientImpl"
    }
}
