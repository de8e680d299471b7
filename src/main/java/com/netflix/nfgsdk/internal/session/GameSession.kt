/*
 * The game session as the access service takes it from the platform's services: the agent that
 * holds the game-play session id.
 */
package com.netflix.nfgsdk.internal.session

import com.netflix.nfgsdk.internal.user.BlobIdStoreUser

typealias GameSession = BlobIdStoreUser
