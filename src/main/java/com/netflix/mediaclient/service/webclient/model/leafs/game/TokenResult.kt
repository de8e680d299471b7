/*
 * Models a token request outcome as a sealed type, so an exhaustive when must handle both Success
 * and Failure, each carrying a Status and an optional trace id.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

sealed class TokenResult {

    /**
     * Fields after traceId default to null; a success may carry tokens, an expiry, an error, or
     * nothing.
     */
    data class Success(
        val status: Status,
        val traceId: String?,
        val renewedAccessToken: String? = null,
        val ngpToken: String? = null,
        val limitError: Success.LimitError? = null,
        val deniedError: Success.AccessDeniedError? = null,
        val ngpTokenExpiryEpochSeconds: Double? = null,
    ) : TokenResult() {

        data class LimitError(val reason: String?, val localizedMessage: String?)
        data class AccessDeniedError(
            val action: String,
            val localizedMessage: String?,
            val moderationMessage: ModerationMessage?,
        )
    }

    data class Failure(
        val status: Status,
        val traceId: String? = null,
    ) : TokenResult()
}
