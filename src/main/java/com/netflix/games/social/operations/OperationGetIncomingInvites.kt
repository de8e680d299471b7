/*
 * Keeps the current player's incoming invites in the local social database and exposes them to
 * callers. Every method starts from userAgent's current player id. incomingInvitesFlow reads the
 * stored INCOMING_INVITE rows, while refreshRelationships and fetchIncomingInvites pull a list
 * from collector.diff and write it back with insertServerList. With no player id, the flow emits
 * an empty list, the refresh does nothing and the fetch returns an error.
 */
package com.netflix.games.social.operations

import android.content.Context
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

class OperationGetIncomingInvites(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val database: SocialDatabaseManager,
    private val collector: StatefulSystemMetricsCollector,
    private val validator: FeatureGate
) {
    fun incomingInvitesFlow(): Flow<List<SocialPlayer>> {
        // With no current player there is nothing to look up, so callers get a single empty list
        // instead of a database flow.
        val playerId = userAgent?.currentPlayerId ?: return flowOf(emptyList())
        return database.getSocialPlayersFlow(playerId, SocialRelationship.INCOMING_INVITE)
    }

    suspend fun refreshRelationships() {
        val playerId = userAgent?.currentPlayerId ?: return
        
        syncRelationships(playerId, context, database, collector)
    }

    /**
     * Only refreshRelationships calls this, passing in the class's own context, database and
     * collector.
     */
    private suspend fun syncRelationships(
        playerId: String,
        context: Context,
        database: SocialDatabaseManager,
        collector: StatefulSystemMetricsCollector
    ) {
        // Nothing is synced while the gate is closed
        if (!validator.isEnabled()) {
            return
        }

        val incomingMetric = collector.diff(playerId)
        // A null data payload leaves the stored invites as they are rather than clearing them.
        incomingMetric.data?.let { list ->
            database.insertServerList(playerId, list, SocialRelationship.INCOMING_INVITE)
        }
    }

    suspend fun fetchIncomingInvites(): NetflixResult<List<SocialPlayer>> {
        val playerId = userAgent?.currentPlayerId
        if (playerId == null) {
            Log.log(OperationGetIncomingInvites.TAG, "Profile ucid not found when attempting to get incoming invites")
            // The -3 error is returned before any network or database work is attempted.
            return NetflixResult.withError(-3, "Profile ucid not found")
        }

        // The collector call and the database write both run on the IO dispatcher, and the metric
        // is mapped to the result whether or not it carried data.
        return withContext(Dispatchers.IO) {
            val metric = collector.diff(playerId)
            metric.data?.let { list ->
                database.insertServerList(playerId, list, SocialRelationship.INCOMING_INVITE)
            }
            SocialPlayerResultMapper.toSocialPlayerResult(metric)
        }
    }

    companion object {
        private const val TAG = "OperationGetIncomingInvites"
    }
}
