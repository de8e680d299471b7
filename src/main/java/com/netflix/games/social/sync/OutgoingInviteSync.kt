/*
 * Fetches the current player's outgoing invites from the network client and stores them in the
 * social database under the outgoing-invite relationship. Nothing happens when there is no user
 * agent or player id, when the feature gate is off, or when the response carries no data.
 */
package com.netflix.games.social.sync

import android.content.Context
import com.netflix.games.config.FeatureGate
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Refreshes the player's outgoing invite list from the server.
 */
class OutgoingInviteSync(
  private val context: Context,
  private val userAgent: UserAgent?,
  private val databaseManager: SocialDatabaseManager,
  private val collector: SocialNetworkClient,
  private val gate: FeatureGate,
) {

  suspend fun syncMetrics() {
    val playerId = userAgent?.currentPlayerId ?: return
    sync(playerId, context, databaseManager, collector)
  }

  private suspend fun sync(playerId: String, context: Context, databaseManager: SocialDatabaseManager, collector: SocialNetworkClient) {
    // The gate is checked before the fetch, so a disabled feature makes no network request.
    if (gate.isEnabled().not()) return
    val result = collector.fetchOutgoingInvites(playerId)
    // With no data the stored list is left as it was rather than cleared.
    val data = result.data ?: return
    databaseManager.insertServerList(playerId, data, SocialRelationship.OUTGOING_INVITE)
  }

  companion object
}
