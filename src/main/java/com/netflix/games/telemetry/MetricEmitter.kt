/*
 * Where a component's error metrics go: one message under the component's tag.
 */
package com.netflix.games.telemetry

fun interface MetricEmitter {
    fun emit(tag: String, message: String)
}
