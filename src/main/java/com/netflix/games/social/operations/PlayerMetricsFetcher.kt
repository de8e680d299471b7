/*
 * Looks up one player by handle for the current profile, stores any returned entry in the local
 * database, and converts the response through toPlayer. Without a current player id, no request is
 * made and an error result with code -3 is returned instead.
 */
package com.netflix.games.social.operations

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.core.GamesSink
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.network.SocialApiClient
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches a single player from the social service and stores it in the local database.
 */
class PlayerMetricsFetcher(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val metricsCollector: SocialApiClient,
    private val gamesSink: GamesSink,
) {
    /**
     * Get single player by handle.
     */
    suspend fun getPlayerByHandle(targetHandle: String): NetflixResult<SocialPlayer> {
        // A null userAgent and a null currentPlayerId both take the error branch.
        val ucid = userAgent?.currentPlayerId
        return if (ucid != null) {
            // The network call and the database insert both run on Dispatchers.IO, and the result
            // returns to the caller's context.
            withContext(Dispatchers.IO) {
                val metricsResult = metricsCollector.getPlayerByHandle(
                    ucid,
                    targetHandle,
                )
                // Only a response carrying data is stored. An error response skips the insert but
                // still passes through toPlayer, which forwards its error.
                metricsResult.data?.let { databaseManager.insertServerEntry(it) }
                toPlayer(metricsResult)
            }
        } else {
            Log.e("OperationGetIncomingInvites", "Profile ucid not found when attempting to get the player by handle")
            NetflixResult.withError(
                -3,
                "Profile ucid not found",
            )
        }
    }
}
