/*
 * Keeps the current player's blocked list in the local database and exposes it from there.
 * blockedPlayersFlow observes the BLOCKED rows, while refresh and fetchBlockedPlayers ask the
 * network client for the list and store it under BLOCKED, so the flow's collectors see the new
 * rows. Every path is keyed on the user agent's current player id.
 */
package com.netflix.games.social.repository

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.config.FeatureGate
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

class BlockedPlayersRepository(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val metricsCollector: SocialNetworkClient,
    private val metricKey: String,
    private val featureGate: FeatureGate
) {
    /**
     * The id is read once, when this is called, so the returned flow keeps following that id. With
     * no user agent or id, it emits one empty list.
     */
    fun blockedPlayersFlow(): Flow<List<SocialPlayer>> =
        userAgent?.currentPlayerId?.let { currentPlayerId ->
            databaseManager.getSocialPlayersFlow(
                currentPlayerId,
                SocialRelationship.BLOCKED
            )
        } ?: flowOf(emptyList())

    suspend fun refresh() {
        // If there is no current player id, the refresh is skipped with no log and no error.
        userAgent?.currentPlayerId?.let { currentPlayerId ->
            refreshBlocked(
                ucid = currentPlayerId,
                context = context,
                databaseManager = databaseManager,
                metricsCollector = metricsCollector
            )
        }
    }

    private suspend fun refreshBlocked(
        ucid: String,
        context: Context,
        databaseManager: SocialDatabaseManager,
        metricsCollector: SocialNetworkClient,
    ) {
        // With the gate off, nothing is requested and the stored list stays as it is.
        if (!featureGate.isEnabled()) return
        val blockedPlayersResult = metricsCollector.getBlockedPlayers(
            ucid,
            metricKey
        )
        // A result without data writes nothing, so the last stored list remains.
        blockedPlayersResult.data?.let { players ->
            databaseManager.insertServerList(
                ucid = ucid,
                socialPlayers = players,
                socialRelationship = SocialRelationship.BLOCKED
            )
        }
    }

    /**
     * Unlike refresh, this reports the outcome to the caller and does not check the feature gate.
     */
    suspend fun fetchBlockedPlayers(): NetflixResult<List<SocialPlayer>> {
        val ucid = userAgent?.currentPlayerId
        if (ucid == null) {
            Log.e("OperationBlockedPlayers", "Profile ucid not found when attempting to get blocked players")
            return NetflixResult.withError(-3, "Profile ucid not found")
        }

        return withContext(Dispatchers.IO) {
            val result = metricsCollector.getBlockedPlayers(
                ucid,
                metricKey
            )
            result.data?.let { players ->
                databaseManager.insertServerList(
                    ucid = ucid,
                    socialPlayers = players,
                    socialRelationship = SocialRelationship.BLOCKED
                )
            }
            // The list is stored before the result is converted, so flow collectors may update
            // before this call returns.
            toPlayerListResult(result)
        }
    }

}
