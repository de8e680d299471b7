/*
 * Only asks the receiver's metrics to report and performs no other work.
 */
package com.netflix.games.player.access

internal suspend fun PlayerAccess.isValidAction() {
  metrics.report()
}
