/*
 * Like the other report actions, this just calls metrics.report() on the receiver.
 */
package com.netflix.games.player.access

internal suspend fun PlayerAccess.setIsValidAction() {
  metrics.report()
}
