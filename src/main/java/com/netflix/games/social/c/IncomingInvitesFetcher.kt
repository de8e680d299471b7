/*
 * Fetches one page of incoming invites for the current player. It resolves the player id, calls
 * the metrics collector with the cursor on the IO dispatcher and stores any returned data through
 * the database manager. It then maps the network result into an InvitesModel result.
 */
package com.netflix.games.social.c

import android.content.Context

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.StatefulSystemMetricsCollector
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

import com.netflix.games.social.ui.models.InvitesModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IncomingInvitesFetcher(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val metricsCollector: StatefulSystemMetricsCollector
) {
    suspend fun getIncomingInvites(cursor: String): NetflixResult<InvitesModel> {
        val playerId = userAgent?.currentPlayerId
        // With no user agent or no current player, the method returns the error without making any
        // network or database call.
        if (playerId == null) {
            Log.e("OperationGetIncomingInvites", "Profile ucid not found when attempting to get my friends")
            return NetflixResult.withError(-3, "Profile ucid not found")
        }

        return withContext(Dispatchers.IO) {
            val metricsResult = metricsCollector.fetchMetrics(playerId, cursor)

            // A result with null data skips storage but is still mapped and returned.
            metricsResult.data?.let { dataModel ->
                databaseManager.insertServerEntry(dataModel)
            }

            // Converts the network result into the UI model result
            InvitesResultMapper.toInvitesResult(metricsResult)
        }
    }

}
