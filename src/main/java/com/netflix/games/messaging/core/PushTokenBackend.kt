/*
 * The server's push registration for this device: register a token, or revoke it.
 */
package com.netflix.games.messaging.core

import com.netflix.games.NetflixResult

interface PushTokenBackend {
    suspend fun registerToken(token: String): NetflixResult<Unit>

    suspend fun revokeToken(token: String): NetflixResult<Unit>
}
