/*
 * Models a game access check outcome as a sealed type, as CheckGameAccessRequest builds it and the
 * access workflow reads it: Completed carries the server's status, its request id and the optional
 * detail (the limit error and the access-denied error with its moderation message); Failed carries
 * only a status and the request id, when one is known.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

sealed class GameAccessResult {
    abstract val requestId: String?

    /**
     * Fields after profileInfo default to null; a forced logout carries only its status and request id.
     */
    data class Completed(
        val response: Status,
        override val requestId: String?,
        val detectionType: String?,
        val eventType: String?,
        val profileInfo: Completed.ErrorInfo?,
        val moderation: Completed.Moderation? = null,
        val actionTimestamp: Double? = null,
    ) : GameAccessResult() {

        /** The limit error: its code and message. */
        data class ErrorInfo(val profileId: String?, val profileToken: String?)

        /** The access-denied error: its action code, message and the moderation message to show. */
        data class Moderation(
            val profileId: String,
            val sessionToken: String?,
            val message: ModerationMessage?,
        )
    }

    data class Failed(
        val status: Status,
        override val requestId: String? = null,
    ) : GameAccessResult()
}
