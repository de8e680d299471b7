/*
 * Hands acceptance of one incoming invite to the SocialDatabaseManager's suspending
 * acceptIncomingInvite call.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal suspend fun acceptInvite(manager: SocialDatabaseManager, entry: SocialPlayerEntry) {
    manager.acceptIncomingInvite(entry)
}
