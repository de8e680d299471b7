/*
 * Loads suggested friends for the current player and mirrors them in the local database under
 * SUGGESTED. suggestedFriendsFlow reads the stored rows. suggestedFriends fetches with
 * collector.getMetric on the IO dispatcher, stores any returned list and maps the metric to a
 * NetflixResult.
 */
package com.netflix.games.social.operations

import com.netflix.games.NetflixResult
import com.netflix.games.features.FeatureGate
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.StatefulSystemMetricsCollector
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

class OperationGetSuggestedFriends(
    private val userAgent: UserAgent?,
    private val database: SocialDatabaseManager,
    private val collector: StatefulSystemMetricsCollector,
    private val validator: FeatureGate
) {
    fun suggestedFriendsFlow(): Flow<List<SocialPlayer>> {
        // Without a player id the caller gets one empty list and no database query is made.
        val playerId = userAgent?.currentPlayerId ?: return flowOf(emptyList())
        return database.getSocialPlayersFlow(playerId, SocialRelationship.SUGGESTED)
    }

    suspend fun suggestedFriends(): NetflixResult<List<SocialPlayer>> {
        val playerId = userAgent?.currentPlayerId
        if (playerId == null) {
            Log.log(OperationGetSuggestedFriends.TAG, "Profile ucid not found when attempting to get suggested friends")
            // Fails fast with code -3, so no fetch runs without a player id.
            return NetflixResult.withError(-3, "Profile ucid not found")
        }

        // Fetch from the network and store the list locally
        return withContext(Dispatchers.IO) {
            // Unlike the incoming-invites operation, this fetch uses getMetric rather than diff.
            val metric = collector.getMetric(playerId)
            // When the metric carries no data, the previously stored suggestions stay unchanged,
            // but the result is still built from the metric.
            metric.data?.let { list ->
                database.insertServerList(playerId, list, SocialRelationship.SUGGESTED)
            }
            SocialPlayerResultMapper.toSocialPlayerResult(metric)
        }
    }

    companion object {
        private const val TAG = "OperationGetSuggestedFriends"
    }
}
