/*
 * State and actions of the moderation screen. It holds the current ModerationMessage (replaced
 * when a new one arrives), logs the screen it shows, and turns the player's choices into calls on
 * the ModerationActionHandler: the guidelines page, a new access check, or leaving the screen.
 * A ban or suspension keeps the game from being played, so leaving sends the game to the back; a
 * warning only closes the screen.
 */
package com.netflix.mediaclient.ui.moderation

import androidx.lifecycle.ViewModel
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ModerationViewModel(
    message: ModerationMessage,
    private val userAgent: UserAgent?,
    private val moderationCL: ModerationCL,
    private val actionHandler: ModerationActionHandler,
    val cachedGamesLogoUrl: String?,
) : ViewModel() {
    private val _message = MutableStateFlow(message)
    val message: StateFlow<ModerationMessage> = _message.asStateFlow()

    /** The screen shown for the current message. */
    val parentView: AppView
        get() = when (_message.value) {
            is ModerationMessage.Ban -> AppView.gameModerationBanInterstitial
            is ModerationMessage.Suspend -> AppView.gameModerationGameSuspensionInterstitial
            is ModerationMessage.Warning -> AppView.gameModerationWarningInterstitial
        }

    init {
        moderationCL.logPresented(parentView)
    }

    fun setMessage(message: ModerationMessage) {
        _message.value = message
        moderationCL.logPresented(parentView)
    }

    fun onCommunityGuidelinesClicked() {
        moderationCL.logSelected(AppView.communityGuideline, parentView)
        actionHandler.showCommunityGuidelines(userAgent?.currentProfile?.gamerProfileId)
    }

    /** A suspension may have ended: the access check decides whether play can go on. */
    fun onCheckAccessClicked() {
        actionHandler.checkPlayerAccess()
    }

    fun onDismissClicked() {
        actionHandler.dismiss(moveTaskToBack = _message.value !is ModerationMessage.Warning)
    }

    fun handleBackPressed() {
        onDismissClicked()
    }
}
