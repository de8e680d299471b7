/*
 * Declares the contract for a social data source. Each suspend call returns a single
 * NetflixResult. The Flow methods emit lists of SocialUser over time for callers to collect.
 */
package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.events.SocialEvent
import com.netflix.games.social.ui.models.SocialActionRequest
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendEnd
import kotlinx.coroutines.flow.Flow

interface SocialRepository {
    fun cachedVisibility(): SocialRemoveFriendEnd
    fun getDisplayName(): String
    /**
     * The key is nullable here and in findPlayer, acceptFriendRequest, declineFriendRequest,
     * cancelFriendRequest and getPlayer, so implementations must accept null. removeFriend and
     * blockPlayer take a non-null String.
     */
    suspend fun sendFriendRequest(displayName: String?): NetflixResult<SocialOperationResult>
    suspend fun findPlayer(displayName: String?): NetflixResult<SocialUser>
    suspend fun acceptFriendRequest(guid: String?): NetflixResult<SocialOperationResult>
    fun friendsFlow(): Flow<List<SocialUser>>
    fun receivedRequestsFlow(): Flow<List<SocialUser>>
    fun sentRequestsFlow(): Flow<List<SocialUser>>
    suspend fun updateOnlineVisibility(target: SocialRemoveFriendEnd): NetflixResult<SocialOperationResult>
    suspend fun removeFriend(guid: String): NetflixResult<SocialOperationResult>
    suspend fun fetchFriends(): NetflixResult<List<SocialUser>>
    suspend fun declineFriendRequest(guid: String?): NetflixResult<SocialOperationResult>
    suspend fun cancelFriendRequest(guid: String?): NetflixResult<SocialOperationResult>
    suspend fun fetchReceivedRequests(): NetflixResult<List<SocialUser>>
    suspend fun fetchSentRequests(): NetflixResult<List<SocialUser>>
    suspend fun getPlayer(guid: String?): NetflixResult<SocialUser?>
    suspend fun blockPlayer(guid: String): NetflixResult<SocialOperationResult>
    suspend fun performAction(request: SocialActionRequest): NetflixResult<SocialOperationResult>
    suspend fun fetchBlockedPlayers(): NetflixResult<List<SocialUser>>
    /**
     * Returns the SocialRemoveFriendEnd type that cachedVisibility yields and
     * updateOnlineVisibility accepts.
     */
    suspend fun fetchOnlineVisibility(): NetflixResult<SocialRemoveFriendEnd>
    /**
     * Returns nothing, so unlike the other suspend calls it gives the caller no NetflixResult to
     * inspect.
     */
    suspend fun saveEvents(value: List<SocialEvent>)
    fun blockedPlayersFlow(): Flow<List<SocialUser>>

    companion object
}
