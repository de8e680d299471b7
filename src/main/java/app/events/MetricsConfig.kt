/*
 * How the metrics agent batches: on or off, how long events wait before a flush, and whether they
 * are also logged locally or sent at once.
 */
package app.events

data class MetricsConfig(
    val enabled: Boolean,
    val flushIntervalMs: Long,
    val logLocally: Boolean,
    val sendImmediately: Boolean,
)
