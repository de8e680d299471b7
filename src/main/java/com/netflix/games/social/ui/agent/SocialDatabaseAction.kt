/*
 * Holds a suspend database action and one player entry until invokeSuspend runs the action against
 * the owner's social database manager, which is read at call time rather than at construction.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry

/**
 * Runs the given database action for [entry] on the agent's social database.
 */
internal class SocialDatabaseAction(
    private val action: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    private val owner: SocialUiAgentImpl,
    private val entry: SocialPlayerEntry
) {
    suspend fun invokeSuspend() {
        val manager = owner.socialDatabaseManager
        action(manager, entry)
    }
}
