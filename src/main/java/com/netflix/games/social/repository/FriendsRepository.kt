/*
 * Keeps the current player's friends in the local database and exposes them, keyed by the user
 * agent's current player id. friendsFlow observes the CONNECTED rows. refresh and fetchFriends
 * request the list from the network client with both the profile guid and the player id, then
 * store it as CONNECTED so the flow's collectors receive it. Both network paths need the two ids
 * together, while the flow needs only the player id.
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

class FriendsRepository(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: SocialDatabaseManager,
    private val metricsCollector: SocialNetworkClient,
    private val metricKey: String,
    private val featureGate: FeatureGate
) {
    /**
     * The id is read once, when this is called. With no id the flow emits a single empty list and
     * never updates.
     */
    fun friendsFlow(): Flow<List<SocialPlayer>> =
        userAgent?.currentPlayerId?.let { currentPlayerId ->
            databaseManager.getSocialPlayersFlow(
                currentPlayerId,
                SocialRelationship.CONNECTED
            )
        } ?: flowOf(emptyList())

    suspend fun refresh() {
        val guid = userAgent?.currentPlayerId
        val profileGuid = userAgent?.currentProfileGuid

        // getFriends needs both ids, so if either is missing, refresh quietly does nothing.
        if (guid != null && profileGuid != null) {
            refreshFriends(
                profileId = profileGuid,
                ucid = guid,
                context = context,
                databaseManager = databaseManager,
                metricsCollector = metricsCollector,
                metricKey
            )
        }
    }

    private suspend fun refreshFriends(
        profileId: String,
        ucid: String,
        context: Context,
        databaseManager: SocialDatabaseManager,
        metricsCollector: SocialNetworkClient,
        metricKey: String,
    ) {
        // With the gate disabled, no request is made and the stored friends list is left
        // unchanged.
        if (!featureGate.isEnabled()) return
        val friendsResult = metricsCollector.getFriends(
            profileId,
            ucid,
            metricKey
        )

        // Only a result that carries data is written. Otherwise the previous rows stay in the
        // database.
        friendsResult.data?.let { players ->
            databaseManager.insertServerList(
                ucid = ucid,
                socialPlayers = players,
                socialRelationship = SocialRelationship.CONNECTED,
            )
        }
    }

    suspend fun fetchFriends(): NetflixResult<List<SocialPlayer>> {
        val ucid = userAgent?.currentPlayerId
        val profileGuid = userAgent?.currentProfileGuid

        // This fails if either id is missing, though the message names only the ucid.
        if (ucid == null || profileGuid == null) {
            Log.e("OperationGetIncomingInvites", "Profile ucid not found when attempting to get my friends")
            return NetflixResult.withError(-3, "Profile ucid not found")
        }

        // The request and the database write run on the IO dispatcher. The feature gate is not
        // checked here, unlike in refresh.
        return withContext(Dispatchers.IO) {
            val result = metricsCollector.getFriends(
                profileGuid,
                ucid,
                metricKey
            )
            result.data?.let { players ->
                databaseManager.insertServerList(
                    ucid = ucid,
                    socialPlayers = players,
                    socialRelationship = SocialRelationship.CONNECTED
                )
            }
            // Conversion happens after the write, so friendsFlow collectors can see the new list
            // before this returns.
            toPlayerListResult(result)
        }
    }
}
