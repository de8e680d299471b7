/*
 * Suspends while the database manager invites the given player entry.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal suspend fun PlayerInviteCoroutine(manager: SocialDatabaseManager, entry: SocialPlayerEntry) {
  manager.invitePlayer(entry)
}
