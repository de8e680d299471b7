/*
 * The outcome of the parental gate: whether the player passed it (a valid birth year) or left it.
 */
package com.netflix.games.player.access

data class ParentalGateResult(val passed: Boolean)
