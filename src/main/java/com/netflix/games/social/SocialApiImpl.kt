/*
 * Turns the repository's suspending social calls into callback-style methods. Each query launches
 * a coroutine on this scope's context (IO by default), awaits the repository result, passes it
 * through logFailure, and then switches to the Main dispatcher to invoke the caller's callback.
 * The modal requests launch directly on Main and return Unit, so callers cannot wait on them or
 * cancel them. Handler registration passes straight through to the repository.
 */
package com.netflix.games.social

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.player.profiles.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The class is its own CoroutineScope, and its default context holds no Job, so each launched
 * coroutine has no cancellable parent.
 */
internal class SocialApiImpl(
    private val api: SocialRepository,
    override val logger: Logger,
    override val tag: String = "nf_socialApiImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : Loggable, SocialApi, CoroutineScope {

    override fun getPresenceInfo(
        playerIds: List<String>,
        callback: Callback<Map<String, PresenceInfoResult>>
    ) {
        logDebug("getPlayersPresence(playerIds=$playerIds, callback=$callback)")
        launch {
            val result = api.getFriendPresence(playerIds).logFailure()

            // Callbacks always run on the Main dispatcher, whichever thread called the method.
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun getFriends(callback: Callback<List<Profile>>) {
        logDebug("listFriendships(callback=$callback)")
        launch {
            val result = api.getFriends().logFailure()
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun getBlocks(callback: Callback<List<Profile>>) {
        launch {
            val result = api.getBlocks().logFailure()
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun removeFriend(friendId: String, callback: Callback<String>) {
        logDebug("removeFriend(callback=$callback)")
        launch {
            val result = api.removeFriend(friendId).logFailure()
            withContext(Dispatchers.Main) {
                // Repository error codes are reported to the caller as SDK error codes
                when {
                    // Only these two codes are rewritten. For example, a failure with code -6109
                    // reaches the callback as -8004 with its ErrorCodes message, while successes
                    // and any other error pass through unchanged.
                    result.error?.code == -6109 -> {
                        callback.onResult(
                            NetflixResult.withError(
                                -8004,
                                ErrorCodes.getErrorString(-8004)
                            )
                        )
                    }
                    result.error?.code == -6103 -> {
                        callback.onResult(
                            NetflixResult.withError(
                                -8003,
                                ErrorCodes.getErrorString(-8003)
                            )
                        )
                    }
                    else -> {
                        callback.onResult(result)
                    }
                }
            }
        }
    }

    /**
     * The trailing let { Unit } discards the launched Job, so this override returns Unit.
     */
    override fun showSocialModal(message: String) = launch(Dispatchers.Main) {
        api.showSocialModal(message)
    }.let { Unit }

    override fun showBlockPlayerModal(playerId: String) = launch(Dispatchers.Main) {
        api.showBlockPlayerModal(playerId)
    }.let { Unit }

    override fun showReportPlayerModal(playerId: String) = launch(Dispatchers.Main) {
        api.showReportPlayerModal(playerId)
    }.let { Unit }

    /**
     * Registration runs synchronously on the caller's thread, with no dispatcher switch.
     */
    override fun registerEventHandler(handler: SocialEventHandler) {
        api.registerEventHandler(handler)
    }

    override fun unregisterEventHandler(handler: SocialEventHandler) {
        api.unregisterEventHandler(handler)
    }

    companion object
}
