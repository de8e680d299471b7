/*
 * The public leaderboards API: every call goes to LeaderboardsClientImpl over the bridge that the
 * HTTP client holds, logging to the API client's logger.
 */
package com.netflix.games.service.leaderboards

import com.netflix.games.api.ApiClient
import com.netflix.games.impl.leaderboards.LeaderboardsClientImpl
import com.netflix.games.progression.leaderboards.LeaderboardsApi

class LeaderboardsApiImpl(httpClient: LeaderboardsHttpClient, apiClient: ApiClient) :
    LeaderboardsApi by LeaderboardsClientImpl(httpClient.bridge, apiClient.logger)
