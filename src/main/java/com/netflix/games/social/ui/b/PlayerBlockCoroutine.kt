/*
 * Suspends while the database manager blocks the given player entry.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal suspend fun PlayerBlockCoroutine(manager: SocialDatabaseManager, entry: SocialPlayerEntry) {
  manager.blockPlayer(entry)
}
