/*
 * The platform agent that holds the current game-play session id, which NetflixPlatformProvider
 * reads for the events it logs.
 */
package com.netflix.nfgsdk.internal.user

import com.netflix.mediaclient.service.Agent

interface BlobIdStoreUser : Agent {
    fun getGamePlaySessionId(): String?

    /** The access service reads the same id as its game session's. */
    fun getSessionId(): String? = getGamePlaySessionId()
}
