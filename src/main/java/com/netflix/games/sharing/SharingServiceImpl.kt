/*
 * Waits for the user agent to be ready, then either shows the share modal through the client
 * context's SDK UI or logs why it could not. Each call makes a fresh random id and start time
 * that link the start log to the end log or go to the SDK UI.
 */
package com.netflix.games.sharing

import com.netflix.games.errors.ErrorCodes
import com.netflix.games.internal.Clocks as Timing
import com.netflix.games.logging.GameLogger
import com.netflix.games.logging.Loggable
import com.netflix.games.sharing.client.SharingService
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.awaitAgentReady
import com.netflix.mediaclient.service.user.UserAgent
import java.util.UUID

/**
 * A [SharingService] that shows the share modal through the [UserAgent]
 * and logs its start and any failure.
 */
class SharingServiceImpl(
    private val userAgent: UserAgent,
    override val logger: GameLogger,
    private val shareLogger: ShareLogger = ShareModalLogger(),
    override val tag: String = "SharingServiceImpl",
) : SharingService, Loggable {

    override suspend fun showShareModal(shareModalConfig: ShareModalConfig) {
        // Suspends until the agent is ready; the returned status decides every branch below.
        val status: Status = awaitAgentReady(userAgent)
        val uuid = UUID.randomUUID().toString()
        val start = Timing.clock.now()
        shareLogger.logShareModalStart(
            shareModalConfig = shareModalConfig,
            id = uuid
        )

        // Ready with no current profile gives the error string for code -3; ready with a profile
        // shows the modal and gives null; not ready gives the status code's name.
        val gamesError = if (status.isSucceeded() && userAgent.currentProfileGuid == null) {
            ErrorCodes.getErrorString(ErrorCodes.Common.PLAYER_NOT_SELECTED)
        } else if (status.isSucceeded()) {
            userAgent.getClientContext().getSdkUi()
                .showShareModal(shareModalConfig, start, uuid)
            null // success!
        } else {
            status.getStatusCode().name
        }

        // An end event is logged here only on failure; on success the presenter gets the start
        // time and id instead.
        gamesError?.let {
            shareLogger.logShareModalEnd(
                gamesError = it,
                durationMs = Timing.clock.now() - start,
                id = uuid
            )
        }
    }

    companion object
}
