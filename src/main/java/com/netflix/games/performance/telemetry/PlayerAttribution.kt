/*
 * The player-attribution flag of the SDK configuration (isPlayerAttributionEnabled); read each
 * time, and off while the configuration has not said.
 */
package com.netflix.games.performance.telemetry

class PlayerAttribution(private val configFlag: () -> Boolean?) {
    val isEnabled: Boolean
        get() = configFlag() == true
}
