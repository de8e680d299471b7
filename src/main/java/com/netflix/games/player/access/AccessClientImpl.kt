/*
 * Exposes the player access API by forwarding every call to the AccessController. Suspending
 * controller calls are launched as coroutines on this scope's context (IO by default), and each
 * result is handed to its callback on the main dispatcher. Button and event handler calls are
 * forwarded directly on the caller's thread.
 */
package com.netflix.games.player.access

import android.app.Activity

import com.netflix.games.Callback
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * The coroutineContext serves as this scope's context, so every bare launch below runs its
 * controller call there.
 */
class AccessClientImpl(
    val controller: AccessController,
    override val logger: Logger,
    override val tag: String = "AccessClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) :
    AccessApi, InternalAccessApi, CoroutineScope, Loggable {

    override fun playerAccessRepository(): PlayerAccess = controller.playerAccess()

    /** Runs the access check again, as an error or moderation screen does when the player retries. */
    override fun accessChecker(): InternalAccessApi.AccessChecker = object : InternalAccessApi.AccessChecker {
        override suspend fun checkAccess(): PlayerAccessResult = controller.playerAccess().checkPlayerAccess().let {
            PlayerAccessResult(it.state, it.status, it.logReason, it.profileGateReason, it.traceId, moderationMetadata = it.moderationMessage)
        }
    }

    private val mutex = Mutex()

    override fun registerEventHandler(eventHandler: EventHandler) {
        controller.registerEventHandler(eventHandler)
    }

    override fun unregisterEventHandler(eventHandler: EventHandler) {
        controller.unregisterEventHandler(eventHandler)
    }

    override fun getPlayerTransferInfo(callback: Callback<PlayerTransferInfo>) {
        // Only the callback hop switches to Main, so callers may touch UI inside onResult.
        launch {
            val playerTransferInfo = controller.getPlayerTransferInfo()

            withContext(Dispatchers.Main) {
                callback.onResult(playerTransferInfo)
            }
        }
    }

    override fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>) {
        launch {
            val accessInfo = controller.requestPlayerAccess(false)

            withContext(Dispatchers.Main) {
                callback.onResult(accessInfo)
            }
        }
    }

    @Deprecated("Use requestPlayerAccess instead", ReplaceWith("requestPlayerAccess()"))
    override fun showNetflixAccessUIIfNecessary() {
        launch {
            // The only difference from requestPlayerAccess is passing true instead of false. The
            // result is dropped.
            controller.requestPlayerAccess(true)
        }
    }

    override fun getPlayerAuthorizationCode(callback: Callback<String>) {
        launch {
            // Failures are logged before the result is handed to the caller
            val code = logFailure(controller.getAuthorizationCode())
            withContext(Dispatchers.Main) {
                callback.onResult(code)
            }
        }
    }

    override fun showNetflixAccessButton(activity: Activity) {
        // Places the button at TopRight when no location is given.
        showNetflixAccessButton(activity, Location.TopRight)
    }

    override fun showNetflixAccessButton(activity: Activity, location: Location) {
        // The call is made synchronously, with no dispatcher switch, so the caller's thread is the
        // one used.
        controller.showAccessButton(activity, location)
    }

    override fun hideNetflixAccessButton(activity: Activity) {
        controller.hideAccessButton(activity)
    }

    override fun showParentalGateModal(resultCallback: Callback<ParentalGateResult>) {
        launch {
            val result = controller.showParentalGateModal()

            withContext(Dispatchers.Main) {
                resultCallback.onResult(result)
            }
        }
    }

    override fun presentUpgradeMembership() {
        // Unlike the other methods, the whole controller call runs on the main dispatcher.
        launch(Dispatchers.Main) {
            controller.presentUpgradeMembership()
        }
    }

    /**
     * These methods suspend the caller directly instead of launching, so the caller chooses the
     * context and the order.
     */
    suspend fun refreshState() {
        controller.refreshState()
    }

    suspend fun clearState() {
        controller.clearState()
    }

    companion object
}
