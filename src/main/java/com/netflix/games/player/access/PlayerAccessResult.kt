/*
 * What one player access check returned: the state it reached and its status, where the decision
 * came from, the profile gate reason when a gate is needed, the server request id, whether it was
 * decided offline, and the moderation message to show. The SSO sign-in and the online/offline
 * access workflows return it.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

data class PlayerAccessResult(
    val state: AccessState,
    val status: Status,
    val source: String? = null,
    val profileGateReason: ProfileGateReason? = null,
    val requestId: String? = null,
    val offline: Boolean = false,
    val moderationMetadata: ModerationMessage? = null,
)
