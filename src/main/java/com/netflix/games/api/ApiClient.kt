/*
 * What an API implementation is built with beside its transport: the logger its calls log to.
 * LeaderboardsApiFactory hands one to LeaderboardsApiImpl.
 */
package com.netflix.games.api

import com.netflix.games.logging.GamesLogger

class ApiClient(val logger: GamesLogger)
