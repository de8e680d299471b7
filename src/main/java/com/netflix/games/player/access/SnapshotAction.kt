/*
 * Only when snapshot() returns info does it record an all-null event and store that info in
 * metrics.
 */
package com.netflix.games.player.access

internal suspend fun PlayerAccess.snapshotAction() {
  snapshot()?.let { info ->
    recordEvent(PlayerAccessEvent(null, null))
    metrics.setTransferInfo(info)
  }
}
