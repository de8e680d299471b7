/*
 * Forwards one player entry to the database manager's invite rejection, matching the action
 * signature that SocialDatabaseAction runs.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

/**
 * Rejects the invite of a [SocialPlayerEntry] in the social database.
 */
internal object RejectInviteAction {
    suspend fun reject(manager: SocialDatabaseManager, entry: SocialPlayerEntry) {
        manager.rejectPlayerInvite(entry)
    }
}
