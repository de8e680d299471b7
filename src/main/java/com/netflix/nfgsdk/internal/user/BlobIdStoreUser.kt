/*
 * The platform agent that holds the current game-play session id, which NetflixPlatformProvider
 * reads for the events it logs.
 */
package com.netflix.nfgsdk.internal.user

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult

interface BlobIdStoreUser : Agent {
    fun getGamePlaySessionId(): String?

    /** The access service reads the same id as its game session's. */
    fun getSessionId(): String? = getGamePlaySessionId()

    /** The same id as the MSL agent's error events carry it: empty before a session starts. */
    fun sessionId(): String = getGamePlaySessionId().orEmpty()

    /** The access workflow reads these as its session store (SessionStore). */
    fun isForceLogoutNeeded(): Boolean

    fun isOfflineLoggedIn(): Boolean

    suspend fun checkGameAccess(fileName: String): GameAccessResult
}
