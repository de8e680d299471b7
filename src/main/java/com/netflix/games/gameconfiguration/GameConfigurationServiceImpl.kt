/*
 * Checks a caller-supplied string map and, if it passes, asks the config agent for the
 * experimentation player configuration, wrapping the outcome in a NetflixResult. Each call gets a
 * random request id and is timed from its start. The recorder always sees recordStart first. It
 * then sees exactly one closing event: recordRejected for readiness or size failures, or
 * recordCompleted for the agent's answer or exception.
 */
package com.netflix.games.gameconfiguration

import com.netflix.games.NetflixResult
import com.netflix.games.gameconfiguration.client.GameConfigurationService
import com.netflix.games.gameconfiguration.metrics.GameConfigurationMetrics
import com.netflix.games.gameconfiguration.metrics.GameConfigurationMetricsImpl
import com.netflix.games.internal.TimeProvider
import com.netflix.games.metrics.MetricsService
import com.netflix.games.telemetry.MetricEmitter
import com.netflix.games.telemetry.TelemetryLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import java.util.UUID

/**
 * Responsible for providing the implementation for functions exposed by the
 * public api
 *
 * @property agent The agent used to retrieve player configuration.
 */
class GameConfigurationServiceImpl(
    private val agent: SdkConfigAgent,
    private val configSource: MetricsService,
    metricSink: MetricEmitter,
    tag: String = "nf_GameConfigurationServiceImpl",
    private val recorder: GameConfigurationMetrics = GameConfigurationMetricsImpl(configSource)
) : TelemetryLogger, GameConfigurationService {

    /**
     * Retrieves the experimentation player configuration.
     *
     * @return A result container with the configuration or an error.
     */
    override suspend fun fetchPlayerConfig(context: Map<String, String>): NetflixResult<String> {
        // The start time is taken before the checks, so both rejected and completed durations
        // include the time spent checking.
        val startTime = TimeProvider.clock.currentTimeMillis()
        // A new id for each call lets the recorder pair the start event with its single closing
        // event.
        val requestId = UUID.randomUUID().toString()
        recorder.recordStart(requestId)

        val platformProperty = NetflixPlatformProvider.netflixPlatformProperty
        // Readiness is checked before size, so an uninitialized platform is reported even when the
        // context is also too large. The error stays null only when every check passes.
        val error: NetflixResult<String>? = if (platformProperty == null || !platformProperty.isInitialized() || !agent.isReady()) {
            NetflixResult.withError(-2, "Platform is not initialized")
        } else if (context.size > MAX_CONTEXT_SIZE) {
            // The limit counts entries: 100 pairs pass, while 101 are rejected with code -10.
            val errorMsg = "Custom context exceeds maximum of ${MAX_CONTEXT_SIZE} key-value pairs"
            Log.i(TAG, "Custom context exceeds maximum pairs: ${context.size} > ${MAX_CONTEXT_SIZE}")
            NetflixResult.withError(-10, errorMsg)
        } else {
            var validationError: NetflixResult<String>? = null
            // The loop stops at the first oversized key or value, so the error names only that
            // entry. An empty map skips the loop and leaves the error null.
            for ((key, value) in context) {
                // Size is counted in UTF-8 bytes, not characters. A 1024-byte key passes, but 600
                // two-byte characters make 1200 bytes and fail.
                val keyBytes = key.toByteArray().size
                if (keyBytes > MAX_KEY_VALUE_SIZE) {
                    val errorMsg = "Custom context key '$key' exceeds maximum size of $MAX_KEY_VALUE_SIZE bytes"
                    Log.i(TAG, "Custom context key exceeds size limit: $keyBytes > $MAX_KEY_VALUE_SIZE")
                    validationError = NetflixResult.withError(-10, errorMsg)
                    break
                }

                val valueBytes = value.toByteArray().size
                if (valueBytes > MAX_KEY_VALUE_SIZE) {
                    val errorMsg = "Custom context value for key '$key' exceeds maximum size of $MAX_KEY_VALUE_SIZE bytes"
                    Log.i(TAG, "Custom context value exceeds size limit: $valueBytes > $MAX_KEY_VALUE_SIZE")
                    validationError = NetflixResult.withError(-10, errorMsg)
                    break
                }
            }
            validationError
        }

        // A rejected call returns here and never reaches the agent.
        if (error != null) {
            val duration = TimeProvider.clock.currentTimeMillis() - startTime
            recorder.recordRejected(error, duration, requestId)
            return error
        }
        val result: NetflixResult<String> = try {
            val result: String? = agent.loadConfig(context)
            Log.d(TAG, "result: $result")
            // A null answer from the agent becomes a -8 error instead of being returned as data.
            result?.let {
                NetflixResult.withData(it)
            } ?: NetflixResult.withError(-8, "Configuration not available")
        } catch (e: Exception) {
            logE("Failed ${e.message}")
            // IllegalStateException gets the same -2 code as the readiness check, and any other
            // exception gets -1. Both carry the exception message.
            when (e) {
                is IllegalStateException -> NetflixResult.withError(-2, e.message)
                else -> NetflixResult.withError(-1, e.message)
            }
        }

        // This duration covers both the checks and the agent call.
        val duration = TimeProvider.clock.currentTimeMillis() - startTime
        recorder.recordCompleted(result, duration, requestId)
        return result
    }

    /**
     * Provides metric emitter.
     */
    override val metricSink: MetricEmitter = metricSink

    /**
     * Tag of the implementation for logging purposes.
     */
    override val tag: String = tag

    companion object {
        private const val TAG = "nf_GameConfigurationServiceImpl"
        /**
         * fetchPlayerConfig enforces these limits: the number of entries, and the byte size of
         * each key and each value.
         */
        private const val MAX_CONTEXT_SIZE = 100
        private const val MAX_KEY_VALUE_SIZE = 1024
    }
}
