/*
 * Logs the start and the end of one share modal; the same id joins the two. ShareModalLogger
 * sends them to CL.
 */
package com.netflix.games.sharing

import com.netflix.mediaclient.ui.sharing.ShareResult

interface ShareLogger {
    fun logShareModalStart(shareModalConfig: ShareModalConfig, id: String)

    fun logShareModalEnd(
        shareResult: ShareResult? = null,
        gamesError: String? = null,
        durationMs: Long,
        id: String
    )
}
