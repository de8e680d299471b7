/*
 * Says whether metrics may be reported at all right now.
 */
package com.netflix.games.gating

fun interface MetricsGate {
    fun isOpen(): Boolean
}
