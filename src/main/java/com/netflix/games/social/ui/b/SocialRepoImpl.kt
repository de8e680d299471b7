/*
 * Adapts the social repository to the UI-facing SocialRepo contract. Most calls pass straight
 * through to the repository. Some calls add their own logic: the config metric is cached in
 * memory, visibility settings are translated in both directions, the event calls are gated on
 * whether events are enabled, and player-list flows are reduced to count flows. Auto-login tokens
 * and the current profile come from the user agent rather than the repository.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.NetflixResult
import com.netflix.games.social.events.SocialEvent
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.SocialRepository
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.SocialActionRequest
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendEnd
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope
import com.netflix.nfgsdk.internal.request.token.CreateAutoLoginTokenRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Implementation of [SocialRepo] that delegates to [SocialRepository].
 */
class SocialRepoImpl(
    private val repository: SocialRepository,
    private val sdkConfigAgent: SdkConfigAgent,
    private val userAgent: UserAgent
) : SocialRepo {

    /**
     * Holds the first config value fetched; it stays null until the config agent returns a config,
     * so a missing config is asked for again on every call.
     */
    private var cachedMetric: Int? = null

    override suspend fun fetchConfigMetric(): Int? {
        // a cached value is returned without querying the config agent again
        cachedMetric?.let {
            return it
        }

        // When the config is present, apply stores its value in the cache and still returns that
        // value, so the first caller and later callers get the same number.
        return sdkConfigAgent.fetchConfig()?.let {
            it.value.apply { this@SocialRepoImpl.cachedMetric = this }
        }
    }

    override suspend fun performAction(request: SocialActionRequest) =
        repository.performAction(request)

    /**
     * Builds and runs a fresh token request on every call with the webview scope; nothing here
     * caches the response.
     */
    override suspend fun createWebViewAutoLoginToken(): CreateAutoLoginTokenRequest.TokenResult =
        CreateAutoLoginTokenRequest(
            userAgent,
            TokenScope.WEBVIEW_MOBILE_GAME
        ).createAutoLoginTokenRequest().also {
            Log.debug(TAG, "createWebViewAutoLoginToken  Response $it")
        }

    override fun getCurrentProfile(): UserProfile? {
        return userAgent.currentProfile
    }

    override suspend fun sendFriendRequest(displayName: String) =
        repository.sendFriendRequest(displayName)

    override suspend fun acceptFriendRequest(guid: String) = repository.acceptFriendRequest(guid)

    override suspend fun declineFriendRequest(guid: String) = repository.declineFriendRequest(guid)

    override suspend fun cancelFriendRequest(guid: String) = repository.cancelFriendRequest(guid)

    override suspend fun removeFriend(guid: String) = repository.removeFriend(guid)

    override suspend fun blockPlayer(guid: String) = repository.blockPlayer(guid)

    override suspend fun getPlayer(guid: String): NetflixResult<SocialPlayer?> =
        repository.getPlayer(guid)

    /**
     * Synchronous: it converts the repository's cached remote value and does no fetch, so it
     * reflects only the last known setting.
     */
    override fun currentVisibility(): OnlineVisibilitySetting? =
        OnlineVisibilitySetting.fromRemoveFriendEnd(repository.cachedVisibility())

    override suspend fun fetchOnlineVisibility(): NetflixResult<OnlineVisibilitySetting?> {
        val result = repository.fetchOnlineVisibility()
        // Data wins over error. If data is present, it is converted and wrapped. If data is null
        // but an error is set, that error is passed on. If both are null, the result is an error
        // with code -1.
        return result.data?.let { OnlineVisibilitySetting.fromRemoveFriendEnd(it) }?.let {
            NetflixResult.withData(it)
        } ?: result.error?.let {
            NetflixResult.withError(it)
        } ?: NetflixResult.withError(-1)
    }

    override suspend fun updateOnlineVisibility(request: OnlineVisibilitySetting) =
        when (request) {
            OnlineVisibilitySetting.ONLY_YOU -> SocialRemoveFriendEnd.YOU
            OnlineVisibilitySetting.ONLY_FRIENDS -> SocialRemoveFriendEnd.FRIENDS
        }.let { repository.updateOnlineVisibility(it) }

    override suspend fun fetchFriends() = repository.fetchFriends()
    override suspend fun fetchSentRequests() = repository.fetchSentRequests()
    override suspend fun fetchReceivedRequests() = repository.fetchReceivedRequests()

    override suspend fun findPlayer(displayName: String) = repository.findPlayer(displayName)

    override fun getDisplayName() = repository.getDisplayName()
    override suspend fun fetchBlockedPlayers() = repository.fetchBlockedPlayers()

    override fun friendsFlow() = repository.friendsFlow()
    override fun receivedRequestsFlow() = repository.receivedRequestsFlow()
    override fun sentRequestsFlow() = repository.sentRequestsFlow()
    override fun blockedPlayersFlow() = repository.blockedPlayersFlow()

    override suspend fun getPendingEvents(): List<SocialEvent> =
        if ((repository as SocialRepositoryImpl).isEventsEnabled()) repository.loadPendingEvents() else emptyList()

    override fun pendingEventsFlow(): Flow<List<SocialEvent>> =
        if ((repository as SocialRepositoryImpl).isEventsEnabled()) repository.latestEventsFlow() else emptyFlow()

    override suspend fun saveEvents(value: List<SocialEvent>) {
        repository.saveEvents(value)
    }

    /**
     * Each friends-list emission becomes one Int. For a list of 3 players with 2 Available, the
     * size flow emits 3 and the available-count flow emits 2.
     */
    override fun receivedRequestCountFlow(): Flow<Int> = SizeFlow(repository.receivedRequestsFlow())
    override fun availableFriendCountFlow(): Flow<Int> = AvailableCountFlow(repository.friendsFlow())

    companion object {
        private const val TAG = "SocialRepoImpl"
    }
}
