/*
 * Turns the start and end of a share modal into CL events and stamps each with the game play
 * session id and SDK type from the platform provider. The end event's outcome fields come from the
 * share result; when there is no known result, the passed games error is used.
 */
package com.netflix.games.sharing

import com.netflix.cl.model.event.discrete.game.mobile.ShowShareModalEnd
import com.netflix.cl.model.event.discrete.game.mobile.ShowShareModalStart
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.ClLoggerImpl
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.sharing.ShareResult

/**
 * An implementation of [ShareLogger] that does the actual logging to CL
 */
class ShareModalLogger(
    private val logger: ClLogger = ClLoggerImpl(),
) : ShareLogger {

    /**
     * SharingServiceImpl passes the same id to logShareModalEnd.
     */
    override fun logShareModalStart(shareModalConfig: ShareModalConfig, id: String) {
        logger.logEvent(
            ShowShareModalStart(
                shareModalConfig.message,
                shareModalConfig.url,
                id,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    override fun logShareModalEnd(
        shareResult: ShareResult?,
        gamesError: String?,
        durationMs: Long,
        id: String
    ) {
        // For example, Shared to package X logs action X and Copied logs CopyToPasteboard;
        // anything else, including null, logs an empty action.
        val clResultAction: String = when (shareResult) {
            is ShareResult.Shared -> shareResult.targetPackageName
            is ShareResult.Copied -> "CopyToPasteboard"
            else -> ""
        }
        // Success is logged as the numeric value of StatusCode.OK in text; null or any other
        // result counts as a failed presentation.
        val statusCode = when (shareResult) {
            is ShareResult.Shared, is ShareResult.Copied -> StatusCode.OK.getValue().toString()
            is ShareResult.Cancelled -> "SHARE_MODAL_PRESENTATION_CANCELLED"
            else -> "SHARE_MODAL_PRESENTATION_FAILED"
        }
        // For a null result this is gamesError, which may itself be null; SharingServiceImpl
        // passes either an error string or a status code name.
        val gamesStatusCode = when (shareResult) {
            is ShareResult.Shared, is ShareResult.Copied -> "OK"
            is ShareResult.Cancelled -> "CANCELLED"
            else -> gamesError
        }
        logger.logEvent(
            ShowShareModalEnd(
                clResultAction,
                null,
                null,
                1L,
                statusCode,
                id,
                gamesStatusCode,
                durationMs,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }
}
