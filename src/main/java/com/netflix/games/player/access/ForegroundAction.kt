/*
 * On app foreground, flushes first, then fetches access status tagged "app_foregrounded"; it shows
 * the UI when required, or otherwise closes any moderation screen once access is OK.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.Log

internal suspend fun PlayerAccess.foregroundAction() {
  flush()
  val fetchResult = fetchMetrics("app_foregrounded")
  if (shouldShowUi(fetchResult)) {
    Log.d("nf_AccessServiceImpl", "Showing Netflix UI on app foreground")
    showUi(fetchResult, false)
  } else if (
    fetchResult.status() == AccessResult.PLAYER_ACCESS_OK
  ) {
    // Access is fine again, so close any pending moderation screen
    sdkUi.uiApi().completeModerationActivity(null)
  }
}
