/*
 * Fetches the experimentation player configuration for the facade.
 */
package com.netflix.games.gameconfiguration.client

import com.netflix.games.NetflixResult

interface GameConfigurationService {
    suspend fun fetchPlayerConfig(context: Map<String, String>): NetflixResult<String>
}
