/*
 * Declares the social repository contract: suspend calls that return NetflixResult values, Flow
 * methods that stream user lists, counts or SocialEvent lists, and plain getters.
 * OnlineVisibilitySetting is the type both fetchOnlineVisibility reads and updateOnlineVisibility
 * writes.
 */
package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.events.SocialEvent
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.SocialActionRequest
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.request.token.CreateAutoLoginTokenRequest

interface SocialRepo {
    suspend fun sendFriendRequest(displayName: String): NetflixResult<SocialOperationResult>
    suspend fun fetchOnlineVisibility(): NetflixResult<OnlineVisibilitySetting?>
    suspend fun fetchFriends(): NetflixResult<List<SocialUser>>
    suspend fun acceptFriendRequest(guid: String): NetflixResult<SocialOperationResult>
    suspend fun fetchSentRequests(): NetflixResult<List<SocialUser>>
    suspend fun getPlayer(guid: String): NetflixResult<SocialUser?>
    /**
     * Unlike most calls here, returns the token request's result directly rather than one wrapped
     * in a NetflixResult.
     */
    suspend fun createWebViewAutoLoginToken(): CreateAutoLoginTokenRequest.TokenResult
    suspend fun declineFriendRequest(guid: String): NetflixResult<SocialOperationResult>
    suspend fun cancelFriendRequest(guid: String): NetflixResult<SocialOperationResult>
    suspend fun fetchBlockedPlayers(): NetflixResult<List<SocialUser>>
    suspend fun updateOnlineVisibility(request: OnlineVisibilitySetting): NetflixResult<SocialOperationResult>
    suspend fun getPendingEvents(): List<SocialEvent>
    suspend fun removeFriend(guid: String): NetflixResult<SocialOperationResult>
    /**
     * Takes the same List of SocialEvent that getPendingEvents returns and pendingEventsFlow emits,
     * and returns nothing.
     */
    suspend fun saveEvents(value: List<SocialEvent>)
    suspend fun findPlayer(displayName: String): NetflixResult<SocialUser>
    suspend fun fetchReceivedRequests(): NetflixResult<List<SocialUser>>
    suspend fun blockPlayer(guid: String): NetflixResult<SocialOperationResult>
    suspend fun performAction(request: SocialActionRequest): NetflixResult<SocialOperationResult>
    /**
     * fetchConfigMetric, and the two count flows below, give an Int rather than a list of users.
     */
    suspend fun fetchConfigMetric(): Int?
    fun friendsFlow(): kotlinx.coroutines.flow.Flow<List<SocialUser>>
    fun receivedRequestCountFlow(): kotlinx.coroutines.flow.Flow<Int>
    fun sentRequestsFlow(): kotlinx.coroutines.flow.Flow<List<SocialUser>>
    fun receivedRequestsFlow(): kotlinx.coroutines.flow.Flow<List<SocialUser>>
    fun blockedPlayersFlow(): kotlinx.coroutines.flow.Flow<List<SocialUser>>
    fun availableFriendCountFlow(): kotlinx.coroutines.flow.Flow<Int>
    fun pendingEventsFlow(): kotlinx.coroutines.flow.Flow<List<SocialEvent>>
    /**
     * These three getters are not suspend functions, so they can be called outside a coroutine.
     */
    fun getDisplayName(): String
    fun getCurrentProfile(): UserProfile?
    fun currentVisibility(): OnlineVisibilitySetting?
}
