/*
 * Reports the metrics held by the PlayerAccess receiver and does nothing else.
 */
package com.netflix.games.player.access

internal suspend fun PlayerAccess.putMetricsAction() {
  metrics.report()
}
