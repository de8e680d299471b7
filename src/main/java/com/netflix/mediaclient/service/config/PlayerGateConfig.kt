/*
 * Groups where a player gate applies, how many gate failures are allowed and the age range that
 * goes with it.
 */
package com.netflix.mediaclient.service.config

data class PlayerGateConfig(
    @get:JvmName("gateLocations")val gateLocations: List<PlayerGateLocation>,
    @get:JvmName("maximumGateFailures")val maximumGateFailures: Int,
    @get:JvmName("playerAgeGate")val playerAgeGate: PlayerAgeGate
)
