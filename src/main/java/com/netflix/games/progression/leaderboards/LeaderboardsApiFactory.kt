/*
 * Builds the leaderboards API by passing both given clients straight into a new
 * LeaderboardsApiImpl, so every call returns a fresh instance.
 */
package com.netflix.games.progression.leaderboards

import com.netflix.games.api.ApiClient
import com.netflix.games.service.leaderboards.LeaderboardsApiImpl
import com.netflix.games.service.leaderboards.LeaderboardsHttpClient

object LeaderboardsApiFactory {

    @JvmStatic
    fun create(httpClient: LeaderboardsHttpClient, apiClient: ApiClient): LeaderboardsApi {
        return LeaderboardsApiImpl(httpClient, apiClient)
    }
}
