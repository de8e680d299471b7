/*
 * Implements the sharing API by launching each request as a coroutine in its own scope, by default
 * on Dispatchers.IO, and passing it to the sharing service. Calls return at once, and the caller
 * gets no result or error back.
 */
package com.netflix.games.sharing.client

import com.netflix.games.logging.GameLogger
import com.netflix.games.logging.Loggable
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.games.sharing.SharingApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Implementation of all sharing APIs
 */
class SharingClientImpl(
    private val sharingService: SharingService,
    override val logger: GameLogger,
    override val tag: String = "SharingClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : CoroutineScope, Loggable, SharingApi {

    /**
     * The coroutine runs in this class's scope, so it is not tied to the caller's lifecycle.
     */
    override fun showShareModal(shareModalConfig: ShareModalConfig) {
        // The service suspends until the modal has been handled, so it runs off the caller's thread.
        launch {
            logDebug("showShareModal(config=$shareModalConfig")
            sharingService.showShareModal(shareModalConfig)
        }
    }
}
