/*
 * Hands removal of the friendship with one player entry to the SocialDatabaseManager's suspending
 * call.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

internal suspend fun removeFriend(manager: SocialDatabaseManager, entry: SocialPlayerEntry) {
    manager.removeFriendship(entry)
}
