/*
 * Forwards one player entry to the database manager's unblock operation, matching the action
 * signature that SocialDatabaseAction runs.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

/**
 * Unblocks the given [SocialPlayerEntry] in the social database.
 */
internal object UnblockPlayerAction {
    suspend fun unblock(manager: SocialDatabaseManager, entry: SocialPlayerEntry) {
        manager.unblockPlayer(entry)
    }
}
